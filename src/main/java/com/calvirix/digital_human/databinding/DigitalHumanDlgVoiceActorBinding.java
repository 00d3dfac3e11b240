/*
 * Keeps the voice sheet's seven views in final fields filled once by the constructor; inflate
 * produces a new tree and its binding, bind wraps a tree already inflated from this layout, both
 * with the default component.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_dlg_voice_actor (the voice sheet: cancel/confirm, the voice list, speed and volume bars with their values).
 */
public abstract class DigitalHumanDlgVoiceActorBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SeekBar speedSeekbar;

  @NonNull
  public final TextView speedValue;

  /**
   * Spelled with a capital B, unlike speedSeekbar; both names follow their layout ids as written.
   */
  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeValue;

  /**
   * Order matters: speedSeekbar and volumeSeekBar are both SeekBars and four of the others are
   * TextViews, so swapped arguments still compile but bind the wrong view.
   */
  protected DigitalHumanDlgVoiceActorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView confirm, RecyclerView list, SeekBar speedSeekbar, TextView speedValue, SeekBar volumeSeekBar, TextView volumeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.list = list;
    this.speedSeekbar = speedSeekbar;
    this.speedValue = speedValue;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeValue = volumeValue;
  }

  @NonNull
  public static DigitalHumanDlgVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent immediately; false leaves adding it to the
    // caller.
    return ViewDataBinding.<DigitalHumanDlgVoiceActorBinding>inflateInternal(inflater, R.layout.digital_human_dlg_voice_actor, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanDlgVoiceActorBinding bind(@NonNull View view) {
    return (DigitalHumanDlgVoiceActorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_dlg_voice_actor);
  }
}
