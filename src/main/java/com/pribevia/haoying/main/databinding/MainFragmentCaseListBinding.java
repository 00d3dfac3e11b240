/*
 * Holds the five views of main_fragment_case_list that callers use: a loading bar, a
 * multiple-status layout, a no-data text, a refresh layout and an IRecyclerView. Creation goes
 * through the static inflate or bind methods. These pass the layout id to inflateInternal or to
 * the ViewDataBinding bind call, filling in DataBindingUtil's default component where none is
 * given. A subclass supplies the views through the protected constructor, which assigns each final
 * field once.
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
 * Base type for the main_fragment_case_list layout. Each view the code reads is a public field.
 */
public abstract class MainFragmentCaseListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar loading;

  @NonNull
  public final com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout msLayout;

  @NonNull
  public final android.widget.TextView noData;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final com.calvirix.common.ui.widget.IRecyclerView rv;

  /**
   * Subclasses pass the views in loading, msLayout, noData, refresh, rv order along with their
   * count of observed fields.
   */
  protected MainFragmentCaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.ContentLoadingProgressBar loading,
      com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout msLayout,
      android.widget.TextView noData,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refresh,
      com.calvirix.common.ui.widget.IRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rv = rv;
  }

  @NonNull
  public static MainFragmentCaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so any binding adapters it provides apply to the inflated
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentCaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentCaseListBinding>inflateInternal(inflater, R.layout.main_fragment_case_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentCaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflater builds no layout params for the root, so the container the
    // caller adds it to applies its own defaults.
    return ViewDataBinding.<MainFragmentCaseListBinding>inflateInternal(inflater, R.layout.main_fragment_case_list, null, false, component);
  }

  public static MainFragmentCaseListBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentCaseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentCaseListBinding)bind(component, view, R.layout.main_fragment_case_list);
  }
}
