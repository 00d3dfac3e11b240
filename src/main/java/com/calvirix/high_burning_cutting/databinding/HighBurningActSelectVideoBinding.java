/*
 * Gives typed access to the video selection layout: the inflate overloads and bind return it as
 * this binding. The overloads without a component fill in the default binding component and pass
 * on to the ones that take one, which inflate or bind with the layout's id.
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
 * Binding of the video selection layout: its root only (no screen of the module inflates it).
 */
public abstract class HighBurningActSelectVideoBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches; the concrete binding
   * passes 0.
   */
  protected HighBurningActSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HighBurningActSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningActSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise a given root only
    // supplies layout params.
    return ViewDataBinding.<HighBurningActSelectVideoBinding>inflateInternal(inflater, R.layout.high_burning_act_select_video, root, attachToRoot, component);
  }

  @NonNull
  public static HighBurningActSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningActSelectVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from one and stays unattached.
    return ViewDataBinding.<HighBurningActSelectVideoBinding>inflateInternal(inflater, R.layout.high_burning_act_select_video, null, false, component);
  }

  public static HighBurningActSelectVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningActSelectVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be this layout's root; the result is cast to this type.
    return (HighBurningActSelectVideoBinding)bind(component, view, R.layout.high_burning_act_select_video);
  }
}
