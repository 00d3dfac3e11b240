/*
 * Exposes the role-editing dialog's addNewRole view and its RecyclerView as final fields that a
 * subclass constructor sets once. Static factories inflate layout panda_anim_dlg_edit_role or bind
 * a view already inflated from it. The overloads without a component supply DataBindingUtil's
 * default and delegate.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_dlg_edit_role, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimDlgEditRoleBinding extends ViewDataBinding {

  @NonNull
  public final TextView addNewRole;

  // Nothing in this binding configures the list beyond holding the reference.
  @NonNull
  public final RecyclerView list;

  // Arguments arrive in slot order from the subclass: addNewRole, then list.
  protected PandaAnimDlgEditRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addNewRole, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewRole = addNewRole;
    this.list = list;
  }

  @NonNull
  public static PandaAnimDlgEditRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached root.
    return ViewDataBinding.<PandaAnimDlgEditRoleBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_edit_role, null, false, component);
  }

  @NonNull
  public static PandaAnimDlgEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null; a null root also leaves layout params
    // unset.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimDlgEditRoleBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_edit_role, root, attachToRoot, component);
  }

  public static PandaAnimDlgEditRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimDlgEditRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to obtain the binding for an already inflated view, then narrows it.
    return (PandaAnimDlgEditRoleBinding)bind(component, view, R.layout.panda_anim_dlg_edit_role);
  }
}
