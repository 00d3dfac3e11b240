/*
 * Exposes the views of the main_act_ai_music_player layout as final fields and provides static
 * factories to inflate that layout or bind to a view already inflated from it. The layout declares
 * no variables, so the type carries only view references for the caller to wire up. As with the
 * other bindings here, the plain factories use DataBindingUtil's default component and delegate to
 * the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;

public abstract class MainActAiMusicPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final LinearLayout bottomLine;

  /**
   * A BLTextView from the noober background library, used here wherever a TextView would be.
   */
  @NonNull
  public final BLTextView btnCopyLyrics;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final TextView btnSaveMusic;

  @NonNull
  public final ImageView btnShuffle;

  /**
   * A LottieAnimationView rather than a plain ImageView, so this view can play a Lottie animation.
   */
  @NonNull
  public final LottieAnimationView ivCover;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivVolume;

  /**
   * A ConstraintLayout grouping other player views; only its reference is kept, no binding logic
   * touches it.
   */
  @NonNull
  public final ConstraintLayout panelPlayer;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeRemain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout; the
   * subclass matches each one to a slot of its bindings array by that order, so reordering
   * parameters here breaks the mapping.
   */
  protected MainActAiMusicPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout back, LinearLayout bottomLine, BLTextView btnCopyLyrics,
      ImageView btnNext, ImageView btnPrevious, TextView btnSaveMusic, ImageView btnShuffle,
      LottieAnimationView ivCover, ImageView ivPlayPause, ImageView ivVolume,
      ConstraintLayout panelPlayer, SeekBar sbProgress, SeekBar sbVolume, FrameLayout toolbar,
      TextView tvArtist, TextView tvTimeCurrent, TextView tvTimeRemain, TextView tvTitle) {
    // The subclass passes zero, as the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomLine = bottomLine;
    this.btnCopyLyrics = btnCopyLyrics;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSaveMusic = btnSaveMusic;
    this.btnShuffle = btnShuffle;
    this.ivCover = ivCover;
    this.ivPlayPause = ivPlayPause;
    this.ivVolume = ivVolume;
    this.panelPlayer = panelPlayer;
    this.sbProgress = sbProgress;
    this.sbVolume = sbVolume;
    this.toolbar = toolbar;
    this.tvArtist = tvArtist;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeRemain = tvTimeRemain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainActAiMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; that component may be null when none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActAiMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActAiMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only provides layout parameters and the binding's root is the
    // inflated view.
    return ViewDataBinding.<MainActAiMusicPlayerBinding>inflateInternal(inflater, R.layout.main_act_ai_music_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActAiMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view is inflated without container layout parameters.
    return ViewDataBinding.<MainActAiMusicPlayerBinding>inflateInternal(inflater, R.layout.main_act_ai_music_player, null, false, component);
  }

  public static MainActAiMusicPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActAiMusicPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view was inflated from main_act_ai_music_player; otherwise the cast
    // cannot hold.
    return (MainActAiMusicPlayerBinding)bind(component, view, R.layout.main_act_ai_music_player);
  }
}
