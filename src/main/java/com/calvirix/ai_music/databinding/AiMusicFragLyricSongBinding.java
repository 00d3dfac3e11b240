/*
 * Holds typed references to ten views of the R.layout.ai_music_frag_lyric_song layout. These are
 * the title and content EditTexts, the musicDurations, singerGender and styleList RecyclerViews,
 * and the clear, selectMusicStyle, titleDesc, tryRandom and wordCount TextViews. It also carries a
 * bindable LyricMusicViewModel in mVm. All static factories resolve through ViewDataBinding with
 * that one layout id, and the forms without a component use DataBindingUtil.getDefaultComponent().
 * getVm returns mVm as stored, while setVm is abstract, so storing a model and scheduling a rebind
 * belong to the concrete subclass.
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

import com.calvirix.ai_music.LyricMusicViewModel;
import com.calvirix.ai_music.R;

public abstract class AiMusicFragLyricSongBinding extends ViewDataBinding {
  @NonNull
  public final TextView clear;

  @NonNull
  public final EditText content;

  @NonNull
  public final RecyclerView musicDurations;

  @NonNull
  public final TextView selectMusicStyle;

  @NonNull
  public final RecyclerView singerGender;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView tryRandom;

  @NonNull
  public final TextView wordCount;

  /**
   * Stays null until setVm is called on the concrete binding; getVm hands it back without any
   * check.
   */
  @Bindable
  protected LyricMusicViewModel mVm;

  /**
   * Only stores the ten views the subclass passes in, in the order given; _localFieldCount is the
   * number of observable slots the subclass declares.
   */
  protected AiMusicFragLyricSongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clear, EditText content, RecyclerView musicDurations, TextView selectMusicStyle,
      RecyclerView singerGender, RecyclerView styleList, EditText title, TextView titleDesc,
      TextView tryRandom, TextView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.content = content;
    this.musicDurations = musicDurations;
    this.selectMusicStyle = selectMusicStyle;
    this.singerGender = singerGender;
    this.styleList = styleList;
    this.title = title;
    this.titleDesc = titleDesc;
    this.tryRandom = tryRandom;
    this.wordCount = wordCount;
  }

  @NonNull
  public static AiMusicFragLyricSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicFragLyricSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters and, when attachToRoot is true, becomes the inflated view's
    // parent.
    return ViewDataBinding.<AiMusicFragLyricSongBinding>inflateInternal(inflater, R.layout.ai_music_frag_lyric_song, root, attachToRoot, component);
  }

  @NonNull
  public static AiMusicFragLyricSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicFragLyricSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left detached.
    return ViewDataBinding.<AiMusicFragLyricSongBinding>inflateInternal(inflater, R.layout.ai_music_frag_lyric_song, null, false, component);
  }

  public static AiMusicFragLyricSongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMusicFragLyricSongBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ai_music_frag_lyric_song layout for the cast to
    // hold.
    return (AiMusicFragLyricSongBinding)bind(component, view, R.layout.ai_music_frag_lyric_song);
  }

  @Nullable
  public LyricMusicViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable LyricMusicViewModel vm);
}
