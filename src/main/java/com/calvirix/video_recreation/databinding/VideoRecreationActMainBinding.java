/*
 * Exposes the views of the video_recreation_act_main layout as public final fields and supplies
 * the inflate and bind entry points that create them. The constructor takes every view, plus the
 * bindings of three included layouts, in one fixed order. A subclass must pass its arguments in
 * that order. If it does not, fields receive the wrong objects: a cast fails at runtime or, for
 * two views of the same type, nothing fails at all. Inflate and bind go through ViewDataBinding
 * with the R.layout.video_recreation_act_main id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvirix.video_recreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;
import com.meicam.sdk.NvsLiveWindow;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class VideoRecreationActMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView anchorWarning;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView inputDurationHint;

  @NonNull
  public final ImageView ivCreateBg;

  @NonNull
  public final ConstraintLayout layoutCreate;

  @NonNull
  public final BLLinearLayout layoutCreateTxt;

  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final LinearLayout llImportVideo;

  @NonNull
  public final LinearLayout llImportVideoSuccess;

  @NonNull
  public final TextView priceHint;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * This is the child binding of an included layout, not a view. Its views are reached through its
   * own fields, and the implementation forwards invalidation, pending checks and the lifecycle
   * owner to it.
   */
  @NonNull
  public final VideoRecreationIncludeSmartDupBinding smartDup;

  @NonNull
  public final VideoRecreationIncludeSmartRemoveWordBinding smartRemoveSubtitle;

  @NonNull
  public final FrameLayout titlebar;

  @NonNull
  public final VideoRecreationIncludeTransVideoVoiceBinding transVideoVoice;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final BLTextView tvGetMaterial;

  @NonNull
  public final BLTextView tvGuide;

  @NonNull
  public final BLTextView tvLink;

  @NonNull
  public final BLTextView tvLocalVideo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReselectVideo;

  @NonNull
  public final TextView tvVideoName;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the implementation passes
   * 3, one for each included binding.
   */
  protected VideoRecreationActMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView anchorWarning, ImageView back, TextView inputDurationHint,
      ImageView ivCreateBg, ConstraintLayout layoutCreate, BLLinearLayout layoutCreateTxt,
      NvsLiveWindow liveWindow, LinearLayout llImportVideo, LinearLayout llImportVideoSuccess,
      TextView priceHint, RelativeLayout rlVideo, VideoRecreationIncludeSmartDupBinding smartDup,
      VideoRecreationIncludeSmartRemoveWordBinding smartRemoveSubtitle, FrameLayout titlebar,
      VideoRecreationIncludeTransVideoVoiceBinding transVideoVoice, TextView tvAiService,
      TextView tvCreate, BLTextView tvGetMaterial, BLTextView tvGuide, BLTextView tvLink,
      BLTextView tvLocalVideo, TextView tvPrice, TextView tvReselectVideo, TextView tvVideoName) {
    // The base constructor runs first, so none of the fields below is set while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorWarning = anchorWarning;
    this.back = back;
    this.inputDurationHint = inputDurationHint;
    this.ivCreateBg = ivCreateBg;
    this.layoutCreate = layoutCreate;
    this.layoutCreateTxt = layoutCreateTxt;
    this.liveWindow = liveWindow;
    this.llImportVideo = llImportVideo;
    this.llImportVideoSuccess = llImportVideoSuccess;
    this.priceHint = priceHint;
    this.rlVideo = rlVideo;
    this.smartDup = smartDup;
    this.smartRemoveSubtitle = smartRemoveSubtitle;
    this.titlebar = titlebar;
    this.transVideoVoice = transVideoVoice;
    this.tvAiService = tvAiService;
    this.tvCreate = tvCreate;
    this.tvGetMaterial = tvGetMaterial;
    this.tvGuide = tvGuide;
    this.tvLink = tvLink;
    this.tvLocalVideo = tvLocalVideo;
    this.tvPrice = tvPrice;
    this.tvReselectVideo = tvReselectVideo;
    this.tvVideoName = tvVideoName;
  }

  @NonNull
  public static VideoRecreationActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers who never set one still get a component, then
    // falls through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoRecreationActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRecreationActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root is used only
    // for layout parameters. A null root with false, as in the two-argument path, leaves the view
    // detached.
    return ViewDataBinding.<VideoRecreationActMainBinding>inflateInternal(inflater, R.layout.video_recreation_act_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoRecreationActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoRecreationActMainBinding>inflateInternal(inflater, R.layout.video_recreation_act_main, null, false, component);
  }

  public static VideoRecreationActMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the base bind looks up the binding
    // by that layout id.
    return (VideoRecreationActMainBinding)bind(component, view, R.layout.video_recreation_act_main);
  }
}
