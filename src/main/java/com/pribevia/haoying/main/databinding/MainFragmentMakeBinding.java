/*
 * Declares the typed view holder for the main_fragment_make layout: one public final reference per
 * view that carries an id, plus a nullable HomeMakeViewModel variable. The static inflate and bind
 * factories hand the layout resource to ViewDataBinding, which creates the concrete binding and
 * passes the views it found into the protected constructor. Callers get an instance through those
 * factories, can use the view fields as soon as a factory returns, and then call setMakeModel to
 * attach a model.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.HomeMakeViewModel;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * Abstract because variable handling through setMakeModel lives in the subclass; the view fields
 * are assigned once in the constructor and cannot be reassigned.
 */
public abstract class MainFragmentMakeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLiving;

  @NonNull
  public final ImageView contactService;

  @NonNull
  public final RelativeLayout deWeight;

  @NonNull
  public final TextView dupTitle;

  @NonNull
  public final FrameLayout flWorks;

  @NonNull
  public final RelativeLayout highBurning;

  @NonNull
  public final TextView highBurningTitle;

  @NonNull
  public final RelativeLayout image2Video;

  @NonNull
  public final TextView image2VideoTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCloseLiving;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutTop;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final LinearLayout mainFunLayout;

  @NonNull
  public final ImageView musicGenerate;

  @NonNull
  public final LinearLayout originalHelperLayout;

  @NonNull
  public final FrameLayout pandaAnimLayout;

  @NonNull
  public final RelativeLayout sellGoods;

  @NonNull
  public final TextView sellGoodsTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final XBanner topBanner;

  @NonNull
  public final ImageView tvOpenVip;

  @NonNull
  public final RelativeLayout videoCommentary;

  @NonNull
  public final TextView videoCommentaryTitle;

  @NonNull
  public final VideoView videoLiving;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final RelativeLayout wallpaper;

  @NonNull
  public final TextView wallpaperTitle;

  @Bindable
  protected HomeMakeViewModel mMakeModel;

  /**
   * Views arrive in alphabetical order of the field names, while the subclass supplies each one
   * from its own index in the mapped bindings array. Reordering these parameters therefore needs
   * the matching change in that cast list. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected MainFragmentMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLiving, ImageView contactService, RelativeLayout deWeight, TextView dupTitle,
      FrameLayout flWorks, RelativeLayout highBurning, TextView highBurningTitle,
      RelativeLayout image2Video, TextView image2VideoTitle, ImageView ivBg, ImageView ivCloseLiving,
      View layoutTop, LinearLayout llFunc, ContentLoadingProgressBar loading,
      CollapsingToolbarLayout mainCollapsing, LinearLayout mainFunLayout, ImageView musicGenerate,
      LinearLayout originalHelperLayout, FrameLayout pandaAnimLayout, RelativeLayout sellGoods,
      TextView sellGoodsTitle, TabLayout tab, XBanner topBanner, ImageView tvOpenVip,
      RelativeLayout videoCommentary, TextView videoCommentaryTitle, VideoView videoLiving,
      ViewPager2 viewpager, RelativeLayout wallpaper, TextView wallpaperTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLiving = clLiving;
    this.contactService = contactService;
    this.deWeight = deWeight;
    this.dupTitle = dupTitle;
    this.flWorks = flWorks;
    this.highBurning = highBurning;
    this.highBurningTitle = highBurningTitle;
    this.image2Video = image2Video;
    this.image2VideoTitle = image2VideoTitle;
    this.ivBg = ivBg;
    this.ivCloseLiving = ivCloseLiving;
    this.layoutTop = layoutTop;
    this.llFunc = llFunc;
    this.loading = loading;
    this.mainCollapsing = mainCollapsing;
    this.mainFunLayout = mainFunLayout;
    this.musicGenerate = musicGenerate;
    this.originalHelperLayout = originalHelperLayout;
    this.pandaAnimLayout = pandaAnimLayout;
    this.sellGoods = sellGoods;
    this.sellGoodsTitle = sellGoodsTitle;
    this.tab = tab;
    this.topBanner = topBanner;
    this.tvOpenVip = tvOpenVip;
    this.videoCommentary = videoCommentary;
    this.videoCommentaryTitle = videoCommentaryTitle;
    this.videoLiving = videoLiving;
    this.viewpager = viewpager;
    this.wallpaper = wallpaper;
    this.wallpaperTitle = wallpaperTitle;
  }

  /**
   * Implemented by the subclass, which stores the model in mMakeModel.
   */
  public abstract void setMakeModel(@Nullable HomeMakeViewModel makeModel);

  /**
   * Returns whatever setMakeModel last stored, or null before the first call.
   */
  @Nullable
  public HomeMakeViewModel getMakeModel() {
    return mMakeModel;
  }

  /**
   * Inflates main_fragment_make with the default binding component. root supplies layout
   * parameters, and when attachToRoot is true it also becomes the parent of the inflated view.
   */
  @NonNull
  public static MainFragmentMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that lets the caller pass a specific binding component. The non-deprecated inflate
   * methods funnel into this one or into its root-less sibling.
   */
  @Deprecated
  @NonNull
  public static MainFragmentMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMakeBinding>inflateInternal(inflater, R.layout.main_fragment_make, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root gets no container layout parameters until it
   * is added to one.
   */
  @NonNull
  public static MainFragmentMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attachToRoot, which makes it the root-less form of the
   * four-argument call.
   */
  @Deprecated
  @NonNull
  public static MainFragmentMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMakeBinding>inflateInternal(inflater, R.layout.main_fragment_make, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_fragment_make instead of inflating a new one.
   */
  public static MainFragmentMakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding looked up by layout id; the cast assumes the view was
   * inflated from main_fragment_make.
   */
  @Deprecated
  public static MainFragmentMakeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentMakeBinding)bind(component, view, R.layout.main_fragment_make);
  }
}
