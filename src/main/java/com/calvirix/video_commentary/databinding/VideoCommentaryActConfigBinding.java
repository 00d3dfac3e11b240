/*
 * Typed handle for the video_commentary_act_config layout: an abstract data-binding class that
 * keeps one final reference for each identified view in that layout. A concrete subclass finds the
 * views and passes them to the protected constructor, which stores them once; after that the
 * fields never change, so a binding stays tied to the view tree it was built from. Callers get an
 * instance from the static inflate or bind factories, which all pass this layout's id to
 * ViewDataBinding's inflateInternal or bind. They then reach views as fields such as tvCreate or
 * switchAutoSubtitle instead of calling findViewById.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Kept abstract so the generated Impl subclass can locate each view and hand it in; the fields
 * here hold references only and carry no binding logic.
 */
public abstract class VideoCommentaryActConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final BLTextView guide;

  @NonNull
  public final TextView inputDurationHint;

  @NonNull
  public final ImageView ivCreateBg;

  @NonNull
  public final ConstraintLayout layoutCreate;

  /**
   * BLLinearLayout and BLTextView come from the com.noober.background library, so the layout must
   * keep using those exact view classes or the Impl's casts fail at runtime.
   */
  @NonNull
  public final BLLinearLayout layoutCreateTxt;

  @NonNull
  public final BLLinearLayout llDubRole;

  @NonNull
  public final BLLinearLayout llDubSetting;

  @NonNull
  public final LinearLayout llImportVideo;

  @NonNull
  public final LinearLayout llImportVideoSuccess;

  @NonNull
  public final LinearLayout llSettingDeduplication;

  @NonNull
  public final LinearLayout llSettingSize;

  @NonNull
  public final LinearLayout llSettingSubtitle;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Declared as the platform android.widget.Switch, so the checked state is read and set through
   * that class's API.
   */
  @NonNull
  public final Switch switchAutoSubtitle;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final BLTextView tvGetMaterial;

  @NonNull
  public final BLTextView tvLink;

  @NonNull
  public final BLTextView tvLocalVideo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReselectVideo;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Parameters follow the same alphabetical order as the fields, and the Impl must pass views in
   * exactly this order; several share a type (TextView, BLTextView, LinearLayout), so a swap would
   * still compile but wire the wrong view to a field.
   */
  protected VideoCommentaryActConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clBottom, BLTextView guide, TextView inputDurationHint,
      ImageView ivCreateBg, ConstraintLayout layoutCreate, BLLinearLayout layoutCreateTxt,
      BLLinearLayout llDubRole, BLLinearLayout llDubSetting, LinearLayout llImportVideo,
      LinearLayout llImportVideoSuccess, LinearLayout llSettingDeduplication,
      LinearLayout llSettingSize, LinearLayout llSettingSubtitle, RelativeLayout rlVideo,
      Switch switchAutoSubtitle, TextView tvAiService, TextView tvCreate, BLTextView tvGetMaterial,
      BLTextView tvLink, BLTextView tvLocalVideo, TextView tvPrice, TextView tvReselectVideo,
      TextView tvRole, TextView tvVideoName) {
    // _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clBottom = clBottom;
    this.guide = guide;
    this.inputDurationHint = inputDurationHint;
    this.ivCreateBg = ivCreateBg;
    this.layoutCreate = layoutCreate;
    this.layoutCreateTxt = layoutCreateTxt;
    this.llDubRole = llDubRole;
    this.llDubSetting = llDubSetting;
    this.llImportVideo = llImportVideo;
    this.llImportVideoSuccess = llImportVideoSuccess;
    this.llSettingDeduplication = llSettingDeduplication;
    this.llSettingSize = llSettingSize;
    this.llSettingSubtitle = llSettingSubtitle;
    this.rlVideo = rlVideo;
    this.switchAutoSubtitle = switchAutoSubtitle;
    this.tvAiService = tvAiService;
    this.tvCreate = tvCreate;
    this.tvGetMaterial = tvGetMaterial;
    this.tvLink = tvLink;
    this.tvLocalVideo = tvLocalVideo;
    this.tvPrice = tvPrice;
    this.tvReselectVideo = tvReselectVideo;
    this.tvRole = tvRole;
    this.tvVideoName = tvVideoName;
  }

  /**
   * Binds a view that is already inflated, using DataBindingUtil's default component; the view is
   * expected to be the root of video_commentary_act_config.
   */
  public static VideoCommentaryActConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static VideoCommentaryActConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly; the non-deprecated ones forward to
   * them with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static VideoCommentaryActConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VideoCommentaryActConfigBinding)bind(component, view, R.layout.video_commentary_act_config);
  }

  @Deprecated
  @NonNull
  public static VideoCommentaryActConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoCommentaryActConfigBinding)inflateInternal(inflater, R.layout.video_commentary_act_config, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets its layout params only when it
   * is added to a parent, for example through setContentView(getRoot()).
   */
  @NonNull
  public static VideoCommentaryActConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoCommentaryActConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VideoCommentaryActConfigBinding)inflateInternal(inflater, R.layout.video_commentary_act_config, null, false, component);
  }
}
