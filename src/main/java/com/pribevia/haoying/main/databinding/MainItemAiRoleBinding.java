/*
 * Declares the ImageView and TextView handles for main_item_ai_role and the static ways to obtain
 * a binding. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads
 * end in ViewDataBinding.bind, both with this layout's id. Overloads without a component take
 * DataBindingUtil.getDefaultComponent, and the fields stay fixed after construction.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_item_ai_role that the code reads, each set once in the constructor.
 */
public abstract class MainItemAiRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  /**
   * Called by the concrete subclass with the two views it mapped, in the order ivPic then tvName.
   */
  protected MainItemAiRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @NonNull
  public static MainItemAiRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the new view gets layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiRoleBinding>inflateInternal(inflater, R.layout.main_item_ai_role, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemAiRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, as the one-argument inflate does.
    return ViewDataBinding.<MainItemAiRoleBinding>inflateInternal(inflater, R.layout.main_item_ai_role, null, false, component);
  }

  public static MainItemAiRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must come from main_item_ai_role.
    return (MainItemAiRoleBinding)bind(component, view, R.layout.main_item_ai_role);
  }
}
