/*
 * Declares the views of the earnings screen, four buttons, an amount text and the included title
 * bar, along with a bindable SpreadViewModel slot. The implementation class supplies setModel and
 * the looked-up views, while the static inflate and bind overloads create an instance from
 * R.layout.main_activity_my_earnings, the shorter ones using DataBindingUtil's default component.
 * getModel simply reads back whatever setModel last stored.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.SpreadViewModel;

@SuppressWarnings("unchecked")
public abstract class MainActivityMyEarningsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMyPromo;

  @NonNull
  public final Button btnPersonalInfo;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final Button btnWithdrawRecord;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvAmount;

  /**
   * Written by setModel in the implementation and read by getModel; null until a model is set.
   */
  @Bindable
  protected SpreadViewModel mModel;

  protected MainActivityMyEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMyPromo, Button btnPersonalInfo, Button btnWithdraw, Button btnWithdrawRecord,
      MainLayoutTitlebarBinding titlebar, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyPromo = btnMyPromo;
    this.btnPersonalInfo = btnPersonalInfo;
    this.btnWithdraw = btnWithdraw;
    this.btnWithdrawRecord = btnWithdrawRecord;
    this.titlebar = titlebar;
    this.tvAmount = tvAmount;
  }

  /**
   * The implementation's setVariable also routes the BR.model id here.
   */
  public abstract void setModel(@Nullable SpreadViewModel model);

  @Nullable
  public SpreadViewModel getModel() {
    return mModel;
  }

  /**
   * root supplies layout parameters; with attachToRoot true the inflated view is also added to
   * root.
   */
  @NonNull
  public static MainActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMyEarningsBinding>inflateInternal(inflater, R.layout.main_activity_my_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityMyEarningsBinding>inflateInternal(inflater, R.layout.main_activity_my_earnings, null, false, component);
  }

  /**
   * The view passed in should be the root of a main_activity_my_earnings hierarchy, since the
   * lookup is keyed by that layout id.
   */
  public static MainActivityMyEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMyEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityMyEarningsBinding)bind(component, view, R.layout.main_activity_my_earnings);
  }
}
