/*
 * Binds the role list popup layout, whose only view reached here is the RecyclerView held in list.
 * The inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated ones, which give R.layout.panda_anim_popup_role_list to
 * ViewDataBinding. PandaAnimPopupRoleListBindingImpl supplies the list view from slot 1 of its
 * mapping.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_popup_role_list, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimPopupRoleListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  // Only the subclass calls this, with a local field count of zero.
  protected PandaAnimPopupRoleListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static PandaAnimPopupRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimPopupRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimPopupRoleListBinding>inflateInternal(inflater, R.layout.panda_anim_popup_role_list, null, false, component);
  }

  @NonNull
  public static PandaAnimPopupRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimPopupRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params to the popup's root view; attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<PandaAnimPopupRoleListBinding>inflateInternal(inflater, R.layout.panda_anim_popup_role_list, root, attachToRoot, component);
  }

  public static PandaAnimPopupRoleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimPopupRoleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from panda_anim_popup_role_list.
    return (PandaAnimPopupRoleListBinding)bind(component, view, R.layout.panda_anim_popup_role_list);
  }
}
