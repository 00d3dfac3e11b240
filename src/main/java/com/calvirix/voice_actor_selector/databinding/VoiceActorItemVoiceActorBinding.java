/*
 * Declares the typed binding for the voice row layout. A subclass receives the three views already
 * found and stores them as final fields. inflate creates the views from
 * voice_actor_item_voice_actor, while bind wraps a view tree that already exists and casts the
 * result back to this type; both go through ViewDataBinding with the default DataBindingComponent.
 */
package com.calvirix.voice_actor_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.voice_actor_selector.R;

/**
 * Typed holder for one voice row: name with type, sex and the play/pause button.
 */
public abstract class VoiceActorItemVoiceActorBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameWithType;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView sex;

  protected VoiceActorItemVoiceActorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameWithType, ImageView playOrPause, TextView sex) {
    // _localFieldCount is the number of observable slots the subclass tracks; the row's Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameWithType = nameWithType;
    this.playOrPause = playOrPause;
    this.sex = sex;
  }

  @NonNull
  public static VoiceActorItemVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<VoiceActorItemVoiceActorBinding>inflateInternal(inflater, R.layout.voice_actor_item_voice_actor, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static VoiceActorItemVoiceActorBinding bind(@NonNull View view) {
    return (VoiceActorItemVoiceActorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.voice_actor_item_voice_actor);
  }
}
