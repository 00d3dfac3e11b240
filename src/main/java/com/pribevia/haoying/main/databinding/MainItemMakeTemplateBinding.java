/*
 * Holds the card, image and title views of the main_item_make_template layout and offers static
 * ways to get a binding for it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and end in inflateInternal with this layout's id. The bind
 * overloads do the same for a view that is already inflated. The fields are final and are set once
 * by a subclass through the protected constructor.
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
 * Base type for the main_item_make_template layout. Each view the code reads is a public field.
 */
public abstract class MainItemMakeTemplateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvCover;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it goes straight to
   * ViewDataBinding.
   */
  protected MainItemMakeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvCover,
      android.widget.ImageView ivCover,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemMakeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemMakeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemMakeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemMakeTemplateBinding>inflateInternal(inflater, R.layout.main_item_make_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemMakeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root's layout params from the XML have nothing to resolve against,
    // and the caller must add the returned root itself.
    return ViewDataBinding.<MainItemMakeTemplateBinding>inflateInternal(inflater, R.layout.main_item_make_template, null, false, component);
  }

  public static MainItemMakeTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemMakeTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an already inflated view through the shared bind with this layout's id,
    // then narrows the type.
    return (MainItemMakeTemplateBinding)bind(component, view, R.layout.main_item_make_template);
  }
}
