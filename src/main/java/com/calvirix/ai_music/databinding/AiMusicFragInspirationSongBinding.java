/*
 * Holds typed references to the views of the R.layout.ai_music_frag_inspiration_song layout: the
 * title and content EditTexts, the musicType RecyclerView and the clear, tryRandom and wordCount
 * TextViews. It also holds a bindable InspirationMusicViewModel in mVm. The static inflate and
 * bind factories resolve through ViewDataBinding with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. getVm reads mVm directly,
 * while setVm is abstract so that the subclass can store the model, mark the binding dirty and
 * schedule a rebind.
 */
package com.calvirix.ai_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.ai_music.InspirationMusicViewModel;
import com.calvirix.ai_music.R;

public abstract class AiMusicFragInspirationSongBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView musicType;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView tryRandom;

  @NonNull
  public final TextView wordCount;

  /**
   * Null until setVm runs; the subclass reads it on every rebind and inside its text listeners, so
   * while it is null the EditTexts get no text and user edits are not stored.
   */
  @Bindable
  protected InspirationMusicViewModel mVm;

  /**
   * Assigns views the subclass has found; _localFieldCount is the number of LiveData slots the
   * subclass observes.
   */
  protected AiMusicFragInspirationSongBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clear, EditText content, RecyclerView musicType,
      EditText title, TextView tryRandom, TextView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.content = content;
    this.musicType = musicType;
    this.title = title;
    this.tryRandom = tryRandom;
    this.wordCount = wordCount;
  }

  @NonNull
  public static AiMusicFragInspirationSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicFragInspirationSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, when attachToRoot is true, receives the inflated view as a
    // child.
    return ViewDataBinding.<AiMusicFragInspirationSongBinding>inflateInternal(inflater, R.layout.ai_music_frag_inspiration_song, root, attachToRoot, component);
  }

  @NonNull
  public static AiMusicFragInspirationSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicFragInspirationSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiMusicFragInspirationSongBinding>inflateInternal(inflater, R.layout.ai_music_frag_inspiration_song, null, false, component);
  }

  public static AiMusicFragInspirationSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMusicFragInspirationSongBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the given root view.
    return (AiMusicFragInspirationSongBinding)bind(component, view, R.layout.ai_music_frag_inspiration_song);
  }

  @Nullable
  public InspirationMusicViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable InspirationMusicViewModel vm);
}
