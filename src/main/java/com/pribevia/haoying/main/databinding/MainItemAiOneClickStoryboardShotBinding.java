/*
 * Declares the thumbnail frame, thumbnail image, delete icon and shot name views of
 * main_item_ai_one_click_storyboard_shot, and offers static ways to get a binding by inflating
 * that layout or by wrapping an existing view. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass
 * R.layout.main_item_ai_one_click_storyboard_shot to ViewDataBinding.inflateInternal or bind,
 * while the concrete subclass hands the views in through the protected constructor.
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
 * Base type for the main_item_ai_one_click_storyboard_shot layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiOneClickStoryboardShotBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flThumb;

  @NonNull
  public final android.widget.ImageView ivDelete;

  @NonNull
  public final android.widget.ImageView ivThumb;

  @NonNull
  public final android.widget.TextView tvShotName;

  /**
   * The parameter order is flThumb, ivDelete, ivThumb, tvShotName, and a subclass must keep to it;
   * the local field count goes straight to ViewDataBinding.
   */
  protected MainItemAiOneClickStoryboardShotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flThumb,
      android.widget.ImageView ivDelete,
      android.widget.ImageView ivThumb,
      android.widget.TextView tvShotName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flThumb = flThumb;
    this.ivDelete = ivDelete;
    this.ivThumb = ivThumb;
    this.tvShotName = tvShotName;
  }

  @NonNull
  public static MainItemAiOneClickStoryboardShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the parent provides only layout parameters for the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiOneClickStoryboardShotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiOneClickStoryboardShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiOneClickStoryboardShotBinding>inflateInternal(inflater, R.layout.main_item_ai_one_click_storyboard_shot, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiOneClickStoryboardShotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiOneClickStoryboardShotBinding>inflateInternal(inflater, R.layout.main_item_ai_one_click_storyboard_shot, null, false, component);
  }

  public static MainItemAiOneClickStoryboardShotBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiOneClickStoryboardShotBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemAiOneClickStoryboardShotBinding)bind(component, view, R.layout.main_item_ai_one_click_storyboard_shot);
  }
}
