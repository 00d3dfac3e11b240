/*
 * Gives typed access to the views of the main_activity_audio_sperate_result layout: two play
 * buttons, two seek bars, two download buttons, a bottom bar with a done button, and an included
 * title bar. Views are obtained through static inflate and bind methods. The short overloads add
 * the default binding component and delegate to deprecated overloads, which call the base class
 * with this layout id and cast the result. The constructor only assigns the fields, so every
 * reference is fixed for the binding's lifetime.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAudioSperateResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BLTextView btnBgmDownload;

  @NonNull
  public final ImageView btnPlayBgm;

  @NonNull
  public final ImageView btnPlayVocals;

  @NonNull
  public final BLTextView btnVocalsDownload;

  @NonNull
  public final SeekBar seekBarInstrumental;

  @NonNull
  public final SeekBar seekBarVocals;

  /**
   * Included layout, exposed as its own binding object rather than as a view.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final BLTextView tvDone;

  /**
   * Parameters arrive in alphabetical field order, which the subclass must follow when it passes
   * its mapped slots.
   */
  protected MainActivityAudioSperateResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, BLTextView btnBgmDownload,
      ImageView btnPlayBgm, ImageView btnPlayVocals, BLTextView btnVocalsDownload,
      SeekBar seekBarInstrumental, SeekBar seekBarVocals, MainLayoutTitlebarBinding titlebar,
      BLTextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.btnBgmDownload = btnBgmDownload;
    this.btnPlayBgm = btnPlayBgm;
    this.btnPlayVocals = btnPlayVocals;
    this.btnVocalsDownload = btnVocalsDownload;
    this.seekBarInstrumental = seekBarInstrumental;
    this.seekBarVocals = seekBarVocals;
    this.titlebar = titlebar;
    this.tvDone = tvDone;
  }

  public static MainActivityAudioSperateResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAudioSperateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAudioSperateResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses main_activity_audio_sperate_result as the expected layout; the cast to this type
    // depends on that id.
    return (MainActivityAudioSperateResultBinding)bind(component, view, R.layout.main_activity_audio_sperate_result);
  }

  @Deprecated
  @NonNull
  public static MainActivityAudioSperateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityAudioSperateResultBinding)inflateInternal(inflater, R.layout.main_activity_audio_sperate_result, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAudioSperateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAudioSperateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the returned
    // root has no parent yet.
    return (MainActivityAudioSperateResultBinding)inflateInternal(inflater, R.layout.main_activity_audio_sperate_result, null, false, component);
  }
}
