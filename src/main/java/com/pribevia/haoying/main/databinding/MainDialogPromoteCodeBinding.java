/*
 * Gives callers typed access to the copy button and the code text view of the
 * main_dialog_promote_code layout, plus static factories that build a binding from a
 * LayoutInflater or attach one to a view that already exists. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path in ViewDataBinding.bind, both keyed by
 * R.layout.main_dialog_promote_code, so the library picks the concrete subclass that fills the
 * fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Base type for the main_dialog_promote_code layout. Each view the code reads is a public field.
 */
public abstract class MainDialogPromoteCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCopy;

  @NonNull
  public final android.widget.TextView tvPromoteCode;

  /**
   * Subclasses pass in views they have already found in the inflated tree. The fields are final,
   * so they are set only here, and the count of observed fields goes straight to the superclass.
   */
  protected MainDialogPromoteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCopy,
      android.widget.TextView tvPromoteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.tvPromoteCode = tvPromoteCode;
  }

  @NonNull
  public static MainDialogPromoteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogPromoteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it somewhere, for example as a dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogPromoteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogPromoteCodeBinding>inflateInternal(inflater, R.layout.main_dialog_promote_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogPromoteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogPromoteCodeBinding>inflateInternal(inflater, R.layout.main_dialog_promote_code, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from main_dialog_promote_code instead of inflating a
   * new tree, using the default component.
   */
  public static MainDialogPromoteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogPromoteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDialogPromoteCodeBinding)bind(component, view, R.layout.main_dialog_promote_code);
  }
}
