/*
 * Gives typed access to the views of the main_dialog_distribution_account layout: the code field
 * etCode and the two text buttons tvCancel and tvPost. Callers get an instance in one of two ways:
 * the inflate methods build a new view tree, and bind wraps a tree that already exists. Every
 * overload ends in the library's inflateInternal or bind with this layout's id. The concrete
 * subclass finds the views and hands them to the protected constructor, which is the only place
 * the final fields are set.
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
 * Base type for the main_dialog_distribution_account layout. Each view the code reads is a public field.
 */
public abstract class MainDialogDistributionAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvPost;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the concrete binding
   * passes 0, since it observes nothing.
   */
  protected MainDialogDistributionAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCode,
      android.widget.TextView tvCancel,
      android.widget.TextView tvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.tvCancel = tvCancel;
    this.tvPost = tvPost;
  }

  @NonNull
  public static MainDialogDistributionAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogDistributionAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogDistributionAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // new tree comes back unattached.
    return ViewDataBinding.<MainDialogDistributionAccountBinding>inflateInternal(inflater, R.layout.main_dialog_distribution_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogDistributionAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogDistributionAccountBinding>inflateInternal(inflater, R.layout.main_dialog_distribution_account, null, false, component);
  }

  public static MainDialogDistributionAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogDistributionAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding created for
    // main_dialog_distribution_account.
    return (MainDialogDistributionAccountBinding)bind(component, view, R.layout.main_dialog_distribution_account);
  }
}
