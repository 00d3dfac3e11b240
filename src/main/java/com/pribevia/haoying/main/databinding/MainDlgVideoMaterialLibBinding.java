/*
 * Holds the three views of the main_dlg_video_material_lib layout: a ContentLoadingProgressBar, a
 * RecyclerView and a TextView, in final public fields set once by the subclass constructor. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.main_dlg_video_material_lib. The shorter overloads supply DataBindingUtil's default
 * component and, where needed, a null parent with attachToRoot false. The bind methods attach a
 * binding to a view tree that was already inflated from this layout.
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
 * Base type for the main_dlg_video_material_lib layout. Each view the code reads is a public field.
 */
public abstract class MainDlgVideoMaterialLibBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMaterial;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * The subclass passes the views in this order, loading then rvMaterial then tvConfirm.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected MainDlgVideoMaterialLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.ContentLoadingProgressBar loading,
      androidx.recyclerview.widget.RecyclerView rvMaterial,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rvMaterial = rvMaterial;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static MainDlgVideoMaterialLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component before calling the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgVideoMaterialLibBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the caller decides where to attach it and supplies
    // any container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgVideoMaterialLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgVideoMaterialLibBinding>inflateInternal(inflater, R.layout.main_dlg_video_material_lib, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgVideoMaterialLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgVideoMaterialLibBinding>inflateInternal(inflater, R.layout.main_dlg_video_material_lib, null, false, component);
  }

  public static MainDlgVideoMaterialLibBinding bind(@NonNull View view) {
    // Uses the default component, then relies on the deprecated overload's cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgVideoMaterialLibBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type for this layout id, and the cast narrows
    // it.
    return (MainDlgVideoMaterialLibBinding)bind(component, view, R.layout.main_dlg_video_material_lib);
  }
}
