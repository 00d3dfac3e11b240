/*
 * Declares typed references to the views of main_fragment_kwjj_make_v2 and a slot for the
 * make-screen view model, plus static factories that inflate or bind that layout. Callers use
 * inflate, with or without a parent, or bind on an existing view. Each of these passes the default
 * component from DataBindingUtil to ViewDataBinding, which builds the concrete subclass. That
 * subclass fills the final view fields through the protected constructor and implements
 * setMakeModel, and getMakeModel reads the stored model back.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.HomeMakeViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;

public abstract class MainFragmentKwjjMakeV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView aiCreationImage;

  @NonNull
  public final TextView aiCreationMajorText;

  @NonNull
  public final TextView aiCreationMinorText;

  @NonNull
  public final BLConstraintLayout aiHotVideoLayout;

  @NonNull
  public final BLLinearLayout aiImage;

  @NonNull
  public final BLLinearLayout aiImgVideo;

  @NonNull
  public final BLLinearLayout aiMusic;

  @NonNull
  public final BLLinearLayout aiText;

  @NonNull
  public final BLLinearLayout aiTextVideo;

  @NonNull
  public final BLView anchorCover;

  @NonNull
  public final LottieAnimationView ivLottieAnim;

  @NonNull
  public final ConstraintLayout level3Func;

  @NonNull
  public final LinearLayout level4Func;

  @NonNull
  public final ConstraintLayout mainCollapsing;

  @NonNull
  public final ConstraintLayout makeTopBg;

  @NonNull
  public final TextView makeTopMajor;

  @NonNull
  public final TextView makeTopMinor;

  @NonNull
  public final BLLinearLayout originalHelperLayout;

  @NonNull
  public final BLLinearLayout sellGoods;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final TextView videoCommentaryTitle;

  @Bindable
  protected HomeMakeViewModel mMakeModel;

  /**
   * Takes views the subclass has already located, and _localFieldCount is passed on to
   * ViewDataBinding as the number of observable fields it tracks. Arguments map to fields purely
   * by position, so any change to this parameter list must be matched by the subclass's casts, or
   * views land in the wrong fields.
   */
  protected MainFragmentKwjjMakeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiCreationImage, TextView aiCreationMajorText, TextView aiCreationMinorText,
      BLConstraintLayout aiHotVideoLayout, BLLinearLayout aiImage, BLLinearLayout aiImgVideo,
      BLLinearLayout aiMusic, BLLinearLayout aiText, BLLinearLayout aiTextVideo,
      BLView anchorCover, LottieAnimationView ivLottieAnim, ConstraintLayout level3Func,
      LinearLayout level4Func, ConstraintLayout mainCollapsing, ConstraintLayout makeTopBg,
      TextView makeTopMajor, TextView makeTopMinor, BLLinearLayout originalHelperLayout,
      BLLinearLayout sellGoods, TextView tipTitle, TextView videoCommentaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCreationImage = aiCreationImage;
    this.aiCreationMajorText = aiCreationMajorText;
    this.aiCreationMinorText = aiCreationMinorText;
    this.aiHotVideoLayout = aiHotVideoLayout;
    this.aiImage = aiImage;
    this.aiImgVideo = aiImgVideo;
    this.aiMusic = aiMusic;
    this.aiText = aiText;
    this.aiTextVideo = aiTextVideo;
    this.anchorCover = anchorCover;
    this.ivLottieAnim = ivLottieAnim;
    this.level3Func = level3Func;
    this.level4Func = level4Func;
    this.mainCollapsing = mainCollapsing;
    this.makeTopBg = makeTopBg;
    this.makeTopMajor = makeTopMajor;
    this.makeTopMinor = makeTopMinor;
    this.originalHelperLayout = originalHelperLayout;
    this.sellGoods = sellGoods;
    this.tipTitle = tipTitle;
    this.videoCommentaryTitle = videoCommentaryTitle;
  }

  /**
   * Left abstract so the subclass decides how storing the model affects its dirty flags.
   */
  public abstract void setMakeModel(@Nullable HomeMakeViewModel makeModel);

  @Nullable
  public HomeMakeViewModel getMakeModel() {
    return mMakeModel;
  }

  @NonNull
  public static MainFragmentKwjjMakeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentKwjjMakeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentKwjjMakeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned binding's root is detached and
    // the caller must add it to a view tree.
    return ViewDataBinding.<MainFragmentKwjjMakeV2Binding>inflateInternal(inflater, R.layout.main_fragment_kwjj_make_v2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentKwjjMakeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, and the binding still refers to
    // the layout's own root view.
    return ViewDataBinding.<MainFragmentKwjjMakeV2Binding>inflateInternal(inflater, R.layout.main_fragment_kwjj_make_v2, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from main_fragment_kwjj_make_v2, using the default
   * component.
   */
  public static MainFragmentKwjjMakeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentKwjjMakeV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the library to this type.
    return (MainFragmentKwjjMakeV2Binding)bind(component, view, R.layout.main_fragment_kwjj_make_v2);
  }
}
