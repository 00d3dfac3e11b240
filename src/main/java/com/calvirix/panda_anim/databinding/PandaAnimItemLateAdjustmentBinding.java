/*
 * Declares the typed view of the late-adjustment item layout: a background image, a RecyclerView
 * list and a title text view, all set once by the protected constructor and final afterwards. The
 * inflate overloads differ only in parent handling and in the binding component, and each ends in
 * inflateInternal with this layout's id. bind wraps a view that is already inflated from the same
 * layout. The overloads without a component take the default from DataBindingUtil.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_item_late_adjustment, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemLateAdjustmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bgImage;

  // No adapter or layout manager is set on this list by the binding; the code holding the binding
  // has to supply them.
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  protected PandaAnimItemLateAdjustmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImage = bgImage;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public static PandaAnimItemLateAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemLateAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemLateAdjustmentBinding>inflateInternal(inflater, R.layout.panda_anim_item_late_adjustment, null, false, component);
  }

  @NonNull
  public static PandaAnimItemLateAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once; false only uses root to resolve
    // the root view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemLateAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemLateAdjustmentBinding>inflateInternal(inflater, R.layout.panda_anim_item_late_adjustment, root, attachToRoot, component);
  }

  public static PandaAnimItemLateAdjustmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemLateAdjustmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PandaAnimItemLateAdjustmentBinding)bind(component, view, R.layout.panda_anim_item_late_adjustment);
  }
}
