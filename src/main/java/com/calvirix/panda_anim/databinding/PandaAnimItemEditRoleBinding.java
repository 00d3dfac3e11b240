/*
 * Gives typed access to the views of the role editing item layout (an image plus index and role
 * text views), along with ways to create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and the bind pair wraps a view
 * tree that has already been inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated ones. The three fields are
 * final and are set once, by the constructor, from views a subclass has located.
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
 * Binding for layout panda_anim_item_edit_role, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemEditRoleBinding extends ViewDataBinding {

  // Each view field below is non-null and final; it holds the view the subclass found at the slot
  // mapped to the matching id.
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView role;

  // _localFieldCount goes straight to the superclass, which sizes its observed-field set from it;
  // index and role are both TextViews, so their argument order decides which field gets which
  // view.
  protected PandaAnimItemEditRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView index, TextView role) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.index = index;
    this.role = role;
  }

  @NonNull
  public static PandaAnimItemEditRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<PandaAnimItemEditRoleBinding>inflateInternal(inflater, R.layout.panda_anim_item_edit_role, null, false, component);
  }

  @NonNull
  public static PandaAnimItemEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the root that parent's layout params
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in this call with the same layout resource id.
    return ViewDataBinding.<PandaAnimItemEditRoleBinding>inflateInternal(inflater, R.layout.panda_anim_item_edit_role, root, attachToRoot, component);
  }

  public static PandaAnimItemEditRoleBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemEditRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of panda_anim_item_edit_role.
    return (PandaAnimItemEditRoleBinding)bind(component, view, R.layout.panda_anim_item_edit_role);
  }
}
