/*
 * Declares the binding for one de-duplication mode row: the switch and name views, and two
 * bindable variables, the bean that describes the mode and the view model that holds the chosen
 * mode. Setters are left to the concrete binding, which also marks the binding dirty and schedules
 * a rebind; the getters return the last value set, null until then. The inflate and bind overloads
 * without a component use the default binding component.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvirix.high_burning_cutting.R;

/**
 * One de-duplication mode: its name and the switch that is on while vm holds its id.
 */
public abstract class HighBurningDeduplicationModeBinding extends ViewDataBinding {
  /**
   * Checked by the concrete binding when vm's chosen id equals the bean's id.
   */
  @NonNull
  public final android.widget.Switch swSelected;

  /**
   * Shows the bean's title; left as it is when only vm changes.
   */
  @NonNull
  public final android.widget.TextView tvFuncName;

  @Bindable
  protected com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean mBean;

  @Bindable
  protected com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel mVm;

  /**
   * The views arrive in the order switch, name; the concrete binding passes its slots 2 and 1.
   */
  protected HighBurningDeduplicationModeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Switch swSelected, android.widget.TextView tvFuncName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swSelected = swSelected;
    this.tvFuncName = tvFuncName;
  }

  /**
   * The concrete binding stores the bean, marks it dirty and requests a rebind.
   */
  public abstract void setBean(@Nullable com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean bean);

  @Nullable
  public com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean getBean() {
    return mBean;
  }

  /**
   * Setting vm also makes the binding watch vm.deduplicationModeId at the next rebind.
   */
  public abstract void setVm(@Nullable com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel vm);

  @Nullable
  public com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HighBurningDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the row's layout id; attachToRoot true adds the row to root.
    return ViewDataBinding.<HighBurningDeduplicationModeBinding>inflateInternal(inflater, R.layout.high_burning_deduplication_mode, root, attachToRoot, component);
  }

  @NonNull
  public static HighBurningDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HighBurningDeduplicationModeBinding>inflateInternal(inflater, R.layout.high_burning_deduplication_mode, null, false, component);
  }

  public static HighBurningDeduplicationModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningDeduplicationModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighBurningDeduplicationModeBinding)bind(component, view, R.layout.high_burning_deduplication_mode);
  }
}
