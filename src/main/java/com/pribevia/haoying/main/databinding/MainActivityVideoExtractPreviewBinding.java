/*
 * Typed holder for the main_activity_video_extract_preview layout. It exposes a Media3 PlayerView,
 * a CardView, the included titlebar binding and two BLTextViews as final fields, plus a bindable
 * video URL string. Instances come from the static inflate and bind methods, all of which resolve
 * to ViewDataBinding with R.layout.main_activity_video_extract_preview. A subclass implements
 * setVideoUrl; getVideoUrl returns the last stored value, which is null until one is set.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public abstract class MainActivityVideoExtractPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final BLTextView tvAigcLabel;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final CardView videoCard;

  @Bindable
  protected String mVideoUrl;

  /**
   * Stores the views found by the subclass; the local field count sizes the observer slots kept by
   * ViewDataBinding.
   */
  protected MainActivityVideoExtractPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView playerView, MainLayoutTitlebarBinding titlebar,
      BLTextView tvAigcLabel, BLTextView tvSave, CardView videoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.titlebar = titlebar;
    this.tvAigcLabel = tvAigcLabel;
    this.tvSave = tvSave;
    this.videoCard = videoCard;
  }

  /**
   * Implementations store the URL and schedule a rebind; null is allowed.
   */
  public abstract void setVideoUrl(@Nullable String videoUrl);

  @Nullable
  public String getVideoUrl() {
    return mVideoUrl;
  }

  @NonNull
  public static MainActivityVideoExtractPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityVideoExtractPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so globally configured binding adapters apply.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityVideoExtractPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout, attaching it to parent only when attachToParent is true.
    return ViewDataBinding.<MainActivityVideoExtractPreviewBinding>inflateInternal(inflater, R.layout.main_activity_video_extract_preview, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityVideoExtractPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<MainActivityVideoExtractPreviewBinding>inflateInternal(inflater, R.layout.main_activity_video_extract_preview, null, false, component);
  }

  public static MainActivityVideoExtractPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityVideoExtractPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from main_activity_video_extract_preview,
    // because the result is cast to this type.
    return (MainActivityVideoExtractPreviewBinding)bind(component, view, R.layout.main_activity_video_extract_preview);
  }
}
