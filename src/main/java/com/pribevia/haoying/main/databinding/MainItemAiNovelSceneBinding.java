/*
 * Declares the edit and name text views of main_item_ai_novel_scene and gives static ways to get a
 * binding by inflating the layout or by wrapping an existing view. The non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.main_item_ai_novel_scene to ViewDataBinding.inflateInternal or bind.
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
 * Base type for the main_item_ai_novel_scene layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiNovelSceneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEdit;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Views arrive in field order, tvEdit before tvName; the subclass has to pass them that way.
   */
  protected MainItemAiNovelSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvEdit,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEdit = tvEdit;
    this.tvName = tvName;
  }

  @NonNull
  public static MainItemAiNovelSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent lends only layout parameters and does not take the root
    // as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiNovelSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from one, and the caller attaches it
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiNovelSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiNovelSceneBinding>inflateInternal(inflater, R.layout.main_item_ai_novel_scene, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiNovelSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiNovelSceneBinding>inflateInternal(inflater, R.layout.main_item_ai_novel_scene, null, false, component);
  }

  public static MainItemAiNovelSceneBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiNovelSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemAiNovelSceneBinding)bind(component, view, R.layout.main_item_ai_novel_scene);
  }
}
