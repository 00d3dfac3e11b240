/*
 * Gives typed access to the picture and title views of one item built from
 * image2video_item_material. The short inflate and bind overloads fill in the default binding
 * component and forward to the deprecated variants. Those pass R.layout.image2video_item_material
 * to the ViewDataBinding helpers, which construct the concrete subclass, and that subclass hands
 * both views to the protected constructor.
 */
package com.calvirix.imagetransvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.imagetransvideo.R;

/**
 * Binding for image2video_item_material: one CDN material: its picture and title.
 */
public abstract class Image2videoItemMaterialBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass mapped to the image id.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  protected Image2videoItemMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static Image2videoItemMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Image2videoItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Image2videoItemMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Image2videoItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Image2videoItemMaterialBinding>inflateInternal(inflater, R.layout.image2video_item_material, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Image2videoItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Image2videoItemMaterialBinding>inflateInternal(inflater, R.layout.image2video_item_material, null, false, component);
  }

  @Deprecated
  public static Image2videoItemMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (Image2videoItemMaterialBinding)bind(component, view, R.layout.image2video_item_material);
  }
}
