/*
 * Declares the single ImageView handle for main_item_ai_pose and the static ways to obtain a
 * binding. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads end
 * in ViewDataBinding.bind, both with this layout's id. Overloads without a component take
 * DataBindingUtil.getDefaultComponent.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_item_ai_pose that the code reads, each set once in the constructor.
 */
public abstract class MainItemAiPoseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  /**
   * Called by the concrete subclass with the view it mapped; ivPic is final afterwards.
   */
  protected MainItemAiPoseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  @NonNull
  public static MainItemAiPoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the new view gets layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiPoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiPoseBinding>inflateInternal(inflater, R.layout.main_item_ai_pose, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemAiPoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiPoseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, as the one-argument inflate does.
    return ViewDataBinding.<MainItemAiPoseBinding>inflateInternal(inflater, R.layout.main_item_ai_pose, null, false, component);
  }

  public static MainItemAiPoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiPoseBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must come from main_item_ai_pose.
    return (MainItemAiPoseBinding)bind(component, view, R.layout.main_item_ai_pose);
  }
}
