/*
 * Gives typed access to the views of the main_activity_ai_task_detail layout, including the nested
 * title bar binding, and declares no data variables. Instances come from the inflate or bind
 * factories, which pass this layout's resource id to ViewDataBinding. The subclass fills each
 * final field once through the protected constructor, and the binding itself writes nothing into
 * these views.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final BLImageView ivPic;

  @NonNull
  public final RoundRectView layout1;

  @NonNull
  public final BLLinearLayout llRecreate;

  /**
   * This field is the nested binding for the included title bar, and its views are reached through
   * it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final BLTextView tvDownload;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final BLTextView tvRecreate;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BLTextView tvTips;

  @NonNull
  public final BLTextView tvWatermark;

  /**
   * Arguments are assigned by position. Several share BLTextView or TextView, so the subclass must
   * pass them in the declared order or views end up in the wrong fields without any compile error.
   */
  protected MainActivityAiTaskDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLImageView ivPic, RoundRectView layout1, BLLinearLayout llRecreate,
      MainLayoutTitlebarBinding titlebar, BLTextView tvDownload, TextView tvModel, BLTextView tvPrice,
      BLTextView tvRecreate, TextView tvSize, TextView tvStyle, TextView tvTime, BLTextView tvTips,
      BLTextView tvWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.layout1 = layout1;
    this.llRecreate = llRecreate;
    this.titlebar = titlebar;
    this.tvDownload = tvDownload;
    this.tvModel = tvModel;
    this.tvPrice = tvPrice;
    this.tvRecreate = tvRecreate;
    this.tvSize = tvSize;
    this.tvStyle = tvStyle;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvWatermark = tvWatermark;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static MainActivityAiTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiTaskDetailBinding>inflateInternal(inflater, R.layout.main_activity_ai_task_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root view detached.
   */
  @NonNull
  public static MainActivityAiTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiTaskDetailBinding>inflateInternal(inflater, R.layout.main_activity_ai_task_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MainActivityAiTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiTaskDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityAiTaskDetailBinding)bind(component, view, R.layout.main_activity_ai_task_detail);
  }
}
