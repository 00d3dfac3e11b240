/*
 * Typed handle to the main_activity_course_detail layout: the video player view, the create text
 * view and the included title bar binding, plus the CourseDetailViewModel variable. The view
 * fields are fixed in the constructor; the model is held in mModel and changed only through
 * setModel. The inflate overloads all end in inflateInternal with this layout id, and bind wraps a
 * view that is already inflated.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.CourseDetailViewModel;

/**
 * Views of main_activity_course_detail that the code reads, each set once in the constructor.
 */
public abstract class MainActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvCreate;

  @Bindable
  protected CourseDetailViewModel mModel;

  /**
   * The parameters come in the order playerView, titlebar, tvCreate, and subclasses must pass
   * their views in that order.
   */
  protected MainActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView, MainLayoutTitlebarBinding titlebar, TextView tvCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.titlebar = titlebar;
    this.tvCreate = tvCreate;
  }

  /**
   * Implementations store the model and queue a rebind so the views show the new data.
   */
  public abstract void setModel(@Nullable CourseDetailViewModel model);

  @Nullable
  public CourseDetailViewModel getModel() {
    // Returns the model last given to setModel, or null if none has been set.
    return mModel;
  }

  @NonNull
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflation, so the caller decides whether the view is
    // attached.
    return ViewDataBinding.<MainActivityCourseDetailBinding>inflateInternal(inflater, R.layout.main_activity_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment.
    return ViewDataBinding.<MainActivityCourseDetailBinding>inflateInternal(inflater, R.layout.main_activity_course_detail, null, false, component);
  }

  public static MainActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_activity_course_detail.
    return (MainActivityCourseDetailBinding)bind(component, view, R.layout.main_activity_course_detail);
  }
}
