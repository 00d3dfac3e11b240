/*
 * Gives typed access to the two views of the video preview dialog layout, and two ways to get an
 * instance: inflate builds a new view tree from high_burning_dlg_video_preview through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one, so every path ends in a single library call with the fixed layout id.
 * The two public fields are assigned once, in the protected constructor that the concrete subclass
 * calls with the views it mapped.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvirix.high_burning_cutting.R;

/**
 * Holds the player and the close button of the video preview dialog.
 */
public abstract class HighBurningDlgVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final androidx.media3.ui.PlayerView player;

  protected HighBurningDlgVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, androidx.media3.ui.PlayerView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.player = player;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new view; with true,
   * LayoutInflater also adds the view to root.
   */
  @NonNull
  public static HighBurningDlgVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningDlgVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HighBurningDlgVideoPreviewBinding>inflateInternal(inflater, R.layout.high_burning_dlg_video_preview, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a container until
   * some code adds it to one.
   */
  @NonNull
  public static HighBurningDlgVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningDlgVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HighBurningDlgVideoPreviewBinding>inflateInternal(inflater, R.layout.high_burning_dlg_video_preview, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from high_burning_dlg_video_preview, since the
   * binding is looked up by that layout id.
   */
  public static HighBurningDlgVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningDlgVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighBurningDlgVideoPreviewBinding)bind(component, view, R.layout.high_burning_dlg_video_preview);
  }
}
