/*
 * Gives typed access to the main_item_ai_my_task layout through a picture, a status text and a
 * title text. Instances come from the inflate overloads, which inflate
 * R.layout.main_item_ai_my_task, or from bind on a view already inflated from it. Each overload
 * without a component forwards DataBindingUtil.getDefaultComponent(). The fields are set once in
 * the constructor and hold the views the caller fills.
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
 * Base type for the main_item_ai_my_task layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiMyTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters come in the order ivPic, tvStatus, tvTitle. This differs from the slot order in the
   * concrete class, which casts to match.
   */
  protected MainItemAiMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPic,
      android.widget.TextView tvStatus,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemAiMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the view comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; inflateInternal inflates the layout id with component and casts the
    // result.
    return ViewDataBinding.<MainItemAiMyTaskBinding>inflateInternal(inflater, R.layout.main_item_ai_my_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<MainItemAiMyTaskBinding>inflateInternal(inflater, R.layout.main_item_ai_my_task, null, false, component);
  }

  public static MainItemAiMyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiMyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to main_item_ai_my_task, the layout id passed along here.
    return (MainItemAiMyTaskBinding)bind(component, view, R.layout.main_item_ai_my_task);
  }
}
