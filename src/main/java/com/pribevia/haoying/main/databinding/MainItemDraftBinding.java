/*
 * Declares the typed handle for main_item_draft: three ImageViews and three TextViews as public
 * fields. There are no bindable variables, so the binding itself writes nothing to these views.
 * The static overloads end in inflateInternal or bind with this layout id, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Base type for the main_item_draft layout. Each view the code reads is a public field.
 */
public abstract class MainItemDraftBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cover;

  @NonNull
  public final android.widget.TextView duration;

  @NonNull
  public final android.widget.ImageView more;

  @NonNull
  public final android.widget.ImageView selector;

  @NonNull
  public final android.widget.TextView size;

  @NonNull
  public final android.widget.TextView time;

  /**
   * Parameters are in alphabetical order of field name, and the concrete class picks each one from
   * its slot to match.
   */
  protected MainItemDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cover,
      android.widget.TextView duration,
      android.widget.ImageView more,
      android.widget.ImageView selector,
      android.widget.TextView size,
      android.widget.TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.duration = duration;
    this.more = more;
    this.selector = selector;
    this.size = size;
    this.time = time;
  }

  @NonNull
  public static MainItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, the default one is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<MainItemDraftBinding>inflateInternal(inflater, R.layout.main_item_draft, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view is not attached and no parent layout params apply.
    return ViewDataBinding.<MainItemDraftBinding>inflateInternal(inflater, R.layout.main_item_draft, null, false, component);
  }

  public static MainItemDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (MainItemDraftBinding)bind(component, view, R.layout.main_item_draft);
  }
}
