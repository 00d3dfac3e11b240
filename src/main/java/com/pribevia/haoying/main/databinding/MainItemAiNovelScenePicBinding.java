/*
 * Declares the single image view of main_item_ai_novel_scene_pic and gives static ways to get a
 * binding by inflating the layout or by wrapping a view that already exists. The non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones,
 * which pass R.layout.main_item_ai_novel_scene_pic to ViewDataBinding.inflateInternal or bind.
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
 * Base type for the main_item_ai_novel_scene_pic layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiNovelScenePicBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivScenePic;

  /**
   * Takes the only view and the local field count, which goes straight on to ViewDataBinding.
   */
  protected MainItemAiNovelScenePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivScenePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScenePic = ivScenePic;
  }

  @NonNull
  public static MainItemAiNovelScenePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the parent supplies only layout parameters for the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiNovelScenePicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against one, and the caller
    // adds the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiNovelScenePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiNovelScenePicBinding>inflateInternal(inflater, R.layout.main_item_ai_novel_scene_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiNovelScenePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiNovelScenePicBinding>inflateInternal(inflater, R.layout.main_item_ai_novel_scene_pic, null, false, component);
  }

  public static MainItemAiNovelScenePicBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiNovelScenePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemAiNovelScenePicBinding)bind(component, view, R.layout.main_item_ai_novel_scene_pic);
  }
}
