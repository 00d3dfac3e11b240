/*
 * Provides typed final fields for the seven id-bearing views of
 * R.layout.video_recreation_include_smart_dup, along with the inflate and bind entry points for
 * that layout. Two of the fields are RecyclerViews, singleChoiceList and multiChoiceList. Nothing
 * in this class sets an adapter, listener or text on any view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on, so every path reaches ViewDataBinding with the same
 * layout id.
 */
package com.calvirix.video_recreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;

/**
 * Views of video_recreation_include_smart_dup, the smart de-duplication panel of the re-creation screen (one template, several options).
 */
public abstract class VideoRecreationIncludeSmartDupBinding extends ViewDataBinding {
  @NonNull
  public final TextView example;

  /**
   * This class attaches no adapter or layout manager to either RecyclerView.
   */
  @NonNull
  public final RecyclerView multiChoiceList;

  @NonNull
  public final LinearLayout optionDetail;

  @NonNull
  public final RecyclerView singleChoiceList;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final ImageView titleChecker;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The argument order must match the implementing constructor, which passes slots 1 to 7 of its
   * bindings array in this order. Swapping two views of the same type, such as the two
   * RecyclerViews or the two ImageViews, would compile and still mix them up.
   */
  protected VideoRecreationIncludeSmartDupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView example, RecyclerView multiChoiceList, LinearLayout optionDetail, RecyclerView singleChoiceList, ImageView titleArrow, ImageView titleChecker, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.example = example;
    this.multiChoiceList = multiChoiceList;
    this.optionDetail = optionDetail;
    this.singleChoiceList = singleChoiceList;
    this.titleArrow = titleArrow;
    this.titleChecker = titleChecker;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static VideoRecreationIncludeSmartDupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationIncludeSmartDupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, it only lends layout parameters; with true, the
    // inflated tree is added to root.
    return ViewDataBinding.<VideoRecreationIncludeSmartDupBinding>inflateInternal(inflater, R.layout.video_recreation_include_smart_dup, root, attachToRoot, component);
  }

  @NonNull
  public static VideoRecreationIncludeSmartDupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationIncludeSmartDupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout parameters until a
    // container adds it.
    return ViewDataBinding.<VideoRecreationIncludeSmartDupBinding>inflateInternal(inflater, R.layout.video_recreation_include_smart_dup, null, false, component);
  }

  public static VideoRecreationIncludeSmartDupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationIncludeSmartDupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout; the cast relies on the helper
    // returning this binding type for that id.
    return (VideoRecreationIncludeSmartDupBinding)bind(component, view, R.layout.video_recreation_include_smart_dup);
  }
}
