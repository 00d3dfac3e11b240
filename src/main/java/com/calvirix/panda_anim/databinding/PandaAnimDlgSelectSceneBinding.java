/*
 * Creates a binding for the scene selection dialog layout, or attaches one to it; the binding
 * exposes no view fields because none of the layout's views carries an id. The inflate overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding.inflateInternal with this layout's resource id. The bind pair
 * does the same for a view tree that has already been inflated.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_dlg_select_scene: the layout has no views with ids.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimDlgSelectSceneBinding extends ViewDataBinding {

  // Only forwards to the superclass; there are no views to store.
  protected PandaAnimDlgSelectSceneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PandaAnimDlgSelectSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgSelectSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<PandaAnimDlgSelectSceneBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_select_scene, null, false, component);
  }

  @NonNull
  public static PandaAnimDlgSelectSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated root even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgSelectSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimDlgSelectSceneBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_select_scene, root, attachToRoot, component);
  }

  public static PandaAnimDlgSelectSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimDlgSelectSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of panda_anim_dlg_select_scene.
    return (PandaAnimDlgSelectSceneBinding)bind(component, view, R.layout.panda_anim_dlg_select_scene);
  }
}
