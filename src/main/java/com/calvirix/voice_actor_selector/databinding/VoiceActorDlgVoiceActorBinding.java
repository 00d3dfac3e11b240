/*
 * Abstract base that the generated Impl fills with the dialog's views, which are fixed at
 * construction and never null. inflate and bind always use DataBindingUtil's default component and
 * this layout's id. bind goes through the registered mappers, so this module's
 * DataBinderMapperImpl checks the root's tag before it creates the Impl.
 */
package com.calvirix.voice_actor_selector.databinding;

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

import com.calvirix.voice_actor_selector.R;

/**
 * Typed holder for the views of voice_actor_dlg_voice_actor: voice list, speed and volume bars with
 * their values, cancel and confirm.
 */
public abstract class VoiceActorDlgVoiceActorBinding extends ViewDataBinding {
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

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeValue;

  /**
   * The Impl passes views it mapped from the layout, in the order the parameters list them;
   * _localFieldCount sizes the observer slots.
   */
  protected VoiceActorDlgVoiceActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, RecyclerView list,
      SeekBar speedSeekbar, TextView speedValue, SeekBar volumeSeekBar, TextView volumeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.list = list;
    this.speedSeekbar = speedSeekbar;
    this.speedValue = speedValue;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeValue = volumeValue;
  }

  /**
   * The returned binding's root is the inflated dialog view; parent gives layout params and
   * receives the view only when attachToParent is true.
   */
  @NonNull
  public static VoiceActorDlgVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<VoiceActorDlgVoiceActorBinding>inflateInternal(inflater, R.layout.voice_actor_dlg_voice_actor, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view whose tag names another layout makes the mapper throw IllegalArgumentException, and an
   * untagged one a RuntimeException.
   */
  public static VoiceActorDlgVoiceActorBinding bind(@NonNull View view) {
    return (VoiceActorDlgVoiceActorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.voice_actor_dlg_voice_actor);
  }
}
