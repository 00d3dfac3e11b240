/*
 * Declares the base binding for the main_act_video_preview layout: a back button, a media3
 * PlayerView, a save text view and one bindable string, the video URL. The subclass implements
 * setVideoUrl by storing into mVideoUrl and scheduling a rebind, and getVideoUrl reads that field
 * back. The inflate and bind factories resolve the default component and delegate to the library
 * with the layout id.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_act_video_preview layout. Each view the code reads is a public field.
 */
public abstract class MainActVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;

  @NonNull
  public final androidx.media3.ui.PlayerView playerView;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * Bindable, so notifyPropertyChanged with the videoUrl id reaches listeners when the subclass's
   * setter changes it.
   */
  @Bindable
  protected java.lang.String mVideoUrl;

  /**
   * The views come in the order back, playerView, tvSave, which the subclass follows when casting
   * its slots.
   */
  protected MainActVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView back,
      androidx.media3.ui.PlayerView playerView,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.playerView = playerView;
    this.tvSave = tvSave;
  }

  /**
   * The subclass stores the value in mVideoUrl and requests a rebind, which passes the URL to the
   * player view.
   */
  public abstract void setVideoUrl(@Nullable java.lang.String videoUrl);

  @Nullable
  public java.lang.String getVideoUrl() {
    // Returns the last value given to setVideoUrl, or null if none was set.
    return mVideoUrl;
  }

  @NonNull
  public static MainActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which tree and which concrete binding the library builds.
    return ViewDataBinding.<MainActVideoPreviewBinding>inflateInternal(inflater, R.layout.main_act_video_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false give a standalone tree.
    return ViewDataBinding.<MainActVideoPreviewBinding>inflateInternal(inflater, R.layout.main_act_video_preview, null, false, component);
  }

  public static MainActVideoPreviewBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from main_act_video_preview for the id-based lookup
    // to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library result to this layout's binding type.
    return (MainActVideoPreviewBinding)bind(component, view, R.layout.main_act_video_preview);
  }
}
