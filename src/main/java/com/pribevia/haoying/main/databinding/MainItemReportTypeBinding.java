/*
 * Holds the one view of the report-type list item, a BLTextView title, with static helpers to
 * inflate main_item_report_type or to bind a view already made from it. This layout declares no
 * variables and no bindable field, so nothing here sets the title; its text and state have to be
 * set through tvTitle directly.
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
import com.noober.background.view.BLTextView;

public abstract class MainItemReportTypeBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvTitle;

  /**
   * The title is the only view passed up, and the local field count tells ViewDataBinding how many
   * observables to track.
   */
  protected MainItemReportTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemReportTypeBinding>inflateInternal(inflater, R.layout.main_item_report_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return the item unattached.
    return ViewDataBinding.<MainItemReportTypeBinding>inflateInternal(inflater, R.layout.main_item_report_type, null, false, component);
  }

  public static MainItemReportTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemReportTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from main_item_report_type.
    return (MainItemReportTypeBinding)bind(component, view, R.layout.main_item_report_type);
  }
}
