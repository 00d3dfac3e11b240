/*
 * Holds one typed, final reference for each named view of the main_activity_ai_video_recreate
 * layout, plus a nested binding for its included title bar, so screen code reads fields instead of
 * looking views up by id. A subclass that is not shown here finds the views and hands them to the
 * protected constructor, which stores each one once. The static inflate and bind overloads pass
 * this layout resource to the ViewDataBinding helpers. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.pribevia.haoying.main.databinding;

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

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Declared abstract, so callers get instances only through inflate or bind.
 */
public abstract class MainActivityAiVideoRecreateBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivCreateBg;

  @NonNull
  public final ConstraintLayout layoutCreate;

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
   * A framework Switch. Its checked state lives in the widget itself, and this class keeps no copy
   * of it.
   */
  @NonNull
  public final Switch switchAutoSubtitle;

  @NonNull
  public final Switch switchRemoveInvalidClip;

  /**
   * This is the same MainLayoutTitlebarBinding type used by the text-to-video binding, so helper
   * code written against it works for both screens.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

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
  public final TextView tvRole;

  @NonNull
  public final TextView tvVideoName;

  /**
   * The subclass must pass the views in exactly this order. Several neighbouring parameters share
   * a type, such as the four BLTextViews and the five LinearLayouts, so a swapped pair compiles
   * but wires each field to the wrong view.
   */
  protected MainActivityAiVideoRecreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ImageView ivCreateBg,
      ConstraintLayout layoutCreate, BLLinearLayout layoutCreateTxt, BLLinearLayout llDubRole,
      BLLinearLayout llDubSetting, LinearLayout llImportVideo, LinearLayout llImportVideoSuccess,
      LinearLayout llSettingDeduplication, LinearLayout llSettingSize,
      LinearLayout llSettingSubtitle, RelativeLayout rlVideo, Switch switchAutoSubtitle,
      Switch switchRemoveInvalidClip, MainLayoutTitlebarBinding titlebar, TextView tvAiService,
      TextView tvCreate, BLTextView tvGetMaterial, BLTextView tvGuide, BLTextView tvLink,
      BLTextView tvLocalVideo, TextView tvPrice, TextView tvReselectVideo, TextView tvRole,
      TextView tvVideoName) {
    // The base class stores the root, the component and the observer slot count before the fields
    // are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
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
    this.switchRemoveInvalidClip = switchRemoveInvalidClip;
    this.titlebar = titlebar;
    this.tvAiService = tvAiService;
    this.tvCreate = tvCreate;
    this.tvGetMaterial = tvGetMaterial;
    this.tvGuide = tvGuide;
    this.tvLink = tvLink;
    this.tvLocalVideo = tvLocalVideo;
    this.tvPrice = tvPrice;
    this.tvReselectVideo = tvReselectVideo;
    this.tvRole = tvRole;
    this.tvVideoName = tvVideoName;
  }

  @NonNull
  public static MainActivityAiVideoRecreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the default-component overload, so the root comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiVideoRecreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the new root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityAiVideoRecreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_activity_ai_video_recreate and returns the binding for it,
    // cast to this type.
    return ViewDataBinding.<MainActivityAiVideoRecreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_video_recreate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityAiVideoRecreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same path the single-argument inflate takes.
    return ViewDataBinding.<MainActivityAiVideoRecreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_video_recreate, null, false, component);
  }

  public static MainActivityAiVideoRecreateBinding bind(@NonNull View view) {
    // Not marked NonNull. It wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiVideoRecreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from main_activity_ai_video_recreate. A view from
    // another layout does not yield this binding type.
    return (MainActivityAiVideoRecreateBinding)bind(component, view, R.layout.main_activity_ai_video_recreate);
  }
}
