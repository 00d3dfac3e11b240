/*
 * Exposes the submit button, the invitation-code input and the included title bar of
 * main_activity_withdraw as final fields. It also holds an optional SpreadViewModel under the
 * bindable model property. The static inflate and bind overloads route to
 * ViewDataBinding.inflateInternal or to the base bind with R.layout.main_activity_withdraw, and
 * the shorter ones supply DataBindingUtil.getDefaultComponent(). The subclass implements setModel
 * by storing the value in mModel and scheduling a rebind; getModel just reads that field.
 */
package com.pribevia.haoying.main.databinding;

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
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.SpreadViewModel;

/**
 * Views of main_activity_withdraw that the code reads, each set once in the constructor.
 */
public abstract class MainActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @Bindable
  protected SpreadViewModel mModel;

  /**
   * The subclass supplies the views already located from its slot array, in this parameter order.
   */
  protected MainActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit, EditText etInvitationCode, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etInvitationCode = etInvitationCode;
    this.titlebar = titlebar;
  }

  /**
   * Implementations store the model and request a rebind. Passing null clears the stored model.
   */
  public abstract void setModel(@Nullable SpreadViewModel model);

  @Nullable
  public SpreadViewModel getModel() {
    // Returns the last value passed to setModel, or null if none was set.
    return mModel;
  }

  @NonNull
  public static MainActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout params still apply but the
    // view is not added to it.
    return ViewDataBinding.<MainActivityWithdrawBinding>inflateInternal(inflater, R.layout.main_activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached root.
    return ViewDataBinding.<MainActivityWithdrawBinding>inflateInternal(inflater, R.layout.main_activity_withdraw, null, false, component);
  }

  public static MainActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from main_activity_withdraw.
    return (MainActivityWithdrawBinding)bind(component, view, R.layout.main_activity_withdraw);
  }
}
