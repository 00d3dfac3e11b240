/*
 * Gives typed access to eight views of account_dialog_vip_exit, two ImageViews and six TextViews,
 * each held in a final field that the subclass constructor fills once from the inflated tree. The
 * static inflate methods create the view tree from the layout resource and wrap it, and the bind
 * methods wrap a tree that is already inflated. Each short form passes
 * DataBindingUtil.getDefaultComponent() to the form that takes a component. The long forms hand
 * the layout id to ViewDataBinding, which picks the concrete binding. No variable is declared, so
 * code reaches these views only through the fields.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;

/**
 * Views of account_dialog_vip_exit, the offer shown when leaving the VIP page.
 */
public abstract class AccountDialogVipExitBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null after construction, and it keeps pointing at the same
   * view for the life of that tree.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipName;

  /**
   * _localFieldCount is how many observables the binding watches; the subclass passes 0.
   */
  protected AccountDialogVipExitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivPost, TextView tvDiscount, TextView tvDiscountPrice, TextView tvNowPrice, TextView tvOriginPrice, TextView tvTitle, TextView tvVipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivPost = ivPost;
    this.tvDiscount = tvDiscount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvTitle = tvTitle;
    this.tvVipName = tvVipName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned root view is
   * not added to it.
   */
  @NonNull
  public static AccountDialogVipExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDialogVipExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountDialogVipExitBinding>inflateInternal(inflater, R.layout.account_dialog_vip_exit, root, attachToRoot, component);
  }

  @NonNull
  public static AccountDialogVipExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDialogVipExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountDialogVipExitBinding>inflateInternal(inflater, R.layout.account_dialog_vip_exit, null, false, component);
  }

  public static AccountDialogVipExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here decides which binding type wraps the view, and the result is cast to
   * this type.
   */
  @Deprecated
  public static AccountDialogVipExitBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountDialogVipExitBinding)bind(component, view, R.layout.account_dialog_vip_exit);
  }
}
