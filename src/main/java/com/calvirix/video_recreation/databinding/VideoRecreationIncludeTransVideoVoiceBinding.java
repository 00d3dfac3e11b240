/*
 * Provides typed fields for the nine id-bearing views of
 * R.layout.video_recreation_include_trans_video_voice and the inflate and bind entry points for
 * that layout. Two of the views are AppCompat SwitchCompat toggles, genSubtitle and aiDubSwitcher.
 * This class sets no checked state, listener, image or text on any view. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward, so every path ends in
 * ViewDataBinding.inflateInternal or bind with this one layout id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;

/**
 * Views of video_recreation_include_trans_video_voice, the translated-voice panel of the re-creation screen (captions with their style, AI dub with its voice).
 */
public abstract class VideoRecreationIncludeTransVideoVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiDubActor;

  /**
   * The layout must declare this id as a SwitchCompat; otherwise the cast in the implementing
   * constructor fails.
   */
  @NonNull
  public final SwitchCompat aiDubSwitcher;

  /**
   * Declared as an ImageView here even though it sits among the option controls; this class sets
   * no image on it.
   */
  @NonNull
  public final ImageView captionStyle;

  @NonNull
  public final TextView example;

  @NonNull
  public final SwitchCompat genSubtitle;

  @NonNull
  public final LinearLayout optionDetail;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final ImageView titleChecker;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Four view types repeat here: two TextViews, two SwitchCompats, three ImageViews and two
   * LinearLayouts. The order must therefore match slots 1 to 9 of the implementing constructor,
   * because swapping aiDubSwitcher and genSubtitle would compile and then toggle the wrong option.
   */
  protected VideoRecreationIncludeTransVideoVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aiDubActor, SwitchCompat aiDubSwitcher, ImageView captionStyle, TextView example, SwitchCompat genSubtitle, LinearLayout optionDetail, ImageView titleArrow, ImageView titleChecker, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiDubActor = aiDubActor;
    this.aiDubSwitcher = aiDubSwitcher;
    this.captionStyle = captionStyle;
    this.example = example;
    this.genSubtitle = genSubtitle;
    this.optionDetail = optionDetail;
    this.titleArrow = titleArrow;
    this.titleChecker = titleChecker;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static VideoRecreationIncludeTransVideoVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationIncludeTransVideoVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true, the
    // inflated tree is added to root.
    return ViewDataBinding.<VideoRecreationIncludeTransVideoVoiceBinding>inflateInternal(inflater, R.layout.video_recreation_include_trans_video_voice, root, attachToRoot, component);
  }

  @NonNull
  public static VideoRecreationIncludeTransVideoVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationIncludeTransVideoVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the returned root has no layout parameters from a container
    // yet.
    return ViewDataBinding.<VideoRecreationIncludeTransVideoVoiceBinding>inflateInternal(inflater, R.layout.video_recreation_include_trans_video_voice, null, false, component);
  }

  public static VideoRecreationIncludeTransVideoVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationIncludeTransVideoVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, because the helper's result
    // is cast to this binding type.
    return (VideoRecreationIncludeTransVideoVoiceBinding)bind(component, view, R.layout.video_recreation_include_trans_video_voice);
  }
}
