/*
 * Holds typed references to the player view and included title bar of
 * main_activity_teaching_video, and offers static factories that inflate or bind that layout. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.main_activity_teaching_video, and each bind overload ends in the base bind with the
 * same id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_teaching_video that the code reads, each set once in the constructor.
 */
public abstract class MainActivityTeachingVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  /**
   * The title bar comes from an include, so it is exposed as its own MainLayoutTitlebarBinding
   * rather than as a plain view.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * A subclass calls this with views it has already located; _localFieldCount is the number of
   * observable slots that subclass tracks.
   */
  protected MainActivityTeachingVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.titlebar = titlebar;
  }

  @NonNull
  public static MainActivityTeachingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityTeachingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityTeachingVideoBinding>inflateInternal(inflater, R.layout.main_activity_teaching_video, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityTeachingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityTeachingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached root, so no parent layout params
    // are applied.
    return ViewDataBinding.<MainActivityTeachingVideoBinding>inflateInternal(inflater, R.layout.main_activity_teaching_video, null, false, component);
  }

  public static MainActivityTeachingVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityTeachingVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from main_activity_teaching_video.
    return (MainActivityTeachingVideoBinding)bind(component, view, R.layout.main_activity_teaching_video);
  }
}
