/*
 * Declares the typed handle for main_item_distribution with one bindable input, the income detail
 * bean. It passes only the component, root and field count to the base constructor. Each static
 * inflate or bind overload ends in inflateInternal or bind with this layout id, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.pribevia.haoying.main.bean.DistributionIncomeDetailBean;

/**
 * Views of main_item_distribution that the code reads, each set once in the constructor.
 */
public abstract class MainItemDistributionBinding extends ViewDataBinding {
  @Bindable
  protected DistributionIncomeDetailBean mInfo;

  protected MainItemDistributionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the bean, marks it dirty and requests a rebind.
   */
  public abstract void setInfo(@Nullable DistributionIncomeDetailBean info);

  @Nullable
  public DistributionIncomeDetailBean getInfo() {
    // Returns the last value given to setInfo, or null if none has been set.
    return mInfo;
  }

  @NonNull
  public static MainItemDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<MainItemDistributionBinding>inflateInternal(inflater, R.layout.main_item_distribution, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view is not attached and no parent layout params apply.
    return ViewDataBinding.<MainItemDistributionBinding>inflateInternal(inflater, R.layout.main_item_distribution, null, false, component);
  }

  public static MainItemDistributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemDistributionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (MainItemDistributionBinding)bind(component, view, R.layout.main_item_distribution);
  }
}
