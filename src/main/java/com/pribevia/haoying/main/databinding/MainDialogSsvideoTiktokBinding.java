/*
 * Offers only the static inflate and bind entry points for the main_dialog_ssvideo_tiktok layout,
 * because that layout exposes no views as fields. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both keyed by
 * R.layout.main_dialog_ssvideo_tiktok. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the main_dialog_ssvideo_tiktok layout. Each view the code reads is a public field.
 */
public abstract class MainDialogSsvideoTiktokBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so a binding of this layout reaches its views only through the root
   * it inherits.
   */
  protected MainDialogSsvideoTiktokBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainDialogSsvideoTiktokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogSsvideoTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false. The caller must add the returned root to
    // a window or parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogSsvideoTiktokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDialogSsvideoTiktokBinding>inflateInternal(inflater, R.layout.main_dialog_ssvideo_tiktok, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogSsvideoTiktokBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Marked deprecated, this is the overload every no-parent inflate call ends in. It pins the
    // layout id, so the tree always comes from main_dialog_ssvideo_tiktok.
    return ViewDataBinding.<MainDialogSsvideoTiktokBinding>inflateInternal(inflater, R.layout.main_dialog_ssvideo_tiktok, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static MainDialogSsvideoTiktokBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogSsvideoTiktokBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDialogSsvideoTiktokBinding)bind(component, view, R.layout.main_dialog_ssvideo_tiktok);
  }
}
