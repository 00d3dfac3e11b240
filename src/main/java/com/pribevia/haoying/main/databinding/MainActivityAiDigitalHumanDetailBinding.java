/*
 * Declares the typed view fields and the bindable video URL for the AI digital human detail
 * layout, along with static helpers that inflate that layout or bind an existing view to it. Each
 * inflate or bind overload that takes no component passes DataBindingUtil's default component to
 * the overload that does. Those overloads reach ViewDataBinding with the detail layout resource.
 * The subclass fills the fields through the protected constructor and implements setVideoUrl.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiDigitalHumanDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPrviewImg;

  @NonNull
  public final LinearLayout llRecreate;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final BLTextView tvSave;

  @Bindable
  protected String mVideoUrl;

  /**
   * _localFieldCount tells the base class how many observed child fields to track for change
   * callbacks. The view references are only stored here.
   */
  protected MainActivityAiDigitalHumanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPrviewImg, LinearLayout llRecreate, PlayerView playerView,
      MainLayoutTitlebarBinding titlebar, BLTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrviewImg = ivPrviewImg;
    this.llRecreate = llRecreate;
    this.playerView = playerView;
    this.titlebar = titlebar;
    this.tvSave = tvSave;
  }

  @Nullable
  public String getVideoUrl() {
    return mVideoUrl;
  }

  /**
   * Implementations store the URL, mark it dirty and schedule a rebind, so the change appears in
   * the views on the next binding pass.
   */
  public abstract void setVideoUrl(@Nullable String videoUrl);

  @NonNull
  public static MainActivityAiDigitalHumanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiDigitalHumanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiDigitalHumanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the layout is inflated detached and is not added to any
    // ViewGroup.
    return ViewDataBinding.<MainActivityAiDigitalHumanDetailBinding>inflateInternal(inflater, R.layout.main_activity_ai_digital_human_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityAiDigitalHumanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiDigitalHumanDetailBinding>inflateInternal(inflater, R.layout.main_activity_ai_digital_human_detail, root, attachToRoot, component);
  }

  public static MainActivityAiDigitalHumanDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiDigitalHumanDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view was inflated from main_activity_ai_digital_human_detail.
    return (MainActivityAiDigitalHumanDetailBinding)bind(component, view, R.layout.main_activity_ai_digital_human_detail);
  }
}
