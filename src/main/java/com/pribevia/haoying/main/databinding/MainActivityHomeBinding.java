/*
 * Declares the home layout's views as final fields and holds a HomeViewModel. The fields are a
 * LinearLayout, a plain View, five TextViews and a ViewPager2. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with R.layout.main_activity_home.
 * They use DataBindingUtil's default component unless a component is passed in. A subclass
 * supplies the views through the protected constructor and implements setVm.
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

public abstract class MainActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabRoot;

  @NonNull
  public final View tabBg;

  @NonNull
  public final TextView tvCenterMakeTab;

  @NonNull
  public final TextView tvMakeTab;

  @NonNull
  public final TextView tvMineTab;

  @NonNull
  public final TextView tvSchoolTab;

  @NonNull
  public final TextView tvSpreadTab;

  @NonNull
  public final ViewPager2 vpContent;

  @Bindable
  protected HomeViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size the observable fields
   * it tracks.
   */
  protected MainActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTabRoot, View tabBg, TextView tvCenterMakeTab, TextView tvMakeTab,
      TextView tvMineTab, TextView tvSchoolTab, TextView tvSpreadTab, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabRoot = llTabRoot;
    this.tabBg = tabBg;
    this.tvCenterMakeTab = tvCenterMakeTab;
    this.tvMakeTab = tvMakeTab;
    this.tvMineTab = tvMineTab;
    this.tvSchoolTab = tvSchoolTab;
    this.tvSpreadTab = tvSpreadTab;
    this.vpContent = vpContent;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityHomeBinding>inflateInternal(inflater, R.layout.main_activity_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<MainActivityHomeBinding>inflateInternal(inflater, R.layout.main_activity_home, null, false, component);
  }

  public static MainActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_activity_home, since bind resolves the
    // binding by that layout id.
    return (MainActivityHomeBinding)bind(component, view, R.layout.main_activity_home);
  }
}
