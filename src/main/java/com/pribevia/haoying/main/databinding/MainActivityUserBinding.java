/*
 * Declares the typed view holder for the main_activity_user layout. It exposes the head image,
 * four RelativeLayout rows, the included titlebar binding and three TextViews as final fields,
 * plus a bindable UserInfoViewModel. Callers get an instance through the static inflate or bind
 * methods. Each of these resolves to ViewDataBinding with R.layout.main_activity_user and, unless
 * one is passed, the default binding component. The subclass supplies setModel, which is where a
 * new model schedules a rebind.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.UserInfoViewModel;

public abstract class MainActivityUserBinding extends ViewDataBinding {
  @Bindable
  protected UserInfoViewModel mModel;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout llDelAccount;

  @NonNull
  public final RelativeLayout llGrant;

  @NonNull
  public final RelativeLayout llId;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView userName;

  /**
   * Receives views already found by the subclass; the local field count sizes the slots
   * ViewDataBinding keeps for observed sources such as LiveData and included bindings.
   */
  protected MainActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, RelativeLayout llDelAccount, RelativeLayout llGrant, RelativeLayout llId,
      RelativeLayout llName, MainLayoutTitlebarBinding titlebar, TextView tvHead, TextView tvLogout,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llDelAccount = llDelAccount;
    this.llGrant = llGrant;
    this.llId = llId;
    this.llName = llName;
    this.titlebar = titlebar;
    this.tvHead = tvHead;
    this.tvLogout = tvLogout;
    this.userName = userName;
  }

  @Nullable
  public UserInfoViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the model and request a rebind; a null model leaves the user fields with
   * null text on the next pass.
   */
  public abstract void setModel(@Nullable UserInfoViewModel model);

  @NonNull
  public static MainActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so globally configured binding adapters still apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout under parent, adding it only when attachToParent is true, and returns
    // the binding created for it.
    return ViewDataBinding.<MainActivityUserBinding>inflateInternal(inflater, R.layout.main_activity_user, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityUserBinding>inflateInternal(inflater, R.layout.main_activity_user, null, false, component);
  }

  public static MainActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from main_activity_user, because the result is
    // cast to this type.
    return (MainActivityUserBinding)bind(component, view, R.layout.main_activity_user);
  }
}
