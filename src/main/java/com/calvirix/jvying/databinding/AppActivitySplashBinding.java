/*
 * Entry point for inflating or binding the launcher's splash layout. It exposes no child views.
 * The short overloads supply the default binding component and forward to the deprecated variants,
 * which pass R.layout.app_activity_splash to the ViewDataBinding helpers. DataBinderMapperImpl
 * then builds AppActivitySplashBindingImpl once the root's tag matches.
 */
package com.calvirix.jvying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.jvying.R;

/**
 * Binding for app_activity_splash, the launcher's screen; it binds no views.
 */
public abstract class AppActivitySplashBinding extends ViewDataBinding {

  /**
   * The local field count is passed straight to ViewDataBinding. The concrete class passes 0
   * because it observes nothing.
   */
  protected AppActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, and the returned binding still
    // refers to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivitySplashBinding>inflateInternal(inflater, R.layout.app_activity_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root gets no parent layout parameters.
    return ViewDataBinding.<AppActivitySplashBinding>inflateInternal(inflater, R.layout.app_activity_splash, null, false, component);
  }

  @Deprecated
  public static AppActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's tag is missing or names another layout.
    return (AppActivitySplashBinding)bind(component, view, R.layout.app_activity_splash);
  }
}
