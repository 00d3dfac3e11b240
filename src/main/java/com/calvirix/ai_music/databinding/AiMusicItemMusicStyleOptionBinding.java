/*
 * Gives typed access to the two views of ai_music_item_music_style_option. A caller either
 * inflates the layout through an inflate overload or wraps an already inflated view with bind.
 * Every path passes the layout id to ViewDataBinding, which returns the concrete binding for it,
 * and overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.calvirix.ai_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.ai_music.R;

/**
 * Views of ai_music_item_music_style_option: one group of the style dialog, its name and its options.
 */
public abstract class AiMusicItemMusicStyleOptionBinding extends ViewDataBinding {
  /**
   * Set once from the view with id type and final, so it always refers to the view the layout
   * created.
   */
  @NonNull
  public final TextView type;

  /**
   * Set once from the view with id list; the binding sets neither its adapter nor its layout
   * manager, so the caller supplies both.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the concrete binding
   * passes 0.
   */
  protected AiMusicItemMusicStyleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView type, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.type = type;
    this.list = list;
  }

  @NonNull
  public static AiMusicItemMusicStyleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicItemMusicStyleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it, as RecyclerView items require.
    return ViewDataBinding.<AiMusicItemMusicStyleOptionBinding>inflateInternal(inflater, R.layout.ai_music_item_music_style_option, root, attachToRoot, component);
  }

  @NonNull
  public static AiMusicItemMusicStyleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicItemMusicStyleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AiMusicItemMusicStyleOptionBinding>inflateInternal(inflater, R.layout.ai_music_item_music_style_option, null, false, component);
  }

  public static AiMusicItemMusicStyleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMusicItemMusicStyleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout.
    return (AiMusicItemMusicStyleOptionBinding)bind(component, view, R.layout.ai_music_item_music_style_option);
  }
}
