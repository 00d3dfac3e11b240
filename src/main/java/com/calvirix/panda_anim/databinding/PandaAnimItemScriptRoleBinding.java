/*
 * Holds the cover image and title text of the role item layout as final fields, filled by
 * PandaAnimItemScriptRoleBindingImpl from its mapped view slots. Its static inflate and bind
 * overloads differ only in whether they take a component. Those without one look up
 * DataBindingUtil's default component and delegate to the deprecated variant, which hands
 * R.layout.panda_anim_item_script_role to ViewDataBinding.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_item_script_role, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemScriptRoleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  // The argument order, cover then title, must match the order in which the subclass casts slots 1
  // and 2.
  protected PandaAnimItemScriptRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
  }

  @NonNull
  public static PandaAnimItemScriptRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemScriptRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemScriptRoleBinding>inflateInternal(inflater, R.layout.panda_anim_item_script_role, null, false, component);
  }

  @NonNull
  public static PandaAnimItemScriptRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemScriptRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; either way a non-null root supplies
    // its layout params.
    return ViewDataBinding.<PandaAnimItemScriptRoleBinding>inflateInternal(inflater, R.layout.panda_anim_item_script_role, root, attachToRoot, component);
  }

  public static PandaAnimItemScriptRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemScriptRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting fails if the view came from another layout, because the layout id chooses the
    // binding class that is created.
    return (PandaAnimItemScriptRoleBinding)bind(component, view, R.layout.panda_anim_item_script_role);
  }
}
