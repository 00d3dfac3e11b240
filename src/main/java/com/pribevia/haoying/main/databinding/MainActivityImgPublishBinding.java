/*
 * Declares the binding type for the image publish layout. It holds final references to the
 * layout's views, including a nested binding for the included title bar, plus the bindable
 * ExportViewModel. Its static inflate and bind factories all pass
 * R.layout.main_activity_img_publish to the data binding runtime, and setting the model is left to
 * a subclass.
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

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.ExportViewModel;

public abstract class MainActivityImgPublishBinding extends ViewDataBinding {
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
  public final ImageView playerView;

  /**
   * Held as a binding rather than a view because the title bar is an included layout with its own
   * bindings.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvSaveLocal;

  /**
   * Read through getModel and written only by a subclass's setModel.
   */
  @Bindable
  protected ExportViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks for change
   * callbacks.
   */
  protected MainActivityImgPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWatchMark, ImageView imCloseWaterMark, ImageView imFullscreenWaterMark,
      ImageView imLogoWaterMark, LinearLayout llBottom, LinearLayout llDivide,
      LinearLayout llShareMoment, LinearLayout llShareTiktok, LinearLayout llShareWechat,
      ImageView playerView, MainLayoutTitlebarBinding titlebar, TextView tvSaveLocal) {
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
    this.tvSaveLocal = tvSaveLocal;
  }

  /**
   * An implementation stores the model, marks it dirty and requests a rebind rather than updating
   * the views at once.
   */
  public abstract void setModel(@Nullable ExportViewModel model);

  @Nullable
  public ExportViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityImgPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityImgPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityImgPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_img_publish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityImgPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_activity_img_publish, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static MainActivityImgPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityImgPublishBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityImgPublishBinding)bind(component, view, R.layout.main_activity_img_publish);
  }
}
