/*
 * Declares the typed view of the material-role item layout: an image, a RoundRectView from the
 * shapeofview library and a title text view, each final after the protected constructor. The
 * static inflate overloads end in inflateInternal with this layout's id and differ in parent
 * handling and binding component. bind maps a view already inflated from the layout. Overloads
 * without a component use DataBindingUtil's default.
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
import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binding for layout panda_anim_item_material_role, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemMaterialRoleBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  // Typed as the library's RoundRectView rather than a plain View, so callers can reach its own
  // methods without a cast.
  @NonNull
  public final RoundRectView roundView;

  @NonNull
  public final TextView title;

  protected PandaAnimItemMaterialRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, RoundRectView roundView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.roundView = roundView;
    this.title = title;
  }

  @NonNull
  public static PandaAnimItemMaterialRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemMaterialRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root's layout_* attributes are not
    // resolved until the view is added somewhere.
    return ViewDataBinding.<PandaAnimItemMaterialRoleBinding>inflateInternal(inflater, R.layout.panda_anim_item_material_role, null, false, component);
  }

  @NonNull
  public static PandaAnimItemMaterialRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemMaterialRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemMaterialRoleBinding>inflateInternal(inflater, R.layout.panda_anim_item_material_role, root, attachToRoot, component);
  }

  public static PandaAnimItemMaterialRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemMaterialRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PandaAnimItemMaterialRoleBinding)bind(component, view, R.layout.panda_anim_item_material_role);
  }
}
