/*
 * Gives typed access to the label of ai_music_item_style_option. Callers inflate the layout
 * through an inflate overload or wrap an inflated view with bind. Either way the layout id goes to
 * ViewDataBinding, and overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
 * Views of ai_music_item_style_option: one option chip (a style, mood, singer or duration).
 */
public abstract class AiMusicItemStyleOptionBinding extends ViewDataBinding {
  /**
   * Final reference to the view with id text; the binding never sets its content, so the caller
   * does.
   */
  @NonNull
  public final TextView text;

  /**
   * Stores the view handed over by the subclass; _localFieldCount is 0 there.
   */
  protected AiMusicItemStyleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static AiMusicItemStyleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicItemStyleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.<AiMusicItemStyleOptionBinding>inflateInternal(inflater, R.layout.ai_music_item_style_option, root, attachToRoot, component);
  }

  @NonNull
  public static AiMusicItemStyleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicItemStyleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the item's root are dropped.
    return ViewDataBinding.<AiMusicItemStyleOptionBinding>inflateInternal(inflater, R.layout.ai_music_item_style_option, null, false, component);
  }

  public static AiMusicItemStyleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMusicItemStyleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of this layout.
    return (AiMusicItemStyleOptionBinding)bind(component, view, R.layout.ai_music_item_style_option);
  }
}
