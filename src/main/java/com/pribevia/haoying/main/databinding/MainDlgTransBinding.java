/*
 * Holds the three views of the main_dlg_trans layout, two TextViews and a RecyclerView, as final
 * public fields that the subclass constructor fills once. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.main_dlg_trans. The shorter overloads fill in
 * DataBindingUtil's default component and, where no parent is given, a null parent with no
 * attaching. The bind methods wrap a view that was already inflated from this layout instead of
 * inflating a new one.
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
 * Base type for the main_dlg_trans layout. Each view the code reads is a public field.
 */
public abstract class MainDlgTransBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView confirm;

  @NonNull
  public final android.widget.TextView effectAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views
   * arrive already cast, in this parameter order, and the subclass must match it.
   */
  protected MainDlgTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView confirm,
      android.widget.TextView effectAll,
      androidx.recyclerview.widget.RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.effectAll = effectAll;
    this.list = list;
  }

  @NonNull
  public static MainDlgTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only adds the default component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are not resolved against any
    // container. The caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgTransBinding>inflateInternal(inflater, R.layout.main_dlg_trans, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgTransBinding>inflateInternal(inflater, R.layout.main_dlg_trans, null, false, component);
  }

  public static MainDlgTransBinding bind(@NonNull View view) {
    // The deprecated overload below does the work and casts the library's result for this layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgTransBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgTransBinding)bind(component, view, R.layout.main_dlg_trans);
  }
}
