/*
 * Provides typed access to the video_recreation_dlg_caption_style layout, exposing its confirm
 * text view and its list RecyclerView. Its inflate and bind factories all resolve to
 * ViewDataBinding helpers keyed by that layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 */
package com.calvirix.video_recreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.video_recreation.R;

public abstract class VideoRecreationDlgCaptionStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView list;

  /**
   * The views arrive already cast by the subclass and are stored once. The implementation reads
   * confirm from slot 2 and list from slot 1, so a mix-up between those indexes would fail at the
   * casts.
   */
  protected VideoRecreationDlgCaptionStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirm, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.list = list;
  }

  @NonNull
  public static VideoRecreationDlgCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoRecreationDlgCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRecreationDlgCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoRecreationDlgCaptionStyleBinding>inflateInternal(inflater, R.layout.video_recreation_dlg_caption_style, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoRecreationDlgCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<VideoRecreationDlgCaptionStyleBinding>inflateInternal(inflater, R.layout.video_recreation_dlg_caption_style, null, false, component);
  }

  public static VideoRecreationDlgCaptionStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationDlgCaptionStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (VideoRecreationDlgCaptionStyleBinding)bind(component, view, R.layout.video_recreation_dlg_caption_style);
  }
}
