/*
 * Declares the typed view of the role item layout, which exposes a single text view named role,
 * set once by the protected constructor. The inflate overloads funnel into inflateInternal with
 * this layout's id, and bind maps a view already inflated from that layout. The overloads without
 * a component take DataBindingUtil's default.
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

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_item_role, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemRoleBinding extends ViewDataBinding {

  // Filled from slot 1 of the concrete subclass's mapped view array.
  @NonNull
  public final TextView role;

  protected PandaAnimItemRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView role) {
    super(_bindingComponent, _root, _localFieldCount);
    this.role = role;
  }

  @NonNull
  public static PandaAnimItemRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default binding component, so the result has no
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemRoleBinding>inflateInternal(inflater, R.layout.panda_anim_item_role, null, false, component);
  }

  @NonNull
  public static PandaAnimItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemRoleBinding>inflateInternal(inflater, R.layout.panda_anim_item_role, root, attachToRoot, component);
  }

  public static PandaAnimItemRoleBinding bind(@NonNull View view) {
    // Maps an existing view rather than inflating one; the view should come from
    // panda_anim_item_role, whose layout id selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PandaAnimItemRoleBinding)bind(component, view, R.layout.panda_anim_item_role);
  }
}
