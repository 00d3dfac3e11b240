/*
 * Holds typed references to the login layout's views and the LoginViewModel variable, and offers
 * static ways to inflate or bind that layout. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones. Those hand the
 * account_activity_login layout to ViewDataBinding and return the binding built for it, with its
 * views already found. The subclass's setVm writes the shared mVm field and schedules a rebind,
 * while getVm only reads it.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;
import com.calvirix.account.vm.LoginViewModel;

/**
 * Base binding for account_activity_login: the login buttons, the agreement row and the
 * LoginViewModel variable; the concrete subclass does the binding.
 */
public abstract class AccountActivityLoginBinding extends ViewDataBinding {
  /**
   * The subclass keeps its checked state and the view model's checkAgreement in step in both
   * directions.
   */
  @NonNull
  public final CheckBox cbAlreadyReading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final RelativeLayout rlLoginQq;

  @NonNull
  public final RelativeLayout rlLoginWechat;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Null until setVm runs. The subclass's checkbox listener reads it at the moment of each toggle,
   * so a toggle before setVm is not stored.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass watches; the login subclass passes
   * 1.
   */
  protected AccountActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlreadyReading, ImageView ivClose, LinearLayout llAttention, RelativeLayout rlLoginQq,
      RelativeLayout rlLoginWechat, TextView tvAttention, TextView tvEmail, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlreadyReading = cbAlreadyReading;
    this.ivClose = ivClose;
    this.llAttention = llAttention;
    this.rlLoginQq = rlLoginQq;
    this.rlLoginWechat = rlLoginWechat;
    this.tvAttention = tvAttention;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  /**
   * The new model's checkAgreement reaches the checkbox on the next binding pass, not during this
   * call.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; component is handed to binding
   * adapters and may be null.
   */
  @Deprecated
  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityLoginBinding>inflateInternal(inflater, R.layout.account_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view to a
    // hierarchy itself.
    return ViewDataBinding.<AccountActivityLoginBinding>inflateInternal(inflater, R.layout.account_activity_login, null, false, component);
  }

  public static AccountActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated account_activity_login layout, because the cast
   * assumes a binding of this type.
   */
  @Deprecated
  public static AccountActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountActivityLoginBinding)bind(component, view, R.layout.account_activity_login);
  }
}
