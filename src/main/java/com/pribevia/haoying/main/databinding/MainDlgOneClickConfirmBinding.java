/*
 * Gives typed access to the four TextViews of main_dlg_one_click_confirm, and static ways to
 * create the binding or attach it. The inflate overloads that take no component fetch
 * DataBindingUtil's default one and forward to the deprecated overloads, which pass the layout id
 * to inflateInternal. The bind pair works the same way for a view that is already inflated. Each
 * view field is final and is filled once, by a subclass, through the protected constructor.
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
 * Base type for the main_dlg_one_click_confirm layout. Each view the code reads is a public field.
 */
public abstract class MainDlgOneClickConfirmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Subclasses pass views already cast from their binding array, in the order cancel, confirm,
   * content, title rather than layout order.
   */
  protected MainDlgOneClickConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvContent,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainDlgOneClickConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgOneClickConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgOneClickConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgOneClickConfirmBinding>inflateInternal(inflater, R.layout.main_dlg_one_click_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgOneClickConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without layout params from
    // a container.
    return ViewDataBinding.<MainDlgOneClickConfirmBinding>inflateInternal(inflater, R.layout.main_dlg_one_click_confirm, null, false, component);
  }

  public static MainDlgOneClickConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgOneClickConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of this layout; the library picks the binding class
    // from the layout id.
    return (MainDlgOneClickConfirmBinding)bind(component, view, R.layout.main_dlg_one_click_confirm);
  }
}
