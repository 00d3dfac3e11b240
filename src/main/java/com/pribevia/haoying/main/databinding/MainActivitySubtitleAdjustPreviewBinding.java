/*
 * Declares the typed handle for the subtitle adjust preview layout: a preview image, a media
 * player view, an included title bar, a save text view and a bindable video URL string. The four
 * views are set once in the constructor, and a subclass supplies setVideoUrl. The static inflate
 * and bind overloads resolve the layout resource and return its binding as this type.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import com.pribevia.haoying.main.R;
import java.lang.String;

/**
 * Views of main_activity_subtitle_adjust_preview that the code reads, each set once in the constructor.
 */
public abstract class MainActivitySubtitleAdjustPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreview;

  /**
   * The media player surface from the layout, exposed so callers can attach a player.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * A binding object for the included title bar, not a view.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvSave;

  /**
   * Written by the subclass's setVideoUrl and read through getVideoUrl; may be null.
   */
  @Bindable
  protected String mVideoUrl;

  /**
   * The subclass passes views in this parameter order, which need not match its slot order.
   */
  protected MainActivitySubtitleAdjustPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPreview, PlayerView playerView, MainLayoutTitlebarBinding titlebar, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
    this.playerView = playerView;
    this.titlebar = titlebar;
    this.tvSave = tvSave;
  }

  /**
   * The subclass stores the URL and requests a rebind; null is allowed.
   */
  public abstract void setVideoUrl(@Nullable String videoUrl);

  @Nullable
  public String getVideoUrl() {
    return mVideoUrl;
  }

  @NonNull
  public static MainActivitySubtitleAdjustPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root supplies layout parameters and, only if attachToRoot is
    // true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySubtitleAdjustPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySubtitleAdjustPreviewBinding>inflateInternal(inflater, R.layout.main_activity_subtitle_adjust_preview, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySubtitleAdjustPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivitySubtitleAdjustPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySubtitleAdjustPreviewBinding>inflateInternal(inflater, R.layout.main_activity_subtitle_adjust_preview, null, false, component);
  }

  public static MainActivitySubtitleAdjustPreviewBinding bind(@NonNull View view) {
    // Attaches to an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySubtitleAdjustPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the result is cast back to this type.
    return (MainActivitySubtitleAdjustPreviewBinding)bind(component, view, R.layout.main_activity_subtitle_adjust_preview);
  }
}
