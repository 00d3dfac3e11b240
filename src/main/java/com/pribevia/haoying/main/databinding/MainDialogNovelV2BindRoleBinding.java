/*
 * Gives typed access to the main_dialog_novel_v2_bind_role layout. It exposes no view fields and
 * no variables, so the binding only wraps the root view. An instance comes either from an inflate
 * overload, which creates the tree, or from bind, which wraps one that exists. Each path reaches
 * the library's inflateInternal or bind with this layout's id.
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
 * Base type for the main_dialog_novel_v2_bind_role layout. Each view the code reads is a public field.
 */
public abstract class MainDialogNovelV2BindRoleBinding extends ViewDataBinding {
  /**
   * Takes only the root, since the concrete binding has no views to pass up.
   */
  protected MainDialogNovelV2BindRoleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainDialogNovelV2BindRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogNovelV2BindRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogNovelV2BindRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false and root is non-null, root only gives layout parameters and the
    // result stays detached.
    return ViewDataBinding.<MainDialogNovelV2BindRoleBinding>inflateInternal(inflater, R.layout.main_dialog_novel_v2_bind_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogNovelV2BindRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogNovelV2BindRoleBinding>inflateInternal(inflater, R.layout.main_dialog_novel_v2_bind_role, null, false, component);
  }

  public static MainDialogNovelV2BindRoleBinding bind(@NonNull View view) {
    // Wraps an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogNovelV2BindRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding made for
    // main_dialog_novel_v2_bind_role.
    return (MainDialogNovelV2BindRoleBinding)bind(component, view, R.layout.main_dialog_novel_v2_bind_role);
  }
}
