/*
 * Gives typed access to the content view and the two buttons of the main_dialog_privacy layout,
 * and holds its four bindable variables: content, title, and the two button labels. The content is
 * a CharSequence rather than a String, so styled text can reach tvContent. The getters return the
 * stored fields. The abstract setters leave each change to the concrete binding, which sets a
 * dirty bit and schedules a rebind. Instances come from inflate, which creates the tree, or from
 * bind, which wraps an existing one; every path ends in a library call with this layout's id.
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
 * Base type for the main_dialog_privacy layout. Each view the code reads is a public field.
 */
public abstract class MainDialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvLeftBtn;

  @NonNull
  public final android.widget.TextView tvRightBtn;

  /**
   * Accepts any CharSequence, so spans in the text pass through unchanged to tvContent.
   */
  @Bindable
  protected java.lang.CharSequence mContentStr;

  /**
   * Shown in an untagged title view that only the concrete binding holds.
   */
  @Bindable
  protected java.lang.String mTitleStr;

  @Bindable
  protected java.lang.String mLeftBtnStr;

  @Bindable
  protected java.lang.String mRightBtnStr;

  protected MainDialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvContent,
      android.widget.TextView tvLeftBtn,
      android.widget.TextView tvRightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
  }

  /**
   * Abstract, so the concrete binding can mark its dirty bit; assigning the field directly would
   * not refresh tvContent.
   */
  public abstract void setContentStr(@Nullable java.lang.CharSequence contentStr);

  @Nullable
  public java.lang.CharSequence getContentStr() {
    return mContentStr;
  }

  /**
   * Sets the title text for the next rebind.
   */
  public abstract void setTitleStr(@Nullable java.lang.String titleStr);

  @Nullable
  public java.lang.String getTitleStr() {
    return mTitleStr;
  }

  public abstract void setLeftBtnStr(@Nullable java.lang.String leftBtnStr);

  @Nullable
  public java.lang.String getLeftBtnStr() {
    return mLeftBtnStr;
  }

  public abstract void setRightBtnStr(@Nullable java.lang.String rightBtnStr);

  @Nullable
  public java.lang.String getRightBtnStr() {
    return mRightBtnStr;
  }

  @NonNull
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<MainDialogPrivacyBinding>inflateInternal(inflater, R.layout.main_dialog_privacy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogPrivacyBinding>inflateInternal(inflater, R.layout.main_dialog_privacy, null, false, component);
  }

  public static MainDialogPrivacyBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding made for main_dialog_privacy.
    return (MainDialogPrivacyBinding)bind(component, view, R.layout.main_dialog_privacy);
  }
}
