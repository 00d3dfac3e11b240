/*
 * Exposes the title and close text views, the cover and QR-code image views and the WebView of the
 * main_dialog_scan_auth layout as final public fields. It also offers static factories that
 * inflate a new tree or attach to an existing one. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind, both keyed by
 * R.layout.main_dialog_scan_auth, so the library chooses the concrete subclass. Overloads that
 * take no component use DataBindingUtil.getDefaultComponent(), and the two that take one are
 * marked deprecated.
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
 * Base type for the main_dialog_scan_auth layout. Each view the code reads is a public field.
 */
public abstract class MainDialogScanAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivQRCode;

  @NonNull
  public final android.widget.TextView tvClose;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Receives the five views the subclass has already located. Each field is assigned exactly once
   * here, so callers can read all of them as soon as construction ends.
   */
  protected MainDialogScanAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.ImageView ivQRCode,
      android.widget.TextView tvClose,
      android.widget.TextView tvTitle,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivQRCode = ivQRCode;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static MainDialogScanAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogScanAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogScanAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, and a null root gives neither.
    return ViewDataBinding.<MainDialogScanAuthBinding>inflateInternal(inflater, R.layout.main_dialog_scan_auth, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogScanAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDialogScanAuthBinding>inflateInternal(inflater, R.layout.main_dialog_scan_auth, null, false, component);
  }

  /**
   * Attaches to a view inflated earlier instead of creating a new tree, passing the default
   * component along.
   */
  public static MainDialogScanAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogScanAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDialogScanAuthBinding)bind(component, view, R.layout.main_dialog_scan_auth);
  }
}
