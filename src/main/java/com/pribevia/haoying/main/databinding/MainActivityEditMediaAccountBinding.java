/*
 * Gives typed access to the main_activity_edit_media_account layout and holds the
 * MediaAccountViewModel bound to it. Callers get an instance from inflate, which creates the
 * layout, or from bind, which wraps a view already inflated from it. Both routes pass
 * R.layout.main_activity_edit_media_account to ViewDataBinding. The subclass's setModel stores the
 * model in mModel, and getModel reads it back.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MediaAccountViewModel;

/**
 * Views of main_activity_edit_media_account that the code reads, each set once in the constructor.
 */
public abstract class MainActivityEditMediaAccountBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setModel and stays null until then; getModel returns it as is.
   */
  @Bindable
  protected MediaAccountViewModel mModel;

  protected MainActivityEditMediaAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete class decides which dirty bit a new model sets and when the rebind
   * is scheduled.
   */
  public abstract void setModel(@Nullable MediaAccountViewModel model);

  @Nullable
  public MediaAccountViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityEditMediaAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityEditMediaAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; the returned binding wraps the
    // inflated root either way.
    return ViewDataBinding.<MainActivityEditMediaAccountBinding>inflateInternal(inflater, R.layout.main_activity_edit_media_account, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityEditMediaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityEditMediaAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new view is left detached.
    return ViewDataBinding.<MainActivityEditMediaAccountBinding>inflateInternal(inflater, R.layout.main_activity_edit_media_account, null, false, component);
  }

  public static MainActivityEditMediaAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityEditMediaAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a main_activity_edit_media_account layout.
    return (MainActivityEditMediaAccountBinding)bind(component, view, R.layout.main_activity_edit_media_account);
  }
}
