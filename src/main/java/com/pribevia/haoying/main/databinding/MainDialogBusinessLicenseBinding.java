/*
 * Gives typed access to the two views of the main_dialog_business_license layout, and creates
 * instances either by inflating that layout or by attaching to a view already inflated from it.
 * The short inflate and bind overloads add the app-wide default component from DataBindingUtil and
 * pass through to the longer overloads. Those hand the layout id to the base class, which builds
 * the concrete binding. The subclass constructor fills both final view fields, so they are set
 * before any caller receives the object.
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
 * Base type for the main_dialog_business_license layout. Each view the code reads is a public field.
 */
public abstract class MainDialogBusinessLicenseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDownload;

  @NonNull
  public final com.pribevia.haoying.main.ui.widget.BusinessLicenseView businessLicense;

  /**
   * Receives the views the subclass has already found; the local field count goes to the base
   * class unchanged.
   */
  protected MainDialogBusinessLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnDownload,
      com.pribevia.haoying.main.ui.widget.BusinessLicenseView businessLicense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.businessLicense = businessLicense;
  }

  @NonNull
  public static MainDialogBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without an explicit component, the default registered with DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout's root does not receive layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated; inflateInternal returns the binding built for that
    // layout, typed as this class.
    return ViewDataBinding.<MainDialogBusinessLicenseBinding>inflateInternal(inflater, R.layout.main_dialog_business_license, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDialogBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<MainDialogBusinessLicenseBinding>inflateInternal(inflater, R.layout.main_dialog_business_license, null, false, component);
  }

  public static MainDialogBusinessLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogBusinessLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast assumes
    // the view came from main_dialog_business_license.
    return (MainDialogBusinessLicenseBinding)bind(component, view, R.layout.main_dialog_business_license);
  }
}
