/*
 * Holds direct references to the views of the high_burning_act_aihot_video layout and offers
 * static entry points that either inflate that layout or attach to a view tree already inflated
 * from it. The overloads without a component argument fill in DataBindingUtil's default component
 * and fall through to the deprecated overloads. Those pass the layout resource id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library builds the concrete
 * subclass registered for that id. That subclass finds each view and passes it to the protected
 * constructor, so every public field is set before a caller gets the binding.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.high_burning_cutting.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Screen code reads these public fields instead of calling findViewById. Field names follow the
 * view ids in camel case, so rl_video becomes rlVideo.
 */
public abstract class HighBurningActAihotVideoBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and keeps pointing at the same view for the
   * life of the binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView durationCount;

  @NonNull
  public final TextView inputDurationHint;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivCreateBg;

  @NonNull
  public final ConstraintLayout layoutCreate;

  @NonNull
  public final BLLinearLayout layoutCreateTxt;

  @NonNull
  public final LinearLayout llImportVideo;

  @NonNull
  public final BLLinearLayout llSelectEmbedVideo;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final TextView tvClearEmbedVideo;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEmbedVideoStatus;

  @NonNull
  public final BLTextView tvLink;

  @NonNull
  public final BLTextView tvLocalVideo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RecyclerView videoList;

  /**
   * The view parameters after _localFieldCount are in alphabetical order of field name, and the
   * subclass passes its views in exactly that order. Many of them are plain TextViews, so swapping
   * two of those still compiles but wires each field to the wrong view. The shown subclass passes
   * 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected HighBurningActAihotVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clBottom, TextView durationCount,
      TextView inputDurationHint, ImageView ivChoose, ImageView ivCreateBg,
      ConstraintLayout layoutCreate, BLLinearLayout layoutCreateTxt, LinearLayout llImportVideo,
      BLLinearLayout llSelectEmbedVideo, RelativeLayout rlVideo, TextView tvAiService,
      TextView tvClearEmbedVideo, TextView tvCreate, TextView tvEmbedVideoStatus, BLTextView tvLink,
      BLTextView tvLocalVideo, TextView tvPrice, LinearLayout videoLayout, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clBottom = clBottom;
    this.durationCount = durationCount;
    this.inputDurationHint = inputDurationHint;
    this.ivChoose = ivChoose;
    this.ivCreateBg = ivCreateBg;
    this.layoutCreate = layoutCreate;
    this.layoutCreateTxt = layoutCreateTxt;
    this.llImportVideo = llImportVideo;
    this.llSelectEmbedVideo = llSelectEmbedVideo;
    this.rlVideo = rlVideo;
    this.tvAiService = tvAiService;
    this.tvClearEmbedVideo = tvClearEmbedVideo;
    this.tvCreate = tvCreate;
    this.tvEmbedVideoStatus = tvEmbedVideoStatus;
    this.tvLink = tvLink;
    this.tvLocalVideo = tvLocalVideo;
    this.tvPrice = tvPrice;
    this.videoLayout = videoLayout;
    this.videoList = videoList;
  }

  @NonNull
  public static HighBurningActAihotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false, so the returned
    // root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HighBurningActAihotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params for the layout's top view. With attachToRoot
    // true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningActAihotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding registered for it, so the id
    // must match the layout the subclass is built for.
    return ViewDataBinding.<HighBurningActAihotVideoBinding>inflateInternal(inflater, R.layout.high_burning_act_aihot_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HighBurningActAihotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HighBurningActAihotVideoBinding>inflateInternal(inflater, R.layout.high_burning_act_aihot_video, null, false, component);
  }

  public static HighBurningActAihotVideoBinding bind(@NonNull View view) {
    // The view must be the top of a tree inflated from this layout, because the layout id passed
    // below selects the binding, not the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningActAihotVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighBurningActAihotVideoBinding)bind(component, view, R.layout.high_burning_act_aihot_video);
  }
}
