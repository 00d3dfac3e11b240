/*
 * Typed entry point for the single-choice item layout, whose only view is a RadioButton exposed as
 * radioButton. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * id. The two-argument forms without a component fall back to DataBindingUtil.getDefaultComponent.
 * bind wraps a view that was already inflated from the layout. The concrete subclass supplies the
 * button through the protected constructor.
 */
package com.calvirix.video_recreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;

/**
 * Views of video_recreation_item_single_text_selector, one template of the one-template list (the radio button is the root).
 */
public abstract class VideoRecreationItemSingleTextSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  /**
   * The subclass passes in the button it pulled out of the mapped views, and the local field count
   * that the base class uses to size its observer slots.
   */
  protected VideoRecreationItemSingleTextSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  /**
   * root supplies layout params for the inflated button; when attachToRoot is true the button is
   * also added to it.
   */
  @NonNull
  public static VideoRecreationItemSingleTextSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationItemSingleTextSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoRecreationItemSingleTextSelectorBinding>inflateInternal(inflater, R.layout.video_recreation_item_single_text_selector, root, attachToRoot, component);
  }

  /**
   * With no parent, the button is not attached to anything, and LayoutInflater ignores its layout_
   * attributes because there is no parent to build params from.
   */
  @NonNull
  public static VideoRecreationItemSingleTextSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationItemSingleTextSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoRecreationItemSingleTextSelectorBinding>inflateInternal(inflater, R.layout.video_recreation_item_single_text_selector, null, false, component);
  }

  /**
   * The view must be the root inflated from this layout, or the mapper lookup behind bind rejects
   * it.
   */
  public static VideoRecreationItemSingleTextSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationItemSingleTextSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoRecreationItemSingleTextSelectorBinding)bind(component, view, R.layout.video_recreation_item_single_text_selector);
  }
}
