/*
 * Holds typed references to four views of the R.layout.ai_music_dlg_music_style layout: the
 * standardStyleList RecyclerView, the bottomLine LinearLayout and the random and confirm
 * TextViews. Every static inflate and bind factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvirix.ai_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.ai_music.R;

public abstract class AiMusicDlgMusicStyleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView random;

  @NonNull
  public final RecyclerView standardStyleList;

  /**
   * Only assigns views the subclass has already located; the parent keeps _localFieldCount
   * observable slots.
   */
  protected AiMusicDlgMusicStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLine, TextView confirm, TextView random,
      RecyclerView standardStyleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.confirm = confirm;
    this.random = random;
    this.standardStyleList = standardStyleList;
  }

  @NonNull
  public static AiMusicDlgMusicStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicDlgMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<AiMusicDlgMusicStyleBinding>inflateInternal(inflater, R.layout.ai_music_dlg_music_style, root, attachToRoot, component);
  }

  @NonNull
  public static AiMusicDlgMusicStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicDlgMusicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<AiMusicDlgMusicStyleBinding>inflateInternal(inflater, R.layout.ai_music_dlg_music_style, null, false, component);
  }

  public static AiMusicDlgMusicStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMusicDlgMusicStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated ai_music_dlg_music_style layout; the cast assumes the
    // library maps that layout id to this type.
    return (AiMusicDlgMusicStyleBinding)bind(component, view, R.layout.ai_music_dlg_music_style);
  }
}
