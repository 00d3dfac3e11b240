/*
 * Declares the typed handle for the main_item_decompress_video_material layout. It exposes a cover
 * ImageView, a root LinearLayout and a title TextView and has no data variables. Callers get it
 * via inflate or bind and then set the cover and title themselves. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 * Those call inflateInternal or bind with R.layout.main_item_decompress_video_material.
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
 * Base type for the main_item_decompress_video_material layout. Each view the code reads is a public field.
 */
public abstract class MainItemDecompressVideoMaterialBinding extends ViewDataBinding {
  /**
   * The cover image view, which no binding expression in this type writes to.
   */
  @NonNull
  public final android.widget.ImageView ivCompressCover;

  /**
   * A LinearLayout held as its own field alongside the other two views.
   */
  @NonNull
  public final android.widget.LinearLayout llRoot;

  /**
   * The title text view, which callers fill directly.
   */
  @NonNull
  public final android.widget.TextView tvItemTitle;

  /**
   * The three views are assigned in parameter order, so a subclass must pass them as cover,
   * layout, title.
   */
  protected MainItemDecompressVideoMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCompressCover,
      android.widget.LinearLayout llRoot,
      android.widget.TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompressCover = ivCompressCover;
    this.llRoot = llRoot;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MainItemDecompressVideoMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static MainItemDecompressVideoMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, wrapping the inflated tree in the binding for this layout
   * id.
   */
  @Deprecated
  @NonNull
  public static MainItemDecompressVideoMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemDecompressVideoMaterialBinding>inflateInternal(inflater, R.layout.main_item_decompress_video_material, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemDecompressVideoMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemDecompressVideoMaterialBinding>inflateInternal(inflater, R.layout.main_item_decompress_video_material, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static MainItemDecompressVideoMaterialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to come from main_item_decompress_video_material.
   */
  @Deprecated
  public static MainItemDecompressVideoMaterialBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemDecompressVideoMaterialBinding)bind(component, view, R.layout.main_item_decompress_video_material);
  }
}
