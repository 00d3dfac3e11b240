/*
 * Exposes the AI novel and AI picture text views of the main_dlg_ai_center_func layout as final
 * public fields, with static factories to inflate that layout or wrap a view built from it. The
 * inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, both with R.layout.main_dlg_ai_center_func, so the library produces the
 * concrete subclass. Calls without a component get DataBindingUtil.getDefaultComponent().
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
 * Base type for the main_dlg_ai_center_func layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiCenterFuncBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvAiNovel;

  @NonNull
  public final android.widget.TextView tvAiPic;

  /**
   * Expects the novel view first and the picture view second. The subclass passes them in this
   * order and each final field is set once.
   */
  protected MainDlgAiCenterFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAiNovel,
      android.widget.TextView tvAiPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAiNovel = tvAiNovel;
    this.tvAiPic = tvAiPic;
  }

  @NonNull
  public static MainDlgAiCenterFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the parent and attach choice of the caller but fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgAiCenterFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiCenterFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree becomes a child of root; with false, root only shapes the
    // layout parameters.
    return ViewDataBinding.<MainDlgAiCenterFuncBinding>inflateInternal(inflater, R.layout.main_dlg_ai_center_func, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgAiCenterFuncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiCenterFuncBinding>inflateInternal(inflater, R.layout.main_dlg_ai_center_func, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout rather than building a new tree.
   */
  public static MainDlgAiCenterFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiCenterFuncBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgAiCenterFuncBinding)bind(component, view, R.layout.main_dlg_ai_center_func);
  }
}
