/*
 * Holds the five views of main_dlg_ss_ai_tip that the code reads, the close ImageView and four
 * TextViews. They are final fields, set once by a subclass through the protected constructor.
 * Static inflate overloads without a component use DataBindingUtil's default and delegate to the
 * deprecated overloads, which pass R.layout.main_dlg_ss_ai_tip to inflateInternal. The bind
 * overloads do the same for an existing view.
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
 * Base type for the main_dlg_ss_ai_tip layout. Each view the code reads is a public field.
 */
public abstract class MainDlgSsAiTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvLimit;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments arrive in field-name order (close, confirm, desc, limit, title), which differs from
   * the slot order in the id table.
   */
  protected MainDlgSsAiTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvDesc,
      android.widget.TextView tvLimit,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvLimit = tvLimit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainDlgSsAiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgSsAiTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgSsAiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgSsAiTipBinding>inflateInternal(inflater, R.layout.main_dlg_ss_ai_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgSsAiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgSsAiTipBinding>inflateInternal(inflater, R.layout.main_dlg_ss_ai_tip, null, false, component);
  }

  public static MainDlgSsAiTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgSsAiTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root view of this layout; the library picks the binding from the layout
    // id.
    return (MainDlgSsAiTipBinding)bind(component, view, R.layout.main_dlg_ss_ai_tip);
  }
}
