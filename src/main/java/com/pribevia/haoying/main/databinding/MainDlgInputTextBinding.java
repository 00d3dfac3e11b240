/*
 * Gives typed access to the six id-tagged views of main_dlg_input_text: title and content labels,
 * the inputEdit field, a tvCharCount label, and cancel and confirm TextViews. Static factories
 * inflate that layout or bind to an existing view, and ViewDataBinding creates the concrete
 * subclass. Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

public abstract class MainDlgInputTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  /**
   * inputEdit is the only editable view here; the other five are plain TextViews.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCharCount;

  /**
   * The views arrive already cast by the subclass and are stored once as final fields.
   */
  protected MainDlgInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView content, EditText inputEdit, TextView title,
      TextView tvCharCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.inputEdit = inputEdit;
    this.title = title;
    this.tvCharCount = tvCharCount;
  }

  @NonNull
  public static MainDlgInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the result to root. With false, root only gives
    // layout parameters and may be null.
    return ViewDataBinding.<MainDlgInputTextBinding>inflateInternal(inflater, R.layout.main_dlg_input_text, root, attachToRoot, component);
  }

  @NonNull
  public static MainDlgInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the root has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<MainDlgInputTextBinding>inflateInternal(inflater, R.layout.main_dlg_input_text, null, false, component);
  }

  public static MainDlgInputTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgInputTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because main_dlg_input_text selects this binding type for the view.
    return (MainDlgInputTextBinding)bind(component, view, R.layout.main_dlg_input_text);
  }
}
