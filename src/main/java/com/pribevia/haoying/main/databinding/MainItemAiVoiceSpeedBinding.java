/*
 * Declares the typed handle for the main_item_ai_voice_speed layout. It exposes a BubbleSeekBar
 * and a TextView found by id and has no data variables. Callers get it through inflate or bind and
 * then use both views directly, because no binding expression in this layout fills them. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and pass through to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.main_item_ai_voice_speed.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_ai_voice_speed layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiVoiceSpeedBinding extends ViewDataBinding {
  /**
   * The seek bar that the subclass takes from slot 2 of the mapped views, id tv_progress.
   */
  @NonNull
  public final com.xw.repo.BubbleSeekBar tvProgress;

  /**
   * The text view from slot 1, id tv_speed. The binding never writes to it.
   */
  @NonNull
  public final android.widget.TextView tvSpeed;

  /**
   * The subclass passes slot 2 first and slot 1 second, so this parameter order and its call must
   * stay in step.
   */
  protected MainItemAiVoiceSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.xw.repo.BubbleSeekBar tvProgress,
      android.widget.TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProgress = tvProgress;
    this.tvSpeed = tvSpeed;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MainItemAiVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static MainItemAiVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, wrapping the inflated tree in the binding for this layout
   * id.
   */
  @Deprecated
  @NonNull
  public static MainItemAiVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiVoiceSpeedBinding>inflateInternal(inflater, R.layout.main_item_ai_voice_speed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiVoiceSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiVoiceSpeedBinding>inflateInternal(inflater, R.layout.main_item_ai_voice_speed, null, false, component);
  }

  /**
   * Wraps an existing view of this layout rather than inflating a new one.
   */
  public static MainItemAiVoiceSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to have been inflated from main_item_ai_voice_speed.
   */
  @Deprecated
  public static MainItemAiVoiceSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemAiVoiceSpeedBinding)bind(component, view, R.layout.main_item_ai_voice_speed);
  }
}
