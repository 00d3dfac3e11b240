/*
 * Gives typed access to the nine views of layout account_activity_email_login, which the
 * constructor stores once in final fields. The binding declares no variables, so it only exposes
 * views. The static inflate and bind methods create or wrap a binding, and the shorter forms
 * supply DataBindingUtil's default component. Every path ends at
 * R.layout.account_activity_email_login.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;

public abstract class AccountActivityEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlreadyReading;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvLogin;

  /**
   * Each view parameter is stored in the field of the same name, so subclasses must pass the views
   * in the listed order.
   */
  protected AccountActivityEmailLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAlreadyReading, EditText etEmail, EditText etPassword,
      TextView headerText, ImageView ivClose, LinearLayout llAttention, RelativeLayout titleRl,
      TextView tvAttention, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlreadyReading = cbAlreadyReading;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.headerText = headerText;
    this.ivClose = ivClose;
    this.llAttention = llAttention;
    this.titleRl = titleRl;
    this.tvAttention = tvAttention;
    this.tvLogin = tvLogin;
  }

  /**
   * Inflates under parent; attachToParent decides whether the new root is added to parent.
   */
  @NonNull
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component, which its annotation allows to be
   * null.
   */
  @Deprecated
  @NonNull
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityEmailLoginBinding>inflateInternal(inflater, R.layout.account_activity_email_login, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityEmailLoginBinding>inflateInternal(inflater, R.layout.account_activity_email_login, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static AccountActivityEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the inherited bind to this type.
   */
  @Deprecated
  public static AccountActivityEmailLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountActivityEmailLoginBinding)bind(component, view, R.layout.account_activity_email_login);
  }
}
