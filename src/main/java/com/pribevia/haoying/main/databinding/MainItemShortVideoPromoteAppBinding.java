/*
 * Gives typed access to the app icon, app name, recommend tag and promote button of
 * main_item_short_video_promote_app, plus the static ways to get such a binding. The protected
 * constructor sets the four final fields once from views a subclass has found. The short inflate
 * and bind forms add DataBindingUtil.getDefaultComponent() and defer to the deprecated forms,
 * which name R.layout.main_item_short_video_promote_app.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_short_video_promote_app layout. Each view the code reads is a public field.
 */
public abstract class MainItemShortVideoPromoteAppBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPromote;

  @NonNull
  public final android.widget.ImageView ivAppIcon;

  @NonNull
  public final android.widget.TextView tvAppName;

  @NonNull
  public final android.widget.TextView tvRecommendTag;

  /**
   * Parameters follow field name order: btnPromote, ivAppIcon, tvAppName, tvRecommendTag. Three
   * are TextViews, so a swapped argument would still compile.
   */
  protected MainItemShortVideoPromoteAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPromote,
      android.widget.ImageView ivAppIcon,
      android.widget.TextView tvAppName,
      android.widget.TextView tvRecommendTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromote = btnPromote;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvRecommendTag = tvRecommendTag;
  }

  @NonNull
  public static MainItemShortVideoPromoteAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null parent with attachToRoot false gives the root its layout params from that parent
    // without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemShortVideoPromoteAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemShortVideoPromoteAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemShortVideoPromoteAppBinding>inflateInternal(inflater, R.layout.main_item_short_video_promote_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemShortVideoPromoteAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the view comes back unattached and its root layout_ attributes are not
    // applied.
    return ViewDataBinding.<MainItemShortVideoPromoteAppBinding>inflateInternal(inflater, R.layout.main_item_short_video_promote_app, null, false, component);
  }

  public static MainItemShortVideoPromoteAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemShortVideoPromoteAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemShortVideoPromoteAppBinding)bind(component, view, R.layout.main_item_short_video_promote_app);
  }
}
