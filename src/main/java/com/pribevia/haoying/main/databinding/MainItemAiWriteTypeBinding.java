/*
 * Declares the typed handle for the main_item_ai_write_type layout. It exposes one ImageView found
 * by id and has no data variables, so callers fill that view themselves after inflate or bind.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those call inflateInternal or bind with R.layout.main_item_ai_write_type.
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
 * Base type for the main_item_ai_write_type layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiWriteTypeBinding extends ViewDataBinding {
  /**
   * The image view from slot 1 of the mapped views, id ivPic. The binding never sets its content.
   */
  @NonNull
  public final android.widget.ImageView ivPic;

  /**
   * Receives the one id-mapped view from the subclass constructor.
   */
  protected MainItemAiWriteTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MainItemAiWriteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static MainItemAiWriteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, wrapping the inflated tree in the binding for this layout
   * id.
   */
  @Deprecated
  @NonNull
  public static MainItemAiWriteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiWriteTypeBinding>inflateInternal(inflater, R.layout.main_item_ai_write_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiWriteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiWriteTypeBinding>inflateInternal(inflater, R.layout.main_item_ai_write_type, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating.
   */
  public static MainItemAiWriteTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to come from main_item_ai_write_type.
   */
  @Deprecated
  public static MainItemAiWriteTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemAiWriteTypeBinding)bind(component, view, R.layout.main_item_ai_write_type);
  }
}
