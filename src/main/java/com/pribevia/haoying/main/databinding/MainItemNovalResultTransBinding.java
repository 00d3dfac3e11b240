/*
 * Gives the main_item_noval_result_trans layout a binding type with no view fields and no
 * variables, only the static inflate and bind entry points. Each overload without a component
 * fills in DataBindingUtil's default component. The inflate overloads end in inflateInternal with
 * this layout's id, and the bind overloads end in ViewDataBinding's bind.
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
 * Views of main_item_noval_result_trans that the code reads, each set once in the constructor.
 */
public abstract class MainItemNovalResultTransBinding extends ViewDataBinding {
  /**
   * Takes only the shared arguments, because the layout exposes no views to code.
   */
  protected MainItemNovalResultTransBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainItemNovalResultTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemNovalResultTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemNovalResultTransBinding>inflateInternal(inflater, R.layout.main_item_noval_result_trans, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemNovalResultTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemNovalResultTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller places the returned root itself.
    return ViewDataBinding.<MainItemNovalResultTransBinding>inflateInternal(inflater, R.layout.main_item_noval_result_trans, null, false, component);
  }

  public static MainItemNovalResultTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemNovalResultTransBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id to get the binding for an inflated view, then narrows its type.
    return (MainItemNovalResultTransBinding)bind(component, view, R.layout.main_item_noval_result_trans);
  }
}
