/*
 * Exposes the three named views of the main_dlg_ai_wait layout as final fields: a loading
 * ImageView and two BLTextView labels. Static factories either inflate that layout or attach to a
 * view already inflated from it. Every path ends in ViewDataBinding.inflateInternal or bind, which
 * build the concrete subclass and return it under this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public abstract class MainDlgAiWaitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final BLTextView tvMyWork;

  /**
   * The subclass has already looked up the views, so each field is set once here and never
   * reassigned. The local field count goes straight to ViewDataBinding for its observable
   * tracking.
   */
  protected MainDlgAiWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading, BLTextView tvCreate, BLTextView tvMyWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.tvCreate = tvCreate;
    this.tvMyWork = tvMyWork;
  }

  @NonNull
  public static MainDlgAiWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated view to root. With false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<MainDlgAiWaitBinding>inflateInternal(inflater, R.layout.main_dlg_ai_wait, root, attachToRoot, component);
  }

  @NonNull
  public static MainDlgAiWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root has no parent layout parameters until
    // the caller adds it to a container.
    return ViewDataBinding.<MainDlgAiWaitBinding>inflateInternal(inflater, R.layout.main_dlg_ai_wait, null, false, component);
  }

  public static MainDlgAiWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because R.layout.main_dlg_ai_wait selects this binding type for the view.
    return (MainDlgAiWaitBinding)bind(component, view, R.layout.main_dlg_ai_wait);
  }
}
