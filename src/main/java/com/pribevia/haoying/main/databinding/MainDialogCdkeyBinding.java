/*
 * Gives typed access to the close image and post text views of main_dialog_cdkey, together with
 * the CDKeyViewModel variable the layout binds. The model lives in a protected field that the
 * subclass writes through setModel, and getModel reads it back. The static inflate and bind
 * overloads create instances from the layout id, and the short forms add the default component
 * from DataBindingUtil.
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

/**
 * Base type for the main_dialog_cdkey layout. Each view the code reads is a public field.
 */
public abstract class MainDialogCdkeyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imCLose;

  @NonNull
  public final android.widget.TextView tvPost;

  /**
   * Bindable, so a change can be announced under BR.model; it stays null until setModel is called.
   */
  @Bindable
  protected com.pribevia.haoying.main.vm.CDKeyViewModel mModel;

  protected MainDialogCdkeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imCLose,
      android.widget.TextView tvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imCLose = imCLose;
    this.tvPost = tvPost;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the view updates on
   * the next pass and not at once; null is accepted.
   */
  public abstract void setModel(@Nullable com.pribevia.haoying.main.vm.CDKeyViewModel model);

  @Nullable
  public com.pribevia.haoying.main.vm.CDKeyViewModel getModel() {
    // Returns the last model set, or null if none has been set yet.
    return mModel;
  }

  @NonNull
  public static MainDialogCdkeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogCdkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogCdkeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for main_dialog_cdkey and returns it typed as this class.
    return ViewDataBinding.<MainDialogCdkeyBinding>inflateInternal(inflater, R.layout.main_dialog_cdkey, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogCdkeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, as in the one-argument inflate.
    return ViewDataBinding.<MainDialogCdkeyBinding>inflateInternal(inflater, R.layout.main_dialog_cdkey, null, false, component);
  }

  public static MainDialogCdkeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogCdkeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_dialog_cdkey.
    return (MainDialogCdkeyBinding)bind(component, view, R.layout.main_dialog_cdkey);
  }
}
