/*
 * Gives typed access to the three id'd views of the material tile layout and offers two ways to
 * get a binding. inflate builds the views from R.layout.digital_human_item_material, and bind
 * wraps views already inflated from that layout; both use the default binding component. The Impl
 * subclass fills the final fields from its slot array, so they are set once and never change.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Typed holder for the views of digital_human_item_material (a material tile: the cover in its rounded frame, or the add hint).
 */
public abstract class DigitalHumanItemMaterialBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMaterialHint;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RoundRectView roundView;

  /**
   * The Impl subclass passes the views it found by id, in the order addMaterialHint, cover,
   * roundView; _localFieldCount is the number of observed fields, which is zero here.
   */
  protected DigitalHumanItemMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addMaterialHint, ImageView cover, RoundRectView roundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMaterialHint = addMaterialHint;
    this.cover = cover;
    this.roundView = roundView;
  }

  @NonNull
  public static DigitalHumanItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DigitalHumanItemMaterialBinding>inflateInternal(inflater, R.layout.digital_human_item_material, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanItemMaterialBinding bind(@NonNull View view) {
    return (DigitalHumanItemMaterialBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_item_material);
  }
}
