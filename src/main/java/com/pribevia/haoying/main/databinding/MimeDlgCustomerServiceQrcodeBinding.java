/*
 * Declares the typed view handles for the customer service QR code dialog layout, along with
 * static factories that inflate or bind that layout. Every factory ends in the ViewDataBinding
 * helpers with the same layout resource, and the two-argument overloads fill in DataBindingUtil's
 * default component. The concrete subclass resolves the views and passes them to the protected
 * constructor, so the public fields are fixed once and read-only afterwards.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

public abstract class MimeDlgCustomerServiceQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView save2Album;

  @NonNull
  public final TextView tvEmail;

  /**
   * The views arrive already looked up from the layout; _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected MimeDlgCustomerServiceQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView save2Album, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.save2Album = save2Album;
    this.tvEmail = tvEmail;
  }

  /**
   * Uses the default component registered with DataBindingUtil; attachToRoot decides whether the
   * inflated view is added to root or only measured against it.
   */
  @NonNull
  public static MimeDlgCustomerServiceQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MimeDlgCustomerServiceQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MimeDlgCustomerServiceQrcodeBinding>inflateInternal(inflater, R.layout.mime_dlg_customer_service_qrcode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent layout params are not applied and the view is not attached
   * anywhere.
   */
  @NonNull
  public static MimeDlgCustomerServiceQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MimeDlgCustomerServiceQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MimeDlgCustomerServiceQrcodeBinding>inflateInternal(inflater, R.layout.mime_dlg_customer_service_qrcode, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static MimeDlgCustomerServiceQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MimeDlgCustomerServiceQrcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MimeDlgCustomerServiceQrcodeBinding)bind(component, view, R.layout.mime_dlg_customer_service_qrcode);
  }
}
