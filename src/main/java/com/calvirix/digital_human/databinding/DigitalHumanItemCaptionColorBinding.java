/*
 * Exposes the swatch row's three views, two CircleView shapes and a plain View for the colour, and
 * offers inflate and bind to obtain it; the protected constructor takes them from the mapping
 * subclass in parameter order.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.R;

import io.github.florent37.shapeofview.shapes.CircleView;

/**
 * Typed holder for the views of digital_human_item_caption_color (a colour swatch inside its selection ring).
 */
public abstract class DigitalHumanItemCaptionColorBinding extends ViewDataBinding {
  @NonNull
  public final CircleView circleContainer;

  @NonNull
  public final CircleView circleLayout;

  @NonNull
  public final View color;

  /**
   * The two CircleView arguments share a type, so passing them swapped would compile and run with
   * each field holding the other view.
   */
  protected DigitalHumanItemCaptionColorBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleView circleContainer, CircleView circleLayout, View color) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleContainer = circleContainer;
    this.circleLayout = circleLayout;
    this.color = color;
  }

  @NonNull
  public static DigitalHumanItemCaptionColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh tree with its own binding.
    return ViewDataBinding.<DigitalHumanItemCaptionColorBinding>inflateInternal(inflater, R.layout.digital_human_item_caption_color, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanItemCaptionColorBinding bind(@NonNull View view) {
    return (DigitalHumanItemCaptionColorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_item_caption_color);
  }
}
