/*
 * Gives the main assistant screen typed handles on its views: text labels, a back image, a
 * RecyclerView and a LinearLayout container. Callers avoid looking views up by id. Every inflate
 * and bind overload ends in a deprecated variant that passes R.layout.original_assistant_act_main
 * to the ViewDataBinding helpers. The concrete subclass then hands the views to the protected
 * constructor by position.
 */
package com.calvirix.original_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.original_assistant.R;

/**
 * Views of original_assistant_act_main that the main screen uses; the layout declares no variables.
 */
public abstract class OriginalAssistantActMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView compose;

  @NonNull
  public final TextView expertOptions;

  /**
   * Nothing in this class sets an adapter or layout manager on the RecyclerView, so the screen
   * must set both before items appear.
   */
  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final TextView importVideo;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView replaceVideo;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Arguments are matched by position, so the subclass must pass the nine views in this order.
   * Seven are TextViews, so swapping two of them would still compile but would mislabel the
   * fields.
   */
  protected OriginalAssistantActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView compose, TextView expertOptions, RecyclerView grid, TextView importVideo, TextView question, TextView replaceVideo, TextView videoDuration, LinearLayout videoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.compose = compose;
    this.expertOptions = expertOptions;
    this.grid = grid;
    this.importVideo = importVideo;
    this.question = question;
    this.replaceVideo = replaceVideo;
    this.videoDuration = videoDuration;
    this.videoLayout = videoLayout;
  }

  @NonNull
  public static OriginalAssistantActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller places the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantActMainBinding bind(@NonNull View view) {
    // Forwards with the default component; the cast in the deprecated overload decides what views
    // are accepted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OriginalAssistantActMainBinding>inflateInternal(inflater, R.layout.original_assistant_act_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<OriginalAssistantActMainBinding>inflateInternal(inflater, R.layout.original_assistant_act_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (OriginalAssistantActMainBinding)bind(component, view, R.layout.original_assistant_act_main);
  }
}
