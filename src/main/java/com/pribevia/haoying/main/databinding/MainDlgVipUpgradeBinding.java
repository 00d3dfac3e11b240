/*
 * Holds the three views of the main_dlg_vip_upgrade layout, two TextViews and an ImageView, as
 * final public fields filled once by the subclass constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.main_dlg_vip_upgrade. The shorter overloads supply
 * DataBindingUtil's default component and, where no parent is given, a null parent that is not
 * attached. The bind methods wrap a view tree that already came from this layout.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_dlg_vip_upgrade layout. Each view the code reads is a public field.
 */
public abstract class MainDlgVipUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.TextView originPrice;

  @NonNull
  public final android.widget.ImageView topAnim;

  /**
   * The parameter order is confirm, originPrice, topAnim. Callers must pass the views already cast
   * and in this order, or the fields receive the wrong views.
   */
  protected MainDlgVipUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirm,
      android.widget.TextView originPrice,
      android.widget.ImageView topAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.originPrice = originPrice;
    this.topAnim = topAnim;
  }

  @NonNull
  public static MainDlgVipUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgVipUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the layout's root is returned unattached and without container
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgVipUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgVipUpgradeBinding>inflateInternal(inflater, R.layout.main_dlg_vip_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgVipUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgVipUpgradeBinding>inflateInternal(inflater, R.layout.main_dlg_vip_upgrade, null, false, component);
  }

  public static MainDlgVipUpgradeBinding bind(@NonNull View view) {
    // Uses the default component, then relies on the cast in the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgVipUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type for this layout id, and the cast narrows
    // it to this class.
    return (MainDlgVipUpgradeBinding)bind(component, view, R.layout.main_dlg_vip_upgrade);
  }
}
