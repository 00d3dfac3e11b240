/*
 * Gives typed access to the two text buttons, tvCancel and tvPost, of the
 * main_dialog_distribution_open_vip layout. An instance comes either from an inflate overload,
 * which builds a fresh view tree, or from bind, which wraps an existing one. Every path reaches
 * the library's inflateInternal or bind with this layout's id. The final fields are filled only
 * through the protected constructor, which receives views the concrete subclass has already found.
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
 * Base type for the main_dialog_distribution_open_vip layout. Each view the code reads is a public field.
 */
public abstract class MainDialogDistributionOpenVipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvPost;

  /**
   * The concrete binding passes 0 for _localFieldCount because it observes no fields.
   */
  protected MainDialogDistributionOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvPost = tvPost;
  }

  @NonNull
  public static MainDialogDistributionOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogDistributionOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogDistributionOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only lends layout parameters and the
    // returned tree stays detached.
    return ViewDataBinding.<MainDialogDistributionOpenVipBinding>inflateInternal(inflater, R.layout.main_dialog_distribution_open_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogDistributionOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogDistributionOpenVipBinding>inflateInternal(inflater, R.layout.main_dialog_distribution_open_vip, null, false, component);
  }

  public static MainDialogDistributionOpenVipBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogDistributionOpenVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library handing back the binding built for
    // main_dialog_distribution_open_vip.
    return (MainDialogDistributionOpenVipBinding)bind(component, view, R.layout.main_dialog_distribution_open_vip);
  }
}
