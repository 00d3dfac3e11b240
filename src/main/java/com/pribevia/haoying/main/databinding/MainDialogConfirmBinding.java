/*
 * Gives typed access to the two button text views of main_dialog_confirm, and holds the four
 * strings that layout shows: title, content, and the labels of the left and right buttons. Each
 * string sits in a protected bindable field that the subclass setter writes and the matching
 * getter reads. The setters are abstract here; the subclass turns each call into a dirty bit and a
 * scheduled rebind. The static inflate and bind overloads create instances from the layout id, and
 * the short forms add the default component from DataBindingUtil.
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
 * Base type for the main_dialog_confirm layout. Each view the code reads is a public field.
 */
public abstract class MainDialogConfirmBinding extends ViewDataBinding {
  /**
   * Exposed for callers, and the subclass also sets its text from leftBtnStr.
   */
  @NonNull
  public final android.widget.TextView tvLeftBtn;

  /**
   * Exposed for callers, and its text is bound to rightBtnStr.
   */
  @NonNull
  public final android.widget.TextView tvRightBtn;

  /**
   * All four string fields start null and change only through their setters.
   */
  @Bindable
  protected java.lang.String mTitleStr;

  @Bindable
  protected java.lang.String mContentStr;

  @Bindable
  protected java.lang.String mLeftBtnStr;

  @Bindable
  protected java.lang.String mRightBtnStr;

  protected MainDialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLeftBtn,
      android.widget.TextView tvRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
  }

  /**
   * Implementations store the value, set its dirty bit and schedule a rebind; the title view
   * changes on the next pass, not during this call.
   */
  public abstract void setTitleStr(@Nullable java.lang.String titleStr);

  @Nullable
  public java.lang.String getTitleStr() {
    return mTitleStr;
  }

  /**
   * Same contract as setTitleStr, for the content text.
   */
  public abstract void setContentStr(@Nullable java.lang.String contentStr);

  @Nullable
  public java.lang.String getContentStr() {
    return mContentStr;
  }

  /**
   * Same contract, for the left button label.
   */
  public abstract void setLeftBtnStr(@Nullable java.lang.String leftBtnStr);

  @Nullable
  public java.lang.String getLeftBtnStr() {
    return mLeftBtnStr;
  }

  /**
   * Same contract, for the right button label.
   */
  public abstract void setRightBtnStr(@Nullable java.lang.String rightBtnStr);

  @Nullable
  public java.lang.String getRightBtnStr() {
    return mRightBtnStr;
  }

  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding for main_dialog_confirm and returns it typed as this
    // class.
    return ViewDataBinding.<MainDialogConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogConfirmBinding>inflateInternal(inflater, R.layout.main_dialog_confirm, null, false, component);
  }

  public static MainDialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_dialog_confirm.
    return (MainDialogConfirmBinding)bind(component, view, R.layout.main_dialog_confirm);
  }
}
