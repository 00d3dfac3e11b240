/*
 * Gives typed access to the views of the main_activity_del_account layout: two text views used as
 * cancel and confirm buttons, and the binding of the included title bar layout. Every inflate
 * overload ends in inflateInternal with that layout id, and every bind overload looks up a binding
 * for a view that already exists. Overloads without a component argument pass DataBindingUtil's
 * default component. A concrete subclass supplies the views through the protected constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

public abstract class MainActivityDelAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view references
   * are final, so they are set once here and never replaced.
   */
  protected MainActivityDelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.titlebar = titlebar;
  }

  @NonNull
  public static MainActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false gives a detached root, so no layout params from a
    // parent are applied to it.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static MainActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type through the
    // type argument.
    return ViewDataBinding.<MainActivityDelAccountBinding>inflateInternal(inflater, R.layout.main_activity_del_account, parent, attachToParent, component);
  }

  public static MainActivityDelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDelAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this abstract type, so the view passed in must be the root of
    // main_activity_del_account.
    return (MainActivityDelAccountBinding)bind(component, view, R.layout.main_activity_del_account);
  }
}
