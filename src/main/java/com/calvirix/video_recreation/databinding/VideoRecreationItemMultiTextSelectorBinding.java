/*
 * Provides the single check box of R.layout.video_recreation_item_multi_text_selector as a typed
 * field, along with static inflate and bind entry points. Overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and forward, so every path reaches
 * ViewDataBinding.inflateInternal or bind with this layout id. Nothing here sets the check box's
 * text, checked state or listener.
 */
package com.calvirix.video_recreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;

/**
 * Views of video_recreation_item_multi_text_selector, one option of the several-options list (the check box is the root).
 */
public abstract class VideoRecreationItemMultiTextSelectorBinding extends ViewDataBinding {
  /**
   * This class sets no text, checked state or listener on the check box.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * The single argument is the CheckBox that an implementing class supplies; _localFieldCount is
   * the number of observed fields.
   */
  protected VideoRecreationItemMultiTextSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  @NonNull
  public static VideoRecreationItemMultiTextSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationItemMultiTextSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true, the item
    // is added to root.
    return ViewDataBinding.<VideoRecreationItemMultiTextSelectorBinding>inflateInternal(inflater, R.layout.video_recreation_item_multi_text_selector, root, attachToRoot, component);
  }

  @NonNull
  public static VideoRecreationItemMultiTextSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationItemMultiTextSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the item has no layout parameters until a container adds
    // it.
    return ViewDataBinding.<VideoRecreationItemMultiTextSelectorBinding>inflateInternal(inflater, R.layout.video_recreation_item_multi_text_selector, null, false, component);
  }

  public static VideoRecreationItemMultiTextSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationItemMultiTextSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, because the result is cast to
    // this binding type.
    return (VideoRecreationItemMultiTextSelectorBinding)bind(component, view, R.layout.video_recreation_item_multi_text_selector);
  }
}
