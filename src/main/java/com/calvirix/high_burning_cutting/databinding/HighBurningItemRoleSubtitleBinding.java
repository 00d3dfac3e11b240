/*
 * Exposes the views of the high_burning_item_role_subtitle layout as public final fields and
 * offers the usual ways to obtain them. inflate creates a new view tree from that layout through
 * ViewDataBinding.inflateInternal; bind attaches to a tree that already exists. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, so there is one library call per path. The fields are filled only by the protected
 * constructor, which the concrete subclass calls with the views mapped from the tree.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvirix.high_burning_cutting.R;

/**
 * One recognised line: its check box, role, role colour and text.
 */
public abstract class HighBurningItemRoleSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final android.widget.TextView role;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View roleCircle;

  /**
   * The subclass passes slots 1 to 5 of its mapped array in exactly this order, so adding or
   * removing a view means changing both constructors together.
   */
  protected HighBurningItemRoleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox, android.widget.TextView content, android.widget.LinearLayout mainLayout, android.widget.TextView role, android.view.View roleCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.content = content;
    this.mainLayout = mainLayout;
    this.role = role;
    this.roleCircle = roleCircle;
  }

  /**
   * With attachToRoot false the row is not added to root, which only lends its layout parameters;
   * a container that adds rows itself needs this form.
   */
  @NonNull
  public static HighBurningItemRoleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningItemRoleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HighBurningItemRoleSubtitleBinding>inflateInternal(inflater, R.layout.high_burning_item_role_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static HighBurningItemRoleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningItemRoleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HighBurningItemRoleSubtitleBinding>inflateInternal(inflater, R.layout.high_burning_item_role_subtitle, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from high_burning_item_role_subtitle, because the lookup
   * uses that layout id.
   */
  public static HighBurningItemRoleSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningItemRoleSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighBurningItemRoleSubtitleBinding)bind(component, view, R.layout.high_burning_item_role_subtitle);
  }
}
