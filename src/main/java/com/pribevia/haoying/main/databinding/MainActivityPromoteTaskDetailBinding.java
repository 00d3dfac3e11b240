/*
 * Declares the typed view fields of the promote task detail layout and its two bindable variables,
 * a NovelDetailBean and a PromoteTaskDetailViewModel. A subclass fills the fields from the mapped
 * views and implements setBean and setModel. Every static inflate and bind overload funnels into
 * the ViewDataBinding helpers with R.layout.main_activity_promote_task_detail.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.NovelDetailBean;
import com.pribevia.haoying.main.vm.PromoteTaskDetailViewModel;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class MainActivityPromoteTaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnSaveQrCode;

  @NonNull
  public final BLImageView ivCover;

  @NonNull
  public final BLImageView ivQrCode;

  /**
   * Binding of the included title bar layout rather than a plain view, so it has its own fields
   * and its own rebinds.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvTag;

  /**
   * The bean last passed to setBean; null until one is set.
   */
  @Bindable
  protected NovelDetailBean mBean;

  /**
   * The model last passed to setModel; null until one is set.
   */
  @Bindable
  protected PromoteTaskDetailViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks;
   * the views arrive already cast by the subclass.
   */
  protected MainActivityPromoteTaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnSaveQrCode, BLImageView ivCover, BLImageView ivQrCode,
      MainLayoutTitlebarBinding titleBar, TextView tvCommission, TextView tvDramaName,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveQrCode = btnSaveQrCode;
    this.ivCover = ivCover;
    this.ivQrCode = ivQrCode;
    this.titleBar = titleBar;
    this.tvCommission = tvCommission;
    this.tvDramaName = tvDramaName;
    this.tvTag = tvTag;
  }

  /**
   * The implementation decides which views refresh when the bean changes.
   */
  public abstract void setBean(@Nullable NovelDetailBean bean);

  @Nullable
  public NovelDetailBean getBean() {
    return mBean;
  }

  public abstract void setModel(@Nullable PromoteTaskDetailViewModel model);

  @Nullable
  public PromoteTaskDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityPromoteTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPromoteTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the promote task detail layout into root, attaching it when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<MainActivityPromoteTaskDetailBinding>inflateInternal(inflater, R.layout.main_activity_promote_task_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityPromoteTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPromoteTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityPromoteTaskDetailBinding>inflateInternal(inflater, R.layout.main_activity_promote_task_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static MainActivityPromoteTaskDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPromoteTaskDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base class pick the binding for this layout; the result is
    // then cast to this type.
    return (MainActivityPromoteTaskDetailBinding)bind(component, view, R.layout.main_activity_promote_task_detail);
  }
}
