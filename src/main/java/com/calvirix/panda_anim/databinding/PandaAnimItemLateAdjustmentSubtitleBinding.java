/*
 * Declares the typed view of the late-adjustment subtitle item layout, holding two text views
 * named text and time that the protected constructor sets once. The inflate overloads end in
 * inflateInternal with this layout's id, and bind maps a view already inflated from that layout.
 * The overloads without a component fill in DataBindingUtil's default. The concrete subclass made
 * for the layout supplies both views from its mapped view array.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_item_late_adjustment_subtitle, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemLateAdjustmentSubtitleBinding extends ViewDataBinding {

  // Filled from slot 1 of the mapped array; time comes from slot 2.
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  protected PandaAnimItemLateAdjustmentSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.time = time;
  }

  @NonNull
  public static PandaAnimItemLateAdjustmentSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemLateAdjustmentSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemLateAdjustmentSubtitleBinding>inflateInternal(inflater, R.layout.panda_anim_item_late_adjustment_subtitle, null, false, component);
  }

  @NonNull
  public static PandaAnimItemLateAdjustmentSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemLateAdjustmentSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemLateAdjustmentSubtitleBinding>inflateInternal(inflater, R.layout.panda_anim_item_late_adjustment_subtitle, root, attachToRoot, component);
  }

  public static PandaAnimItemLateAdjustmentSubtitleBinding bind(@NonNull View view) {
    // The view passed in is expected to be the root of a panda_anim_item_late_adjustment_subtitle
    // layout, since that layout id is what selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemLateAdjustmentSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PandaAnimItemLateAdjustmentSubtitleBinding)bind(component, view, R.layout.panda_anim_item_late_adjustment_subtitle);
  }
}
