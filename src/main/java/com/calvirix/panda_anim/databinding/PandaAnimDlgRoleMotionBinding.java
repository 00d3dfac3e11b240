/*
 * Exposes the role-motion dialog's allApply and currentApply views as final fields set once by a
 * subclass constructor. Static factories inflate layout panda_anim_dlg_role_motion or bind a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default before
 * delegating.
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
 * Binding for layout panda_anim_dlg_role_motion, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimDlgRoleMotionBinding extends ViewDataBinding {

  @NonNull
  public final TextView allApply;

  @NonNull
  public final TextView currentApply;

  // Both views are stored as passed, in slot order from the subclass; the local field count goes
  // to ViewDataBinding unchanged.
  protected PandaAnimDlgRoleMotionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView allApply, TextView currentApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allApply = allApply;
    this.currentApply = currentApply;
  }

  @NonNull
  public static PandaAnimDlgRoleMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgRoleMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and returns the root unattached.
    return ViewDataBinding.<PandaAnimDlgRoleMotionBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_role_motion, null, false, component);
  }

  @NonNull
  public static PandaAnimDlgRoleMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; then nothing is attached and no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgRoleMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimDlgRoleMotionBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_role_motion, root, attachToRoot, component);
  }

  public static PandaAnimDlgRoleMotionBinding bind(@NonNull View view) {
    // Binds a view inflated from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimDlgRoleMotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for the view; the cast narrows the result.
    return (PandaAnimDlgRoleMotionBinding)bind(component, view, R.layout.panda_anim_dlg_role_motion);
  }
}
