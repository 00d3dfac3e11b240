/*
 * Typed entry point for ai_music_item_single_option, whose binding exposes only its root view. The
 * inflate overloads create the layout and bind wraps a view that already exists. Each hands the
 * layout id to ViewDataBinding, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvirix.ai_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.ai_music.R;

/**
 * Views of ai_music_item_single_option (named by the module's mapper; no code looks up its views).
 */
public abstract class AiMusicItemSingleOptionBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with ids.
   */
  protected AiMusicItemSingleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AiMusicItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the new view detached; root then only sets its layout params.
    return ViewDataBinding.<AiMusicItemSingleOptionBinding>inflateInternal(inflater, R.layout.ai_music_item_single_option, root, attachToRoot, component);
  }

  @NonNull
  public static AiMusicItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AiMusicItemSingleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout_ attributes on the layout's root are not applied.
    return ViewDataBinding.<AiMusicItemSingleOptionBinding>inflateInternal(inflater, R.layout.ai_music_item_single_option, null, false, component);
  }

  public static AiMusicItemSingleOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiMusicItemSingleOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root, or the cast fails.
    return (AiMusicItemSingleOptionBinding)bind(component, view, R.layout.ai_music_item_single_option);
  }
}
