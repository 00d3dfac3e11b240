/*
 * Holds the three text views of the AI-write dialog as final fields. An instance is obtained
 * either by inflating main_dlg_ai_pic_ai_write or by binding a view already inflated from it. The
 * short inflate and bind overloads fill in the default binding component and forward to the
 * overloads that take one. Those overloads call into ViewDataBinding with this layout id, and the
 * concrete subclass looks up the views and hands them to the constructor.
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
 * Base type for the main_dlg_ai_pic_ai_write layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiPicAiWriteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvSure;

  /**
   * Only subclasses call this, passing the views they looked up, so each field is set once and
   * stays non-null as annotated.
   */
  protected MainDlgAiPicAiWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvDesc,
      android.widget.TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvSure = tvSure;
  }

  @NonNull
  public static MainDlgAiPicAiWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgAiPicAiWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiPicAiWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the component may be null.
    return ViewDataBinding.<MainDlgAiPicAiWriteBinding>inflateInternal(inflater, R.layout.main_dlg_ai_pic_ai_write, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgAiPicAiWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiPicAiWriteBinding>inflateInternal(inflater, R.layout.main_dlg_ai_pic_ai_write, null, false, component);
  }

  public static MainDlgAiPicAiWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiPicAiWriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from main_dlg_ai_pic_ai_write, and the
    // looked-up binding is cast to this type.
    return (MainDlgAiPicAiWriteBinding)bind(component, view, R.layout.main_dlg_ai_pic_ai_write);
  }
}
