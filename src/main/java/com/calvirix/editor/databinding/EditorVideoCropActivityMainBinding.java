/*
 * Typed view holder for the editor_video_crop_activity_main layout, exposing its icons, text views
 * and the VideoCropView as final fields. Each static inflate or bind entry point hands off to
 * ViewDataBinding with a binding component. When none is given, that component is
 * DataBindingUtil's default one. A concrete subclass locates the views and fills the fields.
 */
package com.calvirix.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.editor.R;
import com.calvirix.editor.view.VideoCropView;
import com.noober.background.view.BLTextView;

public abstract class EditorVideoCropActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView compose;

  @NonNull
  public final VideoCropView cropView;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already located by the concrete binding; _localFieldCount is the number of
   * observable fields it tracks, which is zero in EditorVideoCropActivityMainBindingImpl.
   */
  protected EditorVideoCropActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ImageView compose, VideoCropView cropView,
      BLTextView tvNext, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.compose = compose;
    this.cropView = cropView;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static EditorVideoCropActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorVideoCropActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditorVideoCropActivityMainBinding>inflateInternal(inflater, R.layout.editor_video_crop_activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
   * layout params from a container.
   */
  @NonNull
  public static EditorVideoCropActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditorVideoCropActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditorVideoCropActivityMainBinding>inflateInternal(inflater, R.layout.editor_video_crop_activity_main, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the cast assumes the view came
   * from editor_video_crop_activity_main.
   */
  public static EditorVideoCropActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditorVideoCropActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EditorVideoCropActivityMainBinding)bind(component, view, R.layout.editor_video_crop_activity_main);
  }
}
