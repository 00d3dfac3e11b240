/*
 * Gives typed access to the guide dialog's confirm TextView and Media3 PlayerView. Instances come
 * from inflate or bind: the non-deprecated overloads add DataBindingUtil's default component, and
 * the deprecated ones pass the guide layout id to ViewDataBinding. ViewDataBinding then creates
 * the concrete subclass, which supplies both views.
 */
package com.calvirix.original_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.calvirix.original_assistant.R;

/**
 * The guide video and its confirm button of original_assistant_dlg_guide; no variables.
 */
public abstract class OriginalAssistantDlgGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  /**
   * A Media3 PlayerView; the binding only holds it, so setting a player on it is left to the
   * caller.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Only the subclass calls this, with the two views it found and 0 observed fields.
   */
  protected OriginalAssistantDlgGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.playerView = playerView;
  }

  @NonNull
  public static OriginalAssistantDlgGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantDlgGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantDlgGuideBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantDlgGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OriginalAssistantDlgGuideBinding>inflateInternal(inflater, R.layout.original_assistant_dlg_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantDlgGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OriginalAssistantDlgGuideBinding>inflateInternal(inflater, R.layout.original_assistant_dlg_guide, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantDlgGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (OriginalAssistantDlgGuideBinding)bind(component, view, R.layout.original_assistant_dlg_guide);
  }
}
