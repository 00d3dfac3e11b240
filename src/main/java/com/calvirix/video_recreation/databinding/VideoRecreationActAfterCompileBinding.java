/*
 * Gives typed access to the video_recreation_act_after_compile layout through AndroidX data
 * binding. The static inflate overloads create the view tree, the bind overloads attach to a tree
 * that already exists, and each path ends in a ViewDataBinding helper keyed by that same layout
 * id. The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, so all routes share one path. No view fields are exposed,
 * so callers get only the root and the shared binding lifecycle.
 */
package com.calvirix.video_recreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;

public abstract class VideoRecreationActAfterCompileBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the base class's table of observed objects; the implementation for this
   * layout passes zero.
   */
  protected VideoRecreationActAfterCompileBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VideoRecreationActAfterCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoRecreationActAfterCompileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRecreationActAfterCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoRecreationActAfterCompileBinding>inflateInternal(inflater, R.layout.video_recreation_act_after_compile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoRecreationActAfterCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoRecreationActAfterCompileBinding>inflateInternal(inflater, R.layout.video_recreation_act_after_compile, null, false, component);
  }

  public static VideoRecreationActAfterCompileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationActAfterCompileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VideoRecreationActAfterCompileBinding)bind(component, view, R.layout.video_recreation_act_after_compile);
  }
}
