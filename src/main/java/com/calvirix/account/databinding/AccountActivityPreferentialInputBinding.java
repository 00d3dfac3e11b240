/*
 * Exposes the code-entry screen's input field, back image and post text, plus a
 * PreferentialViewModel variable, and offers static inflate and bind methods for
 * account_activity_preferential_input. Overloads without a component forward DataBindingUtil's
 * default component to the deprecated ones, which go through ViewDataBinding. The subclass's
 * setModel fills the shared mModel field and schedules a rebind, and its text watcher reads mModel
 * on each edit.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;
import com.calvirix.account.vm.PreferentialViewModel;

/**
 * Views of account_activity_preferential_input; etInput is bound two-way to model.code.
 */
public abstract class AccountActivityPreferentialInputBinding extends ViewDataBinding {
  /**
   * A null code value shows as empty text, and edits made while mModel is null stay only in this
   * field.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPost;

  @Bindable
  protected PreferentialViewModel mModel;

  /**
   * The subclass passes 1 as the local field count, for the one observed code LiveData.
   */
  protected AccountActivityPreferentialInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, ImageView ivBack, TextView tvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.tvPost = tvPost;
  }

  /**
   * Passing null blanks the field on the next pass, because the code value then reads as null.
   */
  public abstract void setModel(@Nullable PreferentialViewModel model);

  @Nullable
  public PreferentialViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AccountActivityPreferentialInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityPreferentialInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityPreferentialInputBinding>inflateInternal(inflater, R.layout.account_activity_preferential_input, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityPreferentialInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityPreferentialInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<AccountActivityPreferentialInputBinding>inflateInternal(inflater, R.layout.account_activity_preferential_input, null, false, component);
  }

  public static AccountActivityPreferentialInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityPreferentialInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountActivityPreferentialInputBinding)bind(component, view, R.layout.account_activity_preferential_input);
  }
}
