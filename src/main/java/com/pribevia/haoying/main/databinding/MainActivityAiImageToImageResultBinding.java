/*
 * Typed view access for the image-to-image result layout: the result image, its frame, a save
 * button and the included title bar. Static factories inflate
 * main_activity_ai_image_to_image_result or bind to an existing root inflated from it. No bindable
 * variable is declared.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiImageToImageResultBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnSave;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final FrameLayout layoutResult;

  /**
   * Nested binding for the included title bar, not a view.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * Each view arrives already found by the subclass; the fields are final and set only here.
   */
  protected MainActivityAiImageToImageResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnSave, ImageView ivResult, FrameLayout layoutResult,
      MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivResult = ivResult;
    this.layoutResult = layoutResult;
    this.titlebar = titlebar;
  }

  @NonNull
  public static MainActivityAiImageToImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiImageToImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityAiImageToImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in this call with the result layout id.
    return ViewDataBinding.<MainActivityAiImageToImageResultBinding>inflateInternal(inflater, R.layout.main_activity_ai_image_to_image_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityAiImageToImageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiImageToImageResultBinding>inflateInternal(inflater, R.layout.main_activity_ai_image_to_image_result, null, false, component);
  }

  public static MainActivityAiImageToImageResultBinding bind(@NonNull View view) {
    // Binds to a root already inflated from the result layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiImageToImageResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding to this type.
    return (MainActivityAiImageToImageResultBinding)bind(component, view, R.layout.main_activity_ai_image_to_image_result);
  }
}
