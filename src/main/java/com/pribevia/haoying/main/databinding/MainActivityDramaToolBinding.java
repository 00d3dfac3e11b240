/*
 * Typed handle to the main_activity_drama_tool layout: seven LinearLayout containers for the tool
 * banners, cards and entries, plus the binding of the included title bar. Every field is set once
 * in the constructor. The inflate overloads all end in inflateInternal with this layout id, and
 * bind wraps a view that has already been inflated.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_drama_tool that the code reads, each set once in the constructor.
 */
public abstract class MainActivityDramaToolBinding extends ViewDataBinding {
  /**
   * Container found by the banner_ai_drama id.
   */
  @NonNull
  public final LinearLayout bannerAiDrama;

  @NonNull
  public final LinearLayout bannerAiTweetDrama;

  /**
   * Container for the original-assistant card; its binding slot comes after the super-mashup
   * card's.
   */
  @NonNull
  public final LinearLayout cardOriginalAssistant;

  @NonNull
  public final LinearLayout cardSuperMashup;

  @NonNull
  public final LinearLayout entryAiCopyPrompt;

  @NonNull
  public final LinearLayout entryAiImg2video;

  @NonNull
  public final LinearLayout entryAiText2img;

  /**
   * Binding of the included title bar layout.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * Views are taken in the fixed order of these parameters, which does not follow their binding
   * slot order; subclasses must pass them in this order.
   */
  protected MainActivityDramaToolBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerAiDrama, LinearLayout bannerAiTweetDrama, LinearLayout cardOriginalAssistant, LinearLayout cardSuperMashup, LinearLayout entryAiCopyPrompt, LinearLayout entryAiImg2video, LinearLayout entryAiText2img, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAiDrama = bannerAiDrama;
    this.bannerAiTweetDrama = bannerAiTweetDrama;
    this.cardOriginalAssistant = cardOriginalAssistant;
    this.cardSuperMashup = cardSuperMashup;
    this.entryAiCopyPrompt = entryAiCopyPrompt;
    this.entryAiImg2video = entryAiImg2video;
    this.entryAiText2img = entryAiText2img;
    this.titlebar = titlebar;
  }

  @NonNull
  public static MainActivityDramaToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityDramaToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to inflation, so the caller decides whether the view is
    // attached.
    return ViewDataBinding.<MainActivityDramaToolBinding>inflateInternal(inflater, R.layout.main_activity_drama_tool, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityDramaToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityDramaToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attachment.
    return ViewDataBinding.<MainActivityDramaToolBinding>inflateInternal(inflater, R.layout.main_activity_drama_tool, null, false, component);
  }

  public static MainActivityDramaToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDramaToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_activity_drama_tool.
    return (MainActivityDramaToolBinding)bind(component, view, R.layout.main_activity_drama_tool);
  }
}
