package com.calvirix.original_assistant.databinding;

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

import com.calvirix.original_assistant.R;

/**
 * Typed access to the views of original_assistant_act_video_preview plus its videoUrl variable;
 * subclasses decide how that variable reaches the views.
 */
public abstract class OriginalAssistantActVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvSave;

  /**
   * Write this only through setVideoUrl so the change is flagged for a rebind; assigning the field
   * directly leaves the player without the new URL.
   */
  @Bindable
  protected String mVideoUrl;

  protected OriginalAssistantActVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, PlayerView playerView, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.playerView = playerView;
    this.tvSave = tvSave;
  }

  /**
   * Null is accepted and is passed on to the bound views unchanged.
   */
  public abstract void setVideoUrl(@Nullable String videoUrl);

  @Nullable
  public String getVideoUrl() {
    return mVideoUrl;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static OriginalAssistantActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a parent are not applied.
   */
  @NonNull
  public static OriginalAssistantActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantActVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the shorter inflate overloads end here.
   */
  @Deprecated
  @NonNull
  public static OriginalAssistantActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OriginalAssistantActVideoPreviewBinding>inflateInternal(inflater, R.layout.original_assistant_act_video_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OriginalAssistantActVideoPreviewBinding>inflateInternal(inflater, R.layout.original_assistant_act_video_preview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantActVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (OriginalAssistantActVideoPreviewBinding)bind(component, view, R.layout.original_assistant_act_video_preview);
  }
}
