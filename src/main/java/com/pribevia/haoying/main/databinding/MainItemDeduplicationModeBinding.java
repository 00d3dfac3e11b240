/*
 * Declares the typed handle for main_item_deduplication_mode: the switch view plus two bindable
 * inputs, a row bean and the shared view model, whose setters the concrete class implements. Each
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with this layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_deduplication_mode layout. Each view the code reads is a public field.
 */
public abstract class MainItemDeduplicationModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Switch swSelected;

  @Bindable
  protected com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean mBean;

  @Bindable
  protected com.pribevia.haoying.main.vm.AIRecreateVideoModel mVm;

  /**
   * _localFieldCount is the number of observable slots the concrete class registers; for this
   * layout it passes 1.
   */
  protected MainItemDeduplicationModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Switch swSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swSelected = swSelected;
  }

  /**
   * The concrete class stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setBean(@Nullable com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean bean);

  @Nullable
  public com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean getBean() {
    // Returns the last value given to setBean, or null if none has been set.
    return mBean;
  }

  public abstract void setVm(@Nullable com.pribevia.haoying.main.vm.AIRecreateVideoModel vm);

  @Nullable
  public com.pribevia.haoying.main.vm.AIRecreateVideoModel getVm() {
    // Returns the last value given to setVm, or null if none has been set.
    return mVm;
  }

  @NonNull
  public static MainItemDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and attachToRoot decides whether the inflated view is
    // added to it.
    return ViewDataBinding.<MainItemDeduplicationModeBinding>inflateInternal(inflater, R.layout.main_item_deduplication_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view is not attached and no parent layout params apply.
    return ViewDataBinding.<MainItemDeduplicationModeBinding>inflateInternal(inflater, R.layout.main_item_deduplication_mode, null, false, component);
  }

  public static MainItemDeduplicationModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemDeduplicationModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (MainItemDeduplicationModeBinding)bind(component, view, R.layout.main_item_deduplication_mode);
  }
}
