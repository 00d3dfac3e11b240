/*
 * Holds typed, non-null references to each view with an id in
 * R.layout.main_activity_ai_one_click_video_generate, plus the included titlebar binding, all
 * fixed in the constructor. The static inflate overloads supply DataBindingUtil's default
 * component when none is given and hand off to ViewDataBinding.inflateInternal with this layout
 * id. bind does the same for a view tree that is already inflated. The concrete subclass decides
 * which mapped view goes into which constructor argument.
 */
package com.pribevia.haoying.main.databinding;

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
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;

public abstract class MainActivityAiOneClickVideoGenerateBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.noober.background.view.BLTextView btnGenerateAllVideos;

  @NonNull
  public final com.noober.background.view.BLTextView btnGenerateVideo;

  @NonNull
  public final com.noober.background.view.BLTextView btnNext;

  @NonNull
  public final com.noober.background.view.BLLinearLayout cardShotDuration;

  @NonNull
  public final com.noober.background.view.BLLinearLayout cardVoiceRole;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivTtsPlayPause;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final com.noober.background.view.BLLinearLayout llTtsCard;

  /**
   * A Media3 PlayerView, which shows nothing until a Player is set on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvShots;

  /**
   * The included titlebar layout's own binding, not a view; its views are reached through that
   * binding's fields.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvAudioWarning;

  @NonNull
  public final TextView tvEditShotDuration;

  @NonNull
  public final TextView tvEditVideoPrompt;

  @NonNull
  public final TextView tvPromptContent;

  @NonNull
  public final TextView tvShotDuration;

  @NonNull
  public final TextView tvTtsContent;

  @NonNull
  public final TextView tvTtsDuration;

  @NonNull
  public final TextView tvTtsEdit;

  @NonNull
  public final TextView tvVoiceRole;

  /**
   * Assigns each argument to its field unchanged. Callers must pass views in this exact parameter
   * order, because many parameters share a type and a swapped pair would still compile.
   */
  protected MainActivityAiOneClickVideoGenerateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.noober.background.view.BLTextView btnGenerateAllVideos,
      com.noober.background.view.BLTextView btnGenerateVideo,
      com.noober.background.view.BLTextView btnNext,
      com.noober.background.view.BLLinearLayout cardShotDuration,
      com.noober.background.view.BLLinearLayout cardVoiceRole, ImageView ivPreview,
      ImageView ivTtsPlayPause, LinearLayout llBottom,
      com.noober.background.view.BLLinearLayout llTtsCard, PlayerView playerView,
      RecyclerView rvShots, MainLayoutTitlebarBinding titlebar, TextView tvAudioWarning,
      TextView tvEditShotDuration, TextView tvEditVideoPrompt, TextView tvPromptContent,
      TextView tvShotDuration, TextView tvTtsContent, TextView tvTtsDuration, TextView tvTtsEdit,
      TextView tvVoiceRole) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerateAllVideos = btnGenerateAllVideos;
    this.btnGenerateVideo = btnGenerateVideo;
    this.btnNext = btnNext;
    this.cardShotDuration = cardShotDuration;
    this.cardVoiceRole = cardVoiceRole;
    this.ivPreview = ivPreview;
    this.ivTtsPlayPause = ivTtsPlayPause;
    this.llBottom = llBottom;
    this.llTtsCard = llTtsCard;
    this.playerView = playerView;
    this.rvShots = rvShots;
    this.titlebar = titlebar;
    this.tvAudioWarning = tvAudioWarning;
    this.tvEditShotDuration = tvEditShotDuration;
    this.tvEditVideoPrompt = tvEditVideoPrompt;
    this.tvPromptContent = tvPromptContent;
    this.tvShotDuration = tvShotDuration;
    this.tvTtsContent = tvTtsContent;
    this.tvTtsDuration = tvTtsDuration;
    this.tvTtsEdit = tvTtsEdit;
    this.tvVoiceRole = tvVoiceRole;
  }

  @NonNull
  public static MainActivityAiOneClickVideoGenerateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument form with the default component, which passes a null parent,
    // so the result is not attached and takes no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiOneClickVideoGenerateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityAiOneClickVideoGenerateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout id and returns the binding created for it, typed through the generic
    // argument.
    return ViewDataBinding.<MainActivityAiOneClickVideoGenerateBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_video_generate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityAiOneClickVideoGenerateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new tree stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<MainActivityAiOneClickVideoGenerateBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_video_generate, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static MainActivityAiOneClickVideoGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiOneClickVideoGenerateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the existing view tree against this layout id and casts the result to this type.
    return (MainActivityAiOneClickVideoGenerateBinding)bind(component, view, R.layout.main_activity_ai_one_click_video_generate);
  }
}
