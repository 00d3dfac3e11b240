/*
 * Holds six text views of main_item_novel_description and supplies static inflate and bind helpers
 * for the layout. The protected constructor takes the views in alphabetical order by field name
 * and stores each once, and a subclass maps its lookup slots onto that order. Inflate overloads
 * without a component forward with DataBindingUtil's default component to inflateInternal with
 * this layout's id. Bind overloads do the same through ViewDataBinding's bind.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_novel_description layout. Each view the code reads is a public field.
 */
public abstract class MainItemNovelDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvRoles;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow the field order. All six share one type, so passing them out of order would
   * compile and quietly put a view in the wrong field.
   */
  protected MainItemNovelDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent,
      android.widget.TextView tvDesc,
      android.widget.TextView tvDescription,
      android.widget.TextView tvEdit,
      android.widget.TextView tvRoles,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvDescription = tvDescription;
    this.tvEdit = tvEdit;
    this.tvRoles = tvRoles;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemNovelDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemNovelDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemNovelDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemNovelDescriptionBinding>inflateInternal(inflater, R.layout.main_item_novel_description, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemNovelDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root's layout params from the XML have nothing to resolve against,
    // and nothing is attached.
    return ViewDataBinding.<MainItemNovelDescriptionBinding>inflateInternal(inflater, R.layout.main_item_novel_description, null, false, component);
  }

  public static MainItemNovelDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemNovelDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an inflated view by this layout's id, then narrows it to this type.
    return (MainItemNovelDescriptionBinding)bind(component, view, R.layout.main_item_novel_description);
  }
}
