/*
 * Declares the typed view fields of account_item_vip3_func and the static entry points that create
 * its binding. Every inflate overload ends in inflateInternal with
 * R.layout.account_item_vip3_func, and every bind overload ends in ViewDataBinding.bind with the
 * same id. From that id the library picks the concrete binding class. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The two view fields are final and are
 * assigned once, by the subclass constructor.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;

/**
 * Views of account_item_vip3_func, one feature of the VIP page's feature row.
 */
public abstract class AccountItemVip3FuncBinding extends ViewDataBinding {
  /**
   * A plain View in the layout, typed only as View here.
   */
  @NonNull
  public final View selectedBackground;

  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected AccountItemVip3FuncBinding(Object _bindingComponent, View _root, int _localFieldCount, View selectedBackground, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedBackground = selectedBackground;
    this.tv = tv;
  }

  @NonNull
  public static AccountItemVip3FuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemVip3FuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountItemVip3FuncBinding>inflateInternal(inflater, R.layout.account_item_vip3_func, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemVip3FuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemVip3FuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<AccountItemVip3FuncBinding>inflateInternal(inflater, R.layout.account_item_vip3_func, null, false, component);
  }

  public static AccountItemVip3FuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemVip3FuncBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated account_item_vip3_func, or the cast fails.
    return (AccountItemVip3FuncBinding)bind(component, view, R.layout.account_item_vip3_func);
  }
}
