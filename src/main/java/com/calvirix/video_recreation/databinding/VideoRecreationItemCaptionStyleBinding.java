/*
 * Provides typed fields for one caption style row of R.layout.video_recreation_item_caption_style,
 * namely an image, the FrameLayout around it and a title text, together with static inflate and
 * bind entry points for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to ViewDataBinding's helpers. This class sets no image,
 * text or selection state on any view.
 */
package com.calvirix.video_recreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;

/**
 * Views of video_recreation_item_caption_style, one caption style of the caption style dialog.
 */
public abstract class VideoRecreationItemCaptionStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * This is a FrameLayout rather than the image itself; image is a separate field.
   */
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TextView title;

  /**
   * Two of the three arguments are different types, but the order must still match slots 1 to 3 of
   * the implementing constructor.
   */
  protected VideoRecreationItemCaptionStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, FrameLayout imageLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageLayout = imageLayout;
    this.title = title;
  }

  @NonNull
  public static VideoRecreationItemCaptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationItemCaptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the supplied parent only provides layout parameters; with true, the
    // row is added to it at once.
    return ViewDataBinding.<VideoRecreationItemCaptionStyleBinding>inflateInternal(inflater, R.layout.video_recreation_item_caption_style, root, attachToRoot, component);
  }

  @NonNull
  public static VideoRecreationItemCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationItemCaptionStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row gets layout parameters only when a container adds it.
    return ViewDataBinding.<VideoRecreationItemCaptionStyleBinding>inflateInternal(inflater, R.layout.video_recreation_item_caption_style, null, false, component);
  }

  public static VideoRecreationItemCaptionStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationItemCaptionStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, because the result is cast to
    // this type.
    return (VideoRecreationItemCaptionStyleBinding)bind(component, view, R.layout.video_recreation_item_caption_style);
  }
}
