/*
 * Holds the line1 view and the copy, delete and save-local TextViews of main_dialog_ai_more, each
 * assigned once by the constructor. The static inflate and bind overloads all reach
 * R.layout.main_dialog_ai_more through ViewDataBinding.inflateInternal or the base bind. The
 * versions without a component pass DataBindingUtil.getDefaultComponent().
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
 * Base type for the main_dialog_ai_more layout. Each view the code reads is a public field.
 */
public abstract class MainDialogAiMoreBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final android.view.View line1;

  @NonNull
  public final android.widget.TextView tvCopy;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvSaveLocal;

  /**
   * The parameters are in field order, and the subclass supplies them from its slot array.
   */
  protected MainDialogAiMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View line1,
      android.widget.TextView tvCopy,
      android.widget.TextView tvDelete,
      android.widget.TextView tvSaveLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvSaveLocal = tvSaveLocal;
  }

  @NonNull
  public static MainDialogAiMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogAiMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogAiMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<MainDialogAiMoreBinding>inflateInternal(inflater, R.layout.main_dialog_ai_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogAiMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates a detached root with no parent layout params.
    return ViewDataBinding.<MainDialogAiMoreBinding>inflateInternal(inflater, R.layout.main_dialog_ai_more, null, false, component);
  }

  public static MainDialogAiMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogAiMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from main_dialog_ai_more.
    return (MainDialogAiMoreBinding)bind(component, view, R.layout.main_dialog_ai_more);
  }
}
