/*
 * Exposes the three views of one colour swatch layout as final typed fields. Static inflate and
 * bind produce the binding, and the concrete subclass supplies the views to the protected
 * constructor.
 */
package com.calvirix.caption_property.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.caption_property.R;

import io.github.florent37.shapeofview.shapes.CircleView;

/**
 * Typed holder for one colour swatch: the selection ring, the swatch circle and its colour view.
 */
public abstract class CaptionPropertyItemCaptionColorBinding extends ViewDataBinding {
  @NonNull
  public final CircleView circleContainer;

  @NonNull
  public final CircleView circleLayout;

  @NonNull
  public final View color;

  /**
   * circleContainer and circleLayout share a type, so the subclass must pass them in this order or
   * each field would hold the other view.
   */
  protected CaptionPropertyItemCaptionColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleView circleContainer, CircleView circleLayout, View color) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleContainer = circleContainer;
    this.circleLayout = circleLayout;
    this.color = color;
  }

  @NonNull
  public static CaptionPropertyItemCaptionColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; with attachToParent false it only supplies layout params.
    return ViewDataBinding.<CaptionPropertyItemCaptionColorBinding>inflateInternal(inflater, R.layout.caption_property_item_caption_color, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CaptionPropertyItemCaptionColorBinding bind(@NonNull View view) {
    // The view must be the root of the swatch layout for the cast to this type to hold.
    return (CaptionPropertyItemCaptionColorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.caption_property_item_caption_color);
  }
}
