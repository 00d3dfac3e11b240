/*
 * Declares the three view fields of the dup_backend_item_caption_style layout: an image inside a
 * frame and a title. It also provides the static inflate and bind factories for it. The short
 * inflate forms add the default component and delegate to the deprecated forms, which call
 * inflateInternal with the layout id. bind casts the library's binding for an existing view.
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
 * Base type for the dup_backend_item_caption_style layout. Each view the code reads is a public field.
 */
public abstract class DupBackendItemCaptionStyleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.FrameLayout imageLayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Order is image, imageLayout, title. A subclass passes its slots in that order, not by slot
   * number.
   */
  protected DupBackendItemCaptionStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      android.widget.FrameLayout imageLayout,
      android.widget.TextView title) {
    // The library base gets the component, root and observed-field count first, then the three
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageLayout = imageLayout;
    this.title = title;
  }

  @NonNull
  public static DupBackendItemCaptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends layout parameters and, when attachToRoot is true, becomes the parent of the new
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DupBackendItemCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendItemCaptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DupBackendItemCaptionStyleBinding>inflateInternal(inflater, R.layout.dup_backend_item_caption_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DupBackendItemCaptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated tree has no container and no layout parameters
    // from one.
    return ViewDataBinding.<DupBackendItemCaptionStyleBinding>inflateInternal(inflater, R.layout.dup_backend_item_caption_style, null, false, component);
  }

  public static DupBackendItemCaptionStyleBinding bind(@NonNull View view) {
    // Works only if view is the root of a tree inflated from this layout, since the lookup is by
    // its id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendItemCaptionStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this layout's type.
    return (DupBackendItemCaptionStyleBinding)bind(component, view, R.layout.dup_backend_item_caption_style);
  }
}
