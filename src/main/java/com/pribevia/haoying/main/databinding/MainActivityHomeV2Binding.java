/*
 * Holds the views and view model of the binding for the main_activity_home_v2 layout. It keeps
 * final references to the tab row, five tab TextViews (including a publish tab) and the
 * ViewPager2, and keeps the bindable HomeViewModel in mVm. Static inflate and bind overloads
 * create a binding or attach one to an existing view through ViewDataBinding. The overloads not
 * marked deprecated pass DataBindingUtil's default component.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.HomeViewModel;

public abstract class MainActivityHomeV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabRoot;

  @NonNull
  public final TextView tvCenterMakeTab;

  @NonNull
  public final TextView tvMakeTab;

  @NonNull
  public final TextView tvMineTab;

  @NonNull
  public final TextView tvPublishTab;

  @NonNull
  public final TextView tvSchoolTab;

  @NonNull
  public final ViewPager2 vpContent;

  @Bindable
  protected HomeViewModel mVm;

  /**
   * The views are stored exactly as passed in. _localFieldCount tells the base class how many
   * observable fields a subclass will track.
   */
  protected MainActivityHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTabRoot, TextView tvCenterMakeTab, TextView tvMakeTab, TextView tvMineTab,
      TextView tvPublishTab, TextView tvSchoolTab, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabRoot = llTabRoot;
    this.tvCenterMakeTab = tvCenterMakeTab;
    this.tvMakeTab = tvMakeTab;
    this.tvMineTab = tvMineTab;
    this.tvPublishTab = tvPublishTab;
    this.tvSchoolTab = tvSchoolTab;
    this.vpContent = vpContent;
  }

  /**
   * Subclasses decide how storing a new view model leads to a rebind.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    // Returns null until a view model has been set.
    return mVm;
  }

  @NonNull
  public static MainActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root and attachToRoot behave as they do for
    // LayoutInflater.
    return ViewDataBinding.<MainActivityHomeV2Binding>inflateInternal(inflater, R.layout.main_activity_home_v2, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityHomeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view comes back detached.
    return ViewDataBinding.<MainActivityHomeV2Binding>inflateInternal(inflater, R.layout.main_activity_home_v2, null, false, component);
  }

  public static MainActivityHomeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityHomeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_activity_home_v2 layout for the lookup by
    // layout id to succeed.
    return (MainActivityHomeV2Binding)bind(component, view, R.layout.main_activity_home_v2);
  }
}
