/*
 * Gives screen code typed, final references to the thirteen views with ids in
 * image2video_act_image_trans_video, so it can attach listeners, adapters and text without
 * findViewById. Instances come from inflate, which creates the tree from the layout through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a tree already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which make the library call with the fixed layout id. The fields are assigned once,
 * in the protected constructor that the concrete subclass calls with views read from its mapped
 * array.
 */
package com.calvirix.imagetransvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.imagetransvideo.R;

/**
 * Binding for image2video_act_image_trans_video: the image-to-video screen: the picture picker, the prompt with its tips and materials, the price and commit.
 */
public abstract class Image2videoActImageTransVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView clearDescription;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView deleteImage;

  /**
   * The only view here that takes typed input; its text is read and written directly, as the
   * layout binds no expression to it.
   */
  @NonNull
  public final EditText description;

  /**
   * Nothing in this binding sets an adapter or layout manager on either RecyclerView, so each
   * shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final TextView randomTips;

  @NonNull
  public final FrameLayout selectImage;

  @NonNull
  public final TextView selectImageHint;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final RecyclerView tipList;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView wordCount;

  /**
   * Parameter order matches slots 1 to 13 read by the subclass; neighbours that share a type, such
   * as the TextViews, can be reordered without a compile error yet land in the wrong fields.
   */
  protected Image2videoActImageTransVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView clearDescription, TextView commit, ImageView deleteImage, EditText description, RecyclerView materialList, TextView randomTips, FrameLayout selectImage, TextView selectImageHint, ImageView selectedImage, RecyclerView tipList, TextView tvPrice, TextView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clearDescription = clearDescription;
    this.commit = commit;
    this.deleteImage = deleteImage;
    this.description = description;
    this.materialList = materialList;
    this.randomTips = randomTips;
    this.selectImage = selectImage;
    this.selectImageHint = selectImageHint;
    this.selectedImage = selectedImage;
    this.tipList = tipList;
    this.tvPrice = tvPrice;
    this.wordCount = wordCount;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static Image2videoActImageTransVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Image2videoActImageTransVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from image2video_act_image_trans_video; the mapper for this module throws
   * if its root tag is missing or belongs to another layout.
   */
  public static Image2videoActImageTransVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Image2videoActImageTransVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Image2videoActImageTransVideoBinding>inflateInternal(inflater, R.layout.image2video_act_image_trans_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Image2videoActImageTransVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Image2videoActImageTransVideoBinding>inflateInternal(inflater, R.layout.image2video_act_image_trans_video, null, false, component);
  }

  /**
   * Casts the library result to this type; the mapper returns only the matching Impl for this
   * layout id, or null.
   */
  @Deprecated
  public static Image2videoActImageTransVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (Image2videoActImageTransVideoBinding)bind(component, view, R.layout.image2video_act_image_trans_video);
  }
}
