/*
 * Typed handle to the main_activity_coming_soon layout, exposing the binding of its included title
 * bar. The inflate overloads all end in inflateInternal with this layout id. The shorter overloads
 * supply the default binding component. bind wraps a view that has already been inflated instead
 * of creating one.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_coming_soon that the code reads, each set once in the constructor.
 */
public abstract class MainActivityComingSoonBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar layout, given once by the subclass constructor.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * _localFieldCount is the number of observable slots the subclass needs.
   */
  protected MainActivityComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
  }

  @NonNull
  public static MainActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flags are passed through unchanged, so the caller decides whether
    // the new view joins root.
    return ViewDataBinding.<MainActivityComingSoonBinding>inflateInternal(inflater, R.layout.main_activity_coming_soon, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityComingSoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result, leaving placement to the caller.
    return ViewDataBinding.<MainActivityComingSoonBinding>inflateInternal(inflater, R.layout.main_activity_coming_soon, null, false, component);
  }

  public static MainActivityComingSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityComingSoonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_activity_coming_soon, whose layout id is
    // passed along.
    return (MainActivityComingSoonBinding)bind(component, view, R.layout.main_activity_coming_soon);
  }
}
