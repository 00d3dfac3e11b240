/*
 * Declares typed fields for the AI digital human template picture layout, along with static
 * helpers that inflate the layout or bind an existing view to it. The fields cover a collapsing
 * header with background image, tabs, a ViewPager2, a frame, a loading bar and the included title
 * bar. No bindable variables are declared, so the binding only exposes views. Overloads without a
 * component argument pass DataBindingUtil's default component to the overload that takes one.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityAiDigitalHumanTemplatePicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWorks;


  @NonNull
  public final ImageView ivBg;


  @NonNull
  public final ContentLoadingProgressBar loading;


  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;


  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;


  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor only stores references. The subclass passes them, cast from its bindings
   * array, in exactly this parameter order.
   */
  protected MainActivityAiDigitalHumanTemplatePicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flWorks,
      ImageView ivBg, ContentLoadingProgressBar loading,
      CollapsingToolbarLayout mainCollapsing, TabLayout tab,
      MainLayoutTitlebarBinding titlebar, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWorks = flWorks;
    this.ivBg = ivBg;
    this.loading = loading;
    this.mainCollapsing = mainCollapsing;
    this.tab = tab;
    this.titlebar = titlebar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainActivityAiDigitalHumanTemplatePicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiDigitalHumanTemplatePicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This overload and the one below both reach inflateInternal with this layout resource. The
    // single-argument form passes no parent and false, so the result is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_ai_digital_human_template_pic, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiDigitalHumanTemplatePicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiDigitalHumanTemplatePicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_ai_digital_human_template_pic, null, false, component);
  }

  public static MainActivityAiDigitalHumanTemplatePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiDigitalHumanTemplatePicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from main_activity_ai_digital_human_template_pic.
    return (MainActivityAiDigitalHumanTemplatePicBinding)bind(component, view, R.layout.main_activity_ai_digital_human_template_pic);
  }
}
