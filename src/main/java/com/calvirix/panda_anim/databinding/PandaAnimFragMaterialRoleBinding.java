/*
 * Gives typed access to the RecyclerView grid of the material role fragment layout, along with
 * ways to create the binding. The inflate overloads call ViewDataBinding.inflateInternal with this
 * layout's resource id, and the bind overloads wrap a view tree that has already been inflated.
 * The overloads without a component argument use DataBindingUtil's default component and forward.
 * The grid field is set once, by the constructor, from a view a subclass has found.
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
 * Binding for layout panda_anim_frag_material_role, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimFragMaterialRoleBinding extends ViewDataBinding {

  // Final and non-null; the binding sets no adapter or layout manager on it, so the caller has to.
  @NonNull
  public final RecyclerView grid;

  // _localFieldCount is passed unchanged to the superclass, which sizes its observed-field set
  // from it.
  protected PandaAnimFragMaterialRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
  }

  @NonNull
  public static PandaAnimFragMaterialRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimFragMaterialRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and attachToRoot false.
    return ViewDataBinding.<PandaAnimFragMaterialRoleBinding>inflateInternal(inflater, R.layout.panda_anim_frag_material_role, null, false, component);
  }

  @NonNull
  public static PandaAnimFragMaterialRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent given here supplies layout params for the root; attachToRoot decides whether the
    // root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimFragMaterialRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimFragMaterialRoleBinding>inflateInternal(inflater, R.layout.panda_anim_frag_material_role, root, attachToRoot, component);
  }

  public static PandaAnimFragMaterialRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimFragMaterialRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type; the view has to be the root of panda_anim_frag_material_role.
    return (PandaAnimFragMaterialRoleBinding)bind(component, view, R.layout.panda_anim_frag_material_role);
  }
}
