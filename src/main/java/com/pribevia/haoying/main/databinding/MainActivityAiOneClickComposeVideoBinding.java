/*
 * Holds typed references to the views of main_activity_ai_one_click_compose_video: two TextViews,
 * an ImageView, a media3 PlayerView, a RecyclerView, a Switch and the binding of the included
 * title bar. The static inflate and bind methods pass the layout id to the data binding library,
 * which builds MainActivityAiOneClickComposeVideoBindingImpl. That class passes each view into the
 * protected constructor. Every field is final, so a view reference never changes for the life of
 * the binding. The overloads that take no component fill in DataBindingUtil.getDefaultComponent()
 * and call the overloads that take one.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_ai_one_click_compose_video that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiOneClickComposeVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComposeVideo;

  @NonNull
  public final TextView btnSaveMedia;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvShots;

  @NonNull
  public final Switch switchShowSubtitle;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * The local field count goes to ViewDataBinding together with the component and root, then each
   * view is stored as given; the subclass supplies them cast from its mapped bindings array.
   */
  protected MainActivityAiOneClickComposeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnComposeVideo, TextView btnSaveMedia, ImageView ivPreview, PlayerView playerView, RecyclerView rvShots, Switch switchShowSubtitle, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComposeVideo = btnComposeVideo;
    this.btnSaveMedia = btnSaveMedia;
    this.ivPreview = ivPreview;
    this.playerView = playerView;
    this.rvShots = rvShots;
    this.switchShowSubtitle = switchShowSubtitle;
    this.titlebar = titlebar;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the returned root is
   * not added to it.
   */
  @NonNull
  public static MainActivityAiOneClickComposeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; inflateInternal resolves the layout and returns the binding built
   * for it.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiOneClickComposeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiOneClickComposeVideoBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_compose_video, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached and without layout parameters taken from a
   * parent.
   */
  @NonNull
  public static MainActivityAiOneClickComposeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiOneClickComposeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiOneClickComposeVideoBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_compose_video, null, false, component);
  }

  /**
   * The view must already have been inflated from this layout; the default component is used.
   */
  public static MainActivityAiOneClickComposeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding class to create, and the result is cast to this
   * type.
   */
  @Deprecated
  public static MainActivityAiOneClickComposeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityAiOneClickComposeVideoBinding)bind(component, view, R.layout.main_activity_ai_one_click_compose_video);
  }
}
