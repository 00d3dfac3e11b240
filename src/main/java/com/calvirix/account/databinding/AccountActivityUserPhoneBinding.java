/*
 * Declares typed view handles and a LoginViewModel variable for the account_activity_user_phone
 * layout, and routes every inflate and bind call to ViewDataBinding with that layout id. The
 * concrete subclass supplies setVm and fills the handles through the protected constructor, while
 * callers obtain instances through the static factories.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;
import com.calvirix.account.vm.LoginViewModel;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;

public abstract class AccountActivityUserPhoneBinding extends ViewDataBinding {
  @NonNull
  public final BLButton btnOk;

  @NonNull
  public final CheckBox cbAlreadyReading;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getVm and written by the subclass's setVm, so it is null until a model is set.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed values the subclass registers.
   */
  protected AccountActivityUserPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLButton btnOk, CheckBox cbAlreadyReading, EditText etCode, EditText etPhone, ImageView ivBack,
      TextView tvDesc, BLTextView tvGetCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cbAlreadyReading = cbAlreadyReading;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvDesc = tvDesc;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root also supplies layout
    // params.
    return ViewDataBinding.<AccountActivityUserPhoneBinding>inflateInternal(inflater, R.layout.account_activity_user_phone, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached.
    return ViewDataBinding.<AccountActivityUserPhoneBinding>inflateInternal(inflater, R.layout.account_activity_user_phone, null, false, component);
  }

  public static AccountActivityUserPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityUserPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for view, so the cast assumes view was
    // inflated from account_activity_user_phone.
    return (AccountActivityUserPhoneBinding)bind(component, view, R.layout.account_activity_user_phone);
  }
}
