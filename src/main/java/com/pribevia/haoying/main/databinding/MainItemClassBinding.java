/*
 * Declares the typed handle for the main_item_class layout. It exposes one ImageView found by id
 * and carries a SchoolListBean item variable. Callers obtain it through inflate or bind and then
 * call setItem. MainItemClassBindingImpl records the change and on rebind writes the bean's title
 * and content into two text views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads, which call
 * inflateInternal or bind with R.layout.main_item_class.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_class layout. Each view the code reads is a public field.
 */
public abstract class MainItemClassBinding extends ViewDataBinding {
  /**
   * The image from slot 3 of the mapped views, id ivCover. No binding expression sets it, so
   * callers fill it.
   */
  @NonNull
  public final android.widget.ImageView ivCover;

  @Bindable
  protected com.pribevia.haoying.main.bean.SchoolListBean mItem;

  /**
   * Takes the single id-mapped view passed by the subclass.
   */
  protected MainItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  /**
   * An implementation stores the bean, sets its dirty bit and requests a rebind. Null clears both
   * texts.
   */
  public abstract void setItem(@Nullable com.pribevia.haoying.main.bean.SchoolListBean item);

  /**
   * Returns the last bean set, or null if setItem was never called.
   */
  @Nullable
  public com.pribevia.haoying.main.bean.SchoolListBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MainItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, wrapping the inflated tree in the binding for
   * main_item_class.
   */
  @Deprecated
  @NonNull
  public static MainItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemClassBinding>inflateInternal(inflater, R.layout.main_item_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemClassBinding>inflateInternal(inflater, R.layout.main_item_class, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating.
   */
  public static MainItemClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to come from main_item_class.
   */
  @Deprecated
  public static MainItemClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemClassBinding)bind(component, view, R.layout.main_item_class);
  }
}
