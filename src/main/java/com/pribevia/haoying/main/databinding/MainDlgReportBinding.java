/*
 * Exposes the close ImageView, the rv_type RecyclerView and the confirm TextView of
 * main_dlg_report as final public fields, filled once by a subclass through the protected
 * constructor. The static inflate and bind overloads without a component supply DataBindingUtil's
 * default and forward to the deprecated overloads. Those hand R.layout.main_dlg_report to
 * inflateInternal or to the base bind.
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
 * Base type for the main_dlg_report layout. Each view the code reads is a public field.
 */
public abstract class MainDlgReportBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the caller must already have cast the view
   * arguments to these types.
   */
  protected MainDlgReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      androidx.recyclerview.widget.RecyclerView rvType,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvType = rvType;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static MainDlgReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgReportBinding>inflateInternal(inflater, R.layout.main_dlg_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgReportBinding>inflateInternal(inflater, R.layout.main_dlg_report, null, false, component);
  }

  public static MainDlgReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgReportBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of main_dlg_report, since the layout id tells the library which
    // binding to build.
    return (MainDlgReportBinding)bind(component, view, R.layout.main_dlg_report);
  }
}
