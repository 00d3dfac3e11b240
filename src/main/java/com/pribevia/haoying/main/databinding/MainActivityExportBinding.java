/*
 * Gives typed, non-null references to the main_activity_export views that the screen code uses: a
 * PlayerView, a watermark container with three icons, bottom and divider rows, three share rows, a
 * save button and a title bar. The title bar is held as its own MainLayoutTitlebarBinding, not as
 * a plain view, so its views and its rebinds are reached through that nested binding. Instances
 * come from inflate, which creates R.layout.main_activity_export, or from bind, which wraps a view
 * already inflated from it. The subclass passes the resolved views to the constructor and
 * implements setModel to store an ExportViewModel in mModel.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.ExportViewModel;

/**
 * Views of main_activity_export that the code reads, each set once in the constructor.
 */
public abstract class MainActivityExportBinding extends ViewDataBinding {
  /**
   * Container of the three watermark icons declared below.
   */
  @NonNull
  public final ConstraintLayout clWatchMark;

  @NonNull
  public final ImageView imCloseWaterMark;

  @NonNull
  public final ImageView imFullscreenWaterMark;

  @NonNull
  public final ImageView imLogoWaterMark;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDivide;

  @NonNull
  public final LinearLayout llShareMoment;

  @NonNull
  public final LinearLayout llShareTiktok;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final PlayerView playerView;

  /**
   * Nested binding for the included title bar layout; reach its views through this field, not
   * through the root view.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvSaveVideo;

  /**
   * Set only through the subclass's setModel; getModel returns null until then.
   */
  @Bindable
  protected ExportViewModel mModel;

  /**
   * The views arrive already resolved and are stored once; the subclass must pass them in exactly
   * this parameter order, or a field gets the wrong view or the cast fails.
   */
  protected MainActivityExportBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clWatchMark, ImageView imCloseWaterMark, ImageView imFullscreenWaterMark, ImageView imLogoWaterMark, LinearLayout llBottom, LinearLayout llDivide, LinearLayout llShareMoment, LinearLayout llShareTiktok, LinearLayout llShareWechat, PlayerView playerView, MainLayoutTitlebarBinding titlebar, TextView tvSaveVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWatchMark = clWatchMark;
    this.imCloseWaterMark = imCloseWaterMark;
    this.imFullscreenWaterMark = imFullscreenWaterMark;
    this.imLogoWaterMark = imLogoWaterMark;
    this.llBottom = llBottom;
    this.llDivide = llDivide;
    this.llShareMoment = llShareMoment;
    this.llShareTiktok = llShareTiktok;
    this.llShareWechat = llShareWechat;
    this.playerView = playerView;
    this.titlebar = titlebar;
    this.tvSaveVideo = tvSaveVideo;
  }

  /**
   * Abstract, so the concrete class decides how a new model marks its bindings dirty.
   */
  public abstract void setModel(@Nullable ExportViewModel model);

  @Nullable
  public ExportViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_activity_export and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<MainActivityExportBinding>inflateInternal(inflater, R.layout.main_activity_export, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned layout is not attached anywhere.
    return ViewDataBinding.<MainActivityExportBinding>inflateInternal(inflater, R.layout.main_activity_export, null, false, component);
  }

  public static MainActivityExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityExportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a main_activity_export layout.
    return (MainActivityExportBinding)bind(component, view, R.layout.main_activity_export);
  }
}
