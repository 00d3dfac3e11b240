/*
 * Declares the typed view handles for the main_fragment_make_v2 layout and the static ways to
 * create them. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads end in the inherited bind(component, view, layoutId), so an instance
 * always comes from the data binding library, never from direct construction. The constructor
 * takes the looked-up views in a fixed order and stores each one in a matching public final field.
 * Callers then reach views through these fields rather than through findViewById.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;

/**
 * The class is abstract and its constructor is protected. The static factories therefore return
 * whatever concrete binding the library registers for this layout, such as
 * MainFragmentMakeV2BindingImpl.
 */
public abstract class MainFragmentMakeV2Binding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the array of views found by id. For
   * example, aiImage receives the view that the implementation's id table places in slot 18
   * (R.id.ai_image).
   */
  @NonNull
  public final BLLinearLayout aiImage;

  @NonNull
  public final BLLinearLayout aiImgVideo;

  @NonNull
  public final BLLinearLayout aiOneClickVideo;

  @NonNull
  public final BLLinearLayout aiText;

  @NonNull
  public final BLLinearLayout aiTextVideo;

  @NonNull
  public final BLView anchorCover;

  @NonNull
  public final LinearLayout commonToolsGrid;

  @NonNull
  public final BLLinearLayout dramaTool;

  @NonNull
  public final LottieAnimationView ivLottieAnim;

  @NonNull
  public final LinearLayout level1Func;

  @NonNull
  public final ConstraintLayout level2Func;

  @NonNull
  public final ConstraintLayout level3Func;

  @NonNull
  public final ConstraintLayout mainCollapsing;

  @NonNull
  public final ConstraintLayout makeTopBg;

  @NonNull
  public final TextView makeTopMajor;

  @NonNull
  public final TextView makeTopMinor;

  @NonNull
  public final BLLinearLayout playletTool;

  @NonNull
  public final BLLinearLayout sellerTool;

  @NonNull
  public final TextView sellerToolTitle;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final LinearLayout toolAiAccount;

  @NonNull
  public final LinearLayout toolOriginalAssistant;

  @NonNull
  public final LinearLayout toolPip;

  @NonNull
  public final LinearLayout toolSellStreamer;

  @NonNull
  public final LinearLayout toolSubtitleAdjust;

  @NonNull
  public final LinearLayout toolSubtitleRecognition;

  @NonNull
  public final LinearLayout toolSuperMashup;

  @NonNull
  public final LinearLayout toolVideoExtract;

  @NonNull
  public final LinearLayout toolVideoMd5;

  @NonNull
  public final LinearLayout toolVideoMirror;

  @NonNull
  public final LinearLayout toolVideoToScript;

  @NonNull
  public final LinearLayout toolVocalSeparation;

  @NonNull
  public final TextView tvCommonTools;

  @NonNull
  public final BLLinearLayout tweetTool;

  @NonNull
  public final TextView videoCommentaryTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 0. The view parameters are positional, so their order must match the argument order in
   * the subclass's super call exactly, or views are cast to the wrong field.
   */
  protected MainFragmentMakeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout aiImage, BLLinearLayout aiImgVideo, BLLinearLayout aiOneClickVideo,
      BLLinearLayout aiText, BLLinearLayout aiTextVideo, BLView anchorCover,
      LinearLayout commonToolsGrid, BLLinearLayout dramaTool, LottieAnimationView ivLottieAnim,
      LinearLayout level1Func, ConstraintLayout level2Func, ConstraintLayout level3Func,
      ConstraintLayout mainCollapsing, ConstraintLayout makeTopBg, TextView makeTopMajor,
      TextView makeTopMinor, BLLinearLayout playletTool, BLLinearLayout sellerTool,
      TextView sellerToolTitle, TextView tipTitle, LinearLayout toolAiAccount,
      LinearLayout toolOriginalAssistant, LinearLayout toolPip, LinearLayout toolSellStreamer,
      LinearLayout toolSubtitleAdjust, LinearLayout toolSubtitleRecognition,
      LinearLayout toolSuperMashup, LinearLayout toolVideoExtract, LinearLayout toolVideoMd5,
      LinearLayout toolVideoMirror, LinearLayout toolVideoToScript,
      LinearLayout toolVocalSeparation, TextView tvCommonTools, BLLinearLayout tweetTool,
      TextView videoCommentaryTitle) {
    // The base constructor must run first, because Java requires super before any field
    // assignment. It records the root view and the binding component used by later rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiImage = aiImage;
    this.aiImgVideo = aiImgVideo;
    this.aiOneClickVideo = aiOneClickVideo;
    this.aiText = aiText;
    this.aiTextVideo = aiTextVideo;
    this.anchorCover = anchorCover;
    this.commonToolsGrid = commonToolsGrid;
    this.dramaTool = dramaTool;
    this.ivLottieAnim = ivLottieAnim;
    this.level1Func = level1Func;
    this.level2Func = level2Func;
    this.level3Func = level3Func;
    this.mainCollapsing = mainCollapsing;
    this.makeTopBg = makeTopBg;
    this.makeTopMajor = makeTopMajor;
    this.makeTopMinor = makeTopMinor;
    this.playletTool = playletTool;
    this.sellerTool = sellerTool;
    this.sellerToolTitle = sellerToolTitle;
    this.tipTitle = tipTitle;
    this.toolAiAccount = toolAiAccount;
    this.toolOriginalAssistant = toolOriginalAssistant;
    this.toolPip = toolPip;
    this.toolSellStreamer = toolSellStreamer;
    this.toolSubtitleAdjust = toolSubtitleAdjust;
    this.toolSubtitleRecognition = toolSubtitleRecognition;
    this.toolSuperMashup = toolSuperMashup;
    this.toolVideoExtract = toolVideoExtract;
    this.toolVideoMd5 = toolVideoMd5;
    this.toolVideoMirror = toolVideoMirror;
    this.toolVideoToScript = toolVideoToScript;
    this.toolVocalSeparation = toolVocalSeparation;
    this.tvCommonTools = tvCommonTools;
    this.tweetTool = tweetTool;
    this.videoCommentaryTitle = videoCommentaryTitle;
  }

  @NonNull
  public static MainFragmentMakeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload. That overload
    // inflates with no parent and attachToRoot false, so the returned root is not added to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMakeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the caller's parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMakeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_fragment_make_v2 and returns the binding for the new
    // root. Following LayoutInflater rules, a non-null root supplies layout params, and
    // attachToRoot true also adds the view to that root.
    return ViewDataBinding.<MainFragmentMakeV2Binding>inflateInternal(inflater, R.layout.main_fragment_make_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentMakeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's own root layout parameters have no
    // parent to resolve against.
    return ViewDataBinding.<MainFragmentMakeV2Binding>inflateInternal(inflater, R.layout.main_fragment_make_v2, null, false, component);
  }

  public static MainFragmentMakeV2Binding bind(@NonNull View view) {
    // Expects a view that was inflated from main_fragment_make_v2. The default component is passed
    // along to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMakeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up or creates the binding for this layout id on the given view. The
    // cast holds because the layout id is fixed to main_fragment_make_v2.
    return (MainFragmentMakeV2Binding)bind(component, view, R.layout.main_fragment_make_v2);
  }
}
