/*
 * Exposes the cancel and OK text views of the main_dialog_score layout as final public fields,
 * along with static factories that either inflate that layout or wrap a view already built from
 * it. Both routes are keyed by R.layout.main_dialog_score and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the library decides which subclass
 * fills the fields. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones that take a component.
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
 * Base type for the main_dialog_score layout. Each view the code reads is a public field.
 */
public abstract class MainDialogScoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDialogCancel;

  @NonNull
  public final android.widget.TextView tvDialogOk;

  /**
   * Takes the two text views that the subclass found, in cancel-then-OK order, and stores them
   * once in the final fields.
   */
  protected MainDialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDialogCancel,
      android.widget.TextView tvDialogOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOk = tvDialogOk;
  }

  @NonNull
  public static MainDialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so sizing from a parent's layout parameters
    // does not apply until the caller adds the root somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogScoreBinding>inflateInternal(inflater, R.layout.main_dialog_score, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogScoreBinding>inflateInternal(inflater, R.layout.main_dialog_score, null, false, component);
  }

  /**
   * For a view that already exists, this finds or creates its binding instead of inflating again.
   */
  public static MainDialogScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDialogScoreBinding)bind(component, view, R.layout.main_dialog_score);
  }
}
