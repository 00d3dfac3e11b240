/*
 * Declares the view holder for main_activity_ai_novel_preview_detail. Its public fields keep the
 * layout's views, including a Media3 PlayerView and the included title bar binding, and it has one
 * bindable String, mVideoUrl. A concrete subclass supplies the views through the constructor and
 * implements setVideoUrl; getVideoUrl only reads the stored field. The static inflate and bind
 * methods reach the ViewDataBinding base helpers with this layout id and fill in DataBindingUtil's
 * default component when none is given.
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

import com.noober.background.view.BLTextView;

public abstract class MainActivityAiNovelPreviewDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout llRecreate;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final BLTextView tvCreateSame;

  @NonNull
  public final BLTextView tvSceneContent;

  /**
   * Holds the last value passed to setVideoUrl and stays null until one is set.
   */
  @Bindable
  protected String mVideoUrl;

  protected MainActivityAiNovelPreviewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivContent, ImageView ivNext, ImageView ivPrev,
      LinearLayout llRecreate, PlayerView playerView, MainLayoutTitlebarBinding titlebar,
      BLTextView tvCreateSame, BLTextView tvSceneContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.llRecreate = llRecreate;
    this.playerView = playerView;
    this.titlebar = titlebar;
    this.tvCreateSame = tvCreateSame;
    this.tvSceneContent = tvSceneContent;
  }

  /**
   * Abstract so the subclass can both store the URL and mark it dirty for the next bind; writing
   * mVideoUrl directly would skip that marking.
   */
  public abstract void setVideoUrl(@Nullable String videoUrl);

  @Nullable
  public String getVideoUrl() {
    return mVideoUrl;
  }

  @NonNull
  public static MainActivityAiNovelPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiNovelPreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MainActivityAiNovelPreviewDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiNovelPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls the generic inflateInternal, so no cast is needed here, unlike in the bind overload
    // below.
    return ViewDataBinding.<MainActivityAiNovelPreviewDetailBinding>inflateInternal(inflater, com.pribevia.haoying.main.R.layout.main_activity_ai_novel_preview_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityAiNovelPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiNovelPreviewDetailBinding>inflateInternal(inflater, com.pribevia.haoying.main.R.layout.main_activity_ai_novel_preview_detail, null, false, component);
  }

  @Deprecated
  public static MainActivityAiNovelPreviewDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainActivityAiNovelPreviewDetailBinding)bind(component, view, com.pribevia.haoying.main.R.layout.main_activity_ai_novel_preview_detail);
  }
}
