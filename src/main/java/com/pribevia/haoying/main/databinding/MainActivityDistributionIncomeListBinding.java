/*
 * Gives typed access to the views of the main_activity_distribution_income_list layout: a close
 * image, a ContentLoadingProgressBar, a MultipleStatusLayout, a no-data text view, a
 * SmartRefreshLayout and an IRecyclerView. It declares no bindable variables, so callers fill
 * these views directly. Every inflate overload ends in inflateInternal with that layout id, and
 * the bind overloads look up the binding of an existing view. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.calvirix.common.ui.widget.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MainActivityDistributionIncomeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MultipleStatusLayout msLayout;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IRecyclerView rv;

  /**
   * A concrete subclass passes the found views in here, and each is stored once in a final field.
   */
  protected MainActivityDistributionIncomeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ContentLoadingProgressBar loading,
      MultipleStatusLayout msLayout, TextView noData, SmartRefreshLayout refresh,
      IRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rv = rv;
  }

  @NonNull
  public static MainActivityDistributionIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityDistributionIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root view, so no layout params
    // from a parent are applied.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static MainActivityDistributionIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityDistributionIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type through the
    // type argument.
    return ViewDataBinding.<MainActivityDistributionIncomeListBinding>inflateInternal(inflater, R.layout.main_activity_distribution_income_list, parent, attachToParent, component);
  }

  public static MainActivityDistributionIncomeListBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDistributionIncomeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of
    // main_activity_distribution_income_list.
    return (MainActivityDistributionIncomeListBinding)bind(component, view, R.layout.main_activity_distribution_income_list);
  }
}
