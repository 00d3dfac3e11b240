/*
 * Gives typed access to the main_item_ai_my_task_v2 layout through thirteen views: two ImageViews,
 * two ProgressBars and nine TextViews. Instances come from the inflate overloads, which inflate
 * R.layout.main_item_ai_my_task_v2, or from bind on a view already inflated from that layout. Each
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. Every field is final and set once by the constructor, so callers read the views and
 * fill them directly.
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
 * Base type for the main_item_ai_my_task_v2 layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiMyTaskV2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCopy;

  @NonNull
  public final android.widget.ImageView ivPrev;

  @NonNull
  public final android.widget.ProgressBar pbCircle;

  @NonNull
  public final android.widget.ProgressBar pbHorizion;

  @NonNull
  public final android.widget.TextView tvClick;

  @NonNull
  public final android.widget.TextView tvIdContent;

  @NonNull
  public final android.widget.TextView tvState;

  @NonNull
  public final android.widget.TextView tvTag1;

  @NonNull
  public final android.widget.TextView tvTag2;

  @NonNull
  public final android.widget.TextView tvTag3;

  @NonNull
  public final android.widget.TextView tvTag4;

  @NonNull
  public final android.widget.TextView tvTimeContent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters come in field order, and each one is stored unchanged. A caller building this from
   * a view array must cast each slot to the type and position given here.
   */
  protected MainItemAiMyTaskV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCopy,
      android.widget.ImageView ivPrev,
      android.widget.ProgressBar pbCircle,
      android.widget.ProgressBar pbHorizion,
      android.widget.TextView tvClick,
      android.widget.TextView tvIdContent,
      android.widget.TextView tvState,
      android.widget.TextView tvTag1,
      android.widget.TextView tvTag2,
      android.widget.TextView tvTag3,
      android.widget.TextView tvTag4,
      android.widget.TextView tvTimeContent,
      android.widget.TextView tvTitle) {
    // _localFieldCount is the number of observed fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.ivPrev = ivPrev;
    this.pbCircle = pbCircle;
    this.pbHorizion = pbHorizion;
    this.tvClick = tvClick;
    this.tvIdContent = tvIdContent;
    this.tvState = tvState;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.tvTimeContent = tvTimeContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemAiMyTaskV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiMyTaskV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the view comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiMyTaskV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; inflateInternal inflates the layout id with component and casts the
    // result to this type.
    return ViewDataBinding.<MainItemAiMyTaskV2Binding>inflateInternal(inflater, R.layout.main_item_ai_my_task_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiMyTaskV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached and can be added later.
    return ViewDataBinding.<MainItemAiMyTaskV2Binding>inflateInternal(inflater, R.layout.main_item_ai_my_task_v2, null, false, component);
  }

  public static MainItemAiMyTaskV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiMyTaskV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to main_item_ai_my_task_v2, the layout id passed along
    // here.
    return (MainItemAiMyTaskV2Binding)bind(component, view, R.layout.main_item_ai_my_task_v2);
  }
}
