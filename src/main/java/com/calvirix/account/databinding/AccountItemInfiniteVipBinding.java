/*
 * Wraps account_item_infinite_vip with no view fields or variables, so the class adds only static
 * factories to ViewDataBinding. The inflate forms create the tree from the layout resource, and
 * the bind forms wrap one that already exists. Each short form forwards DataBindingUtil's default
 * component to the long form, which passes the layout id on to ViewDataBinding.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;

/**
 * Binding of account_item_infinite_vip, included by account_act_vip_new; no view of it is used by code.
 */
public abstract class AccountItemInfiniteVipBinding extends ViewDataBinding {
  /**
   * Only passes the shared state up; there is no field to fill.
   */
  protected AccountItemInfiniteVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root supplies just layout parameters.
   */
  @NonNull
  public static AccountItemInfiniteVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemInfiniteVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountItemInfiniteVipBinding>inflateInternal(inflater, R.layout.account_item_infinite_vip, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemInfiniteVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemInfiniteVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the returned root has no container-derived layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<AccountItemInfiniteVipBinding>inflateInternal(inflater, R.layout.account_item_infinite_vip, null, false, component);
  }

  public static AccountItemInfiniteVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemInfiniteVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountItemInfiniteVipBinding)bind(component, view, R.layout.account_item_infinite_vip);
  }
}
