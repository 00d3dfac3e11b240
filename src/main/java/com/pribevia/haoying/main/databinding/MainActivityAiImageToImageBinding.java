/*
 * Gives typed access to the views of the image-to-image input layout: the prompt field, preview
 * image, upload hint, tag row, upload and create buttons, and the included title bar. Static
 * factories either inflate main_activity_ai_image_to_image or bind to a root already inflated from
 * it. No bindable variable is declared, so these fields are the whole surface.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiImageToImageBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnCreate;

  @NonNull
  public final BLTextView btnLocalUpload;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llUploadHint;

  /**
   * Title bar views are reached through this nested binding's own fields.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * Fields are assigned once here from views the subclass has already located, and are final so
   * they are never reassigned.
   */
  protected MainActivityAiImageToImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnCreate, BLTextView btnLocalUpload, EditText etPrompt,
      ImageView ivPreview, LinearLayout llTags, LinearLayout llUploadHint,
      MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnLocalUpload = btnLocalUpload;
    this.etPrompt = etPrompt;
    this.ivPreview = ivPreview;
    this.llTags = llTags;
    this.llUploadHint = llUploadHint;
    this.titlebar = titlebar;
  }

  @NonNull
  public static MainActivityAiImageToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiImageToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityAiImageToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload finishes here with this layout's id.
    return ViewDataBinding.<MainActivityAiImageToImageBinding>inflateInternal(inflater, R.layout.main_activity_ai_image_to_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityAiImageToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiImageToImageBinding>inflateInternal(inflater, R.layout.main_activity_ai_image_to_image, null, false, component);
  }

  /**
   * Attaches to a root already inflated from this layout, using the default component.
   */
  public static MainActivityAiImageToImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiImageToImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding the library returns for this layout id.
    return (MainActivityAiImageToImageBinding)bind(component, view, R.layout.main_activity_ai_image_to_image);
  }
}
