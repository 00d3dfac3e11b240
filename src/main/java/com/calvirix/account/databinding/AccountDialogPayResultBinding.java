/*
 * Gives typed access to the pay-result dialog's tvPost view and offers static inflate and bind
 * methods for account_dialog_pay_result. Overloads without a component forward DataBindingUtil's
 * default component to the deprecated ones. Those go through ViewDataBinding and return the
 * binding built for the layout, with tvPost already found. No variable is declared, so the binding
 * holds only this view.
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
 * Views of account_dialog_pay_result, the notice shown after a payment went through.
 */
public abstract class AccountDialogPayResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPost;

  /**
   * The subclass passes 0 as the local field count and the view from its slot 1.
   */
  protected AccountDialogPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPost = tvPost;
  }

  @NonNull
  public static AccountDialogPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDialogPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; component may be null.
    return ViewDataBinding.<AccountDialogPayResultBinding>inflateInternal(inflater, R.layout.account_dialog_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static AccountDialogPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDialogPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountDialogPayResultBinding>inflateInternal(inflater, R.layout.account_dialog_pay_result, null, false, component);
  }

  public static AccountDialogPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountDialogPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated account_dialog_pay_result layout for the cast to
    // hold.
    return (AccountDialogPayResultBinding)bind(component, view, R.layout.account_dialog_pay_result);
  }
}
