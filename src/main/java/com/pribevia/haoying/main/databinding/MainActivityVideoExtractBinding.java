/*
 * Typed holder for the main_activity_video_extract layout. It exposes the link EditText, two
 * BLLinearLayout containers, the included titlebar binding and its TextViews, one of them a
 * BLTextView, as final fields. It declares no bindable variables, so callers work on the views
 * directly through these fields. Instances come from the static inflate and bind methods. Each
 * resolves to ViewDataBinding with R.layout.main_activity_video_extract and the default component
 * unless one is passed.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityVideoExtractBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLink;

  @NonNull
  public final BLLinearLayout llInputWrap;

  @NonNull
  public final BLLinearLayout llResult;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvExtract;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views found by the subclass; the local field count sizes the observer slots kept by
   * ViewDataBinding.
   */
  protected MainActivityVideoExtractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etLink, BLLinearLayout llInputWrap, BLLinearLayout llResult,
      MainLayoutTitlebarBinding titlebar, TextView tvClear, TextView tvDesc, BLTextView tvExtract,
      TextView tvPaste, TextView tvResult, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLink = etLink;
    this.llInputWrap = llInputWrap;
    this.llResult = llResult;
    this.titlebar = titlebar;
    this.tvClear = tvClear;
    this.tvDesc = tvDesc;
    this.tvExtract = tvExtract;
    this.tvPaste = tvPaste;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so globally configured binding adapters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout, attaching it to parent only when attachToParent is true.
    return ViewDataBinding.<MainActivityVideoExtractBinding>inflateInternal(inflater, R.layout.main_activity_video_extract, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityVideoExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<MainActivityVideoExtractBinding>inflateInternal(inflater, R.layout.main_activity_video_extract, null, false, component);
  }

  public static MainActivityVideoExtractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityVideoExtractBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from main_activity_video_extract, because the
    // result is cast to this type.
    return (MainActivityVideoExtractBinding)bind(component, view, R.layout.main_activity_video_extract);
  }
}
