/*
 * Provides typed fields for the six id-bearing views of
 * R.layout.video_recreation_include_smart_remove_word and the standard inflate and bind entry
 * points for that layout. Besides the example text, the only detail view is the removeSubtitleType
 * TextView, and nothing here writes to it or to any other view. Calls without a component use
 * DataBindingUtil.getDefaultComponent(), so every path reaches ViewDataBinding's helpers with the
 * same layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;

/**
 * Views of video_recreation_include_smart_remove_word, the subtitle-area erase panel of the re-creation screen.
 */
public abstract class VideoRecreationIncludeSmartRemoveWordBinding extends ViewDataBinding {
  @NonNull
  public final TextView example;

  @NonNull
  public final LinearLayout optionDetail;

  /**
   * This is a plain TextView; nothing in this class sets its text or a listener.
   */
  @NonNull
  public final TextView removeSubtitleType;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final ImageView titleChecker;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The two TextViews, the two LinearLayouts and the two ImageViews each share a type, so this
   * order must match the implementing constructor's slots 1 to 6, or views are swapped with no
   * compile error.
   */
  protected VideoRecreationIncludeSmartRemoveWordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView example, LinearLayout optionDetail, TextView removeSubtitleType, ImageView titleArrow, ImageView titleChecker, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.example = example;
    this.optionDetail = optionDetail;
    this.removeSubtitleType = removeSubtitleType;
    this.titleArrow = titleArrow;
    this.titleChecker = titleChecker;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static VideoRecreationIncludeSmartRemoveWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationIncludeSmartRemoveWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the new
    // tree is added to it.
    return ViewDataBinding.<VideoRecreationIncludeSmartRemoveWordBinding>inflateInternal(inflater, R.layout.video_recreation_include_smart_remove_word, root, attachToRoot, component);
  }

  @NonNull
  public static VideoRecreationIncludeSmartRemoveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationIncludeSmartRemoveWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters come from no container.
    return ViewDataBinding.<VideoRecreationIncludeSmartRemoveWordBinding>inflateInternal(inflater, R.layout.video_recreation_include_smart_remove_word, null, false, component);
  }

  public static VideoRecreationIncludeSmartRemoveWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationIncludeSmartRemoveWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, since the result is cast to
    // this binding type.
    return (VideoRecreationIncludeSmartRemoveWordBinding)bind(component, view, R.layout.video_recreation_include_smart_remove_word);
  }
}
