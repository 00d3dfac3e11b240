/*
 * Declares the views of the grant screen: two HorizontalScrollView and two LinearLayout filter
 * containers, a RecyclerView for promotions and the included title bar, plus a bindable
 * MyGrantViewModel slot. Callers obtain an instance through the static inflate and bind overloads,
 * which resolve R.layout.main_activity_my_grant; a concrete subclass supplies the views to the
 * constructor and the body of setModel. The overloads without a component pass DataBindingUtil's
 * default component on to their deprecated counterparts.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MyGrantViewModel;

@SuppressWarnings("unchecked")
public abstract class MainActivityMyGrantBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsvCategoryFilters;

  @NonNull
  public final HorizontalScrollView hsvStatusFilters;

  @NonNull
  public final LinearLayout layoutCategoryFilters;

  @NonNull
  public final LinearLayout layoutStatusFilters;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * Written by the subclass's setModel and read back by getModel; null until set.
   */
  @Bindable
  protected MyGrantViewModel mModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments must come in this
   * order, each already found in the inflated tree.
   */
  protected MainActivityMyGrantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsvCategoryFilters, HorizontalScrollView hsvStatusFilters,
      LinearLayout layoutCategoryFilters, LinearLayout layoutStatusFilters,
      RecyclerView rvPromotions, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvCategoryFilters = hsvCategoryFilters;
    this.hsvStatusFilters = hsvStatusFilters;
    this.layoutCategoryFilters = layoutCategoryFilters;
    this.layoutStatusFilters = layoutStatusFilters;
    this.rvPromotions = rvPromotions;
    this.titlebar = titlebar;
  }

  public abstract void setModel(@Nullable MyGrantViewModel model);

  /**
   * Returns null if setModel has not run yet or was given null.
   */
  @Nullable
  public MyGrantViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityMyGrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMyGrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view; attachToRoot decides whether it is
    // also added under root.
    return ViewDataBinding.<MainActivityMyGrantBinding>inflateInternal(inflater, R.layout.main_activity_my_grant, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMyGrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMyGrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply and the view is left
    // detached.
    return ViewDataBinding.<MainActivityMyGrantBinding>inflateInternal(inflater, R.layout.main_activity_my_grant, null, false, component);
  }

  public static MainActivityMyGrantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMyGrantBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a main_activity_my_grant hierarchy, since the lookup is keyed by
    // that layout id.
    return (MainActivityMyGrantBinding)bind(component, view, R.layout.main_activity_my_grant);
  }
}
