/*
 * Typed handle on the single title view of an image2video_item_tip item. The short inflate and
 * bind overloads fill in the default binding component and forward to the deprecated variants.
 * Those pass R.layout.image2video_item_tip to the ViewDataBinding helpers, which construct the
 * concrete subclass and pass the title view up to the protected constructor.
 */
package com.calvirix.imagetransvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.imagetransvideo.R;

/**
 * Binding for image2video_item_tip: one prompt tip: its title.
 */
public abstract class Image2videoItemTipBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped to the text id.
   */
  @NonNull
  public final TextView text;

  protected Image2videoItemTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static Image2videoItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false keeps the parent's layout parameters without adding
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Image2videoItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Image2videoItemTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Image2videoItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Image2videoItemTipBinding>inflateInternal(inflater, R.layout.image2video_item_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Image2videoItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout parameters reach the inflated root.
    return ViewDataBinding.<Image2videoItemTipBinding>inflateInternal(inflater, R.layout.image2video_item_tip, null, false, component);
  }

  @Deprecated
  public static Image2videoItemTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout.
    return (Image2videoItemTipBinding)bind(component, view, R.layout.image2video_item_tip);
  }
}
