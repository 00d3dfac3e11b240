/*
 * Declares the views of the publish-task list item and a bindable PublishTask, along with static
 * helpers that inflate main_item_publish_task or attach a binding to a view made from it.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated ones, which call into ViewDataBinding. The subclass implements setItem and
 * maps each task field onto these views.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.PublishTask;
import com.noober.background.view.BLTextView;

public abstract class MainItemPublishTaskBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnPublish;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llFileName;

  @NonNull
  public final LinearLayout llFileSize;

  @NonNull
  public final LinearLayout llTaskId;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvcreateTime;

  /**
   * The task shown by the row; it stays null until setItem runs, and getItem hands back that same
   * reference.
   */
  @Bindable
  protected PublishTask mItem;

  /**
   * Fifteen views arrive in this fixed order. The implementation casts each slot of its view array
   * to match, so adding or reordering a view means changing both sides.
   */
  protected MainItemPublishTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnPublish, ImageView ivCopy, LinearLayout llCreateTime, LinearLayout llFileName,
      LinearLayout llFileSize, LinearLayout llTaskId, ProgressBar progressBar, TextView tvDelete,
      TextView tvFileName, TextView tvFileSize, TextView tvReason, TextView tvStatus,
      TextView tvTaskId, TextView tvTitle, TextView tvcreateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublish = btnPublish;
    this.ivCopy = ivCopy;
    this.llCreateTime = llCreateTime;
    this.llFileName = llFileName;
    this.llFileSize = llFileSize;
    this.llTaskId = llTaskId;
    this.progressBar = progressBar;
    this.tvDelete = tvDelete;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTaskId = tvTaskId;
    this.tvTitle = tvTitle;
    this.tvcreateTime = tvcreateTime;
  }

  /**
   * Implementations must store the task and schedule a rebind for the views to change.
   */
  public abstract void setItem(@Nullable PublishTask item);

  @Nullable
  public PublishTask getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemPublishTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemPublishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemPublishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the item is returned unattached, while a non-null root still
    // supplies its layout parameters.
    return ViewDataBinding.<MainItemPublishTaskBinding>inflateInternal(inflater, R.layout.main_item_publish_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemPublishTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false produce a standalone view tree.
    return ViewDataBinding.<MainItemPublishTaskBinding>inflateInternal(inflater, R.layout.main_item_publish_task, null, false, component);
  }

  public static MainItemPublishTaskBinding bind(@NonNull View view) {
    // Uses the default component, then casts the binding that ViewDataBinding returns.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemPublishTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from main_item_publish_task.
    return (MainItemPublishTaskBinding)bind(component, view, R.layout.main_item_publish_task);
  }
}
