/*
 * Declares the three view fields and the single model variable of account_dialog_vipkey, plus the
 * factories that inflate the layout or wrap an existing view. setModel is left to the subclass,
 * which stores the model in mModel and schedules a rebind. getModel only reads that field, so it
 * returns null until a model is set. Each short factory forwards DataBindingUtil's default
 * component to the long form.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;
import com.calvirix.account.vm.VipKeyViewModel;

/**
 * Views of account_dialog_vipkey; etCode is bound two-way to model.code.
 */
public abstract class AccountDialogVipkeyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPost;

  @Bindable
  protected VipKeyViewModel mModel;

  /**
   * The subclass passes 1 here: one watched observable, for model.code.
   */
  protected AccountDialogVipkeyBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, TextView tvCancel, TextView tvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.tvCancel = tvCancel;
    this.tvPost = tvPost;
  }

  /**
   * Null is accepted and leaves the next pass with no code value to put in the field.
   */
  public abstract void setModel(@Nullable VipKeyViewModel model);

  @Nullable
  public VipKeyViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AccountDialogVipkeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDialogVipkeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating under a non-null root with attachToRoot false uses root only for layout
    // parameters.
    return ViewDataBinding.<AccountDialogVipkeyBinding>inflateInternal(inflater, R.layout.account_dialog_vipkey, root, attachToRoot, component);
  }

  @NonNull
  public static AccountDialogVipkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDialogVipkeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountDialogVipkeyBinding>inflateInternal(inflater, R.layout.account_dialog_vipkey, null, false, component);
  }

  public static AccountDialogVipkeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountDialogVipkeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountDialogVipkeyBinding)bind(component, view, R.layout.account_dialog_vipkey);
  }
}
