/*
 * Exposes the one labelled view of ai_music_item_style as a typed field. The inflate overloads
 * build the layout and bind wraps an existing view. All of them route the layout id through
 * ViewDataBinding, and the ones without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.calvirix.ai_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.ai_music.R;

/**
 * Views of ai_music_item_style: one chosen style or mood on the song form.
 */
public abstract class AiMusicItemStyleBinding extends ViewDataBinding {
  /**
   * Set from the view with id text; nothing in the binding writes its text, so callers set it.
   */
  @NonNull
  public final TextView text;

  /**
   * _localFieldCount counts watched observable fields; the concrete class passes 0.
   */
  protected AiMusicItemStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static AiMusicItemStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicItemStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root gives the view layout params only, and the view is not yet
    // in root.
    return ViewDataBinding.<AiMusicItemStyleBinding>inflateInternal(inflater, R.layout.ai_music_item_style, root, attachToRoot, component);
  }

  @NonNull
  public static AiMusicItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicItemStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AiMusicItemStyleBinding>inflateInternal(inflater, R.layout.ai_music_item_style, null, false, component);
  }

  public static AiMusicItemStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMusicItemStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast unless view is the root of ai_music_item_style.
    return (AiMusicItemStyleBinding)bind(component, view, R.layout.ai_music_item_style);
  }
}
