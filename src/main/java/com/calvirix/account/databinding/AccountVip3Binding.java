/*
 * Typed handles on the ten looked-up views of account_vip3, plus the model variable the binding
 * reads. The concrete subclass assigns the fields once in its constructor. setModel is left
 * abstract so the subclass can flag the change and schedule a rebind, while getModel returns
 * whatever was last stored. The static inflate and bind overloads all lead to inflateInternal or
 * ViewDataBinding.bind with R.layout.account_vip3. When no component is given they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.account.R;
import com.calvirix.account.vm.VipViewModel;
import com.stx.xhb.androidx.XBanner;

/**
 * Views of account_vip3 and its VipViewModel; the pay button shows the selected plan's price.
 */
public abstract class AccountVip3Binding extends ViewDataBinding {
  /**
   * Banner widget from the XBanner library; this class only holds the reference.
   */
  @NonNull
  public final XBanner banner;

  @NonNull
  public final RecyclerView funcList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRights;

  @NonNull
  public final ImageView ivUserComment;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final RecyclerView rvVip;

  /**
   * The subclass rewrites this view's text on every binding pass, so text set on it from other
   * code is replaced at the next rebind.
   */
  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvUser;

  @Bindable
  protected VipViewModel mModel;

  /**
   * _localFieldCount is the number of observed LiveData slots; the subclass passes 1.
   */
  protected AccountVip3Binding(Object _bindingComponent, View _root, int _localFieldCount, XBanner banner, RecyclerView funcList, ImageView ivClose, ImageView ivRights, ImageView ivUserComment, ImageView ivVipLevel, LinearLayout llAttention, RecyclerView rvVip, TextView tvPay, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.funcList = funcList;
    this.ivClose = ivClose;
    this.ivRights = ivRights;
    this.ivUserComment = ivUserComment;
    this.ivVipLevel = ivVipLevel;
    this.llAttention = llAttention;
    this.rvVip = rvVip;
    this.tvPay = tvPay;
    this.tvUser = tvUser;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null makes the next pass build
   * the pay text from a price of 0.0.
   */
  public abstract void setModel(@Nullable VipViewModel model);

  @Nullable
  public VipViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AccountVip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountVip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountVip3Binding>inflateInternal(inflater, R.layout.account_vip3, root, attachToRoot, component);
  }

  @NonNull
  public static AccountVip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountVip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view comes back detached and gets no parent layout parameters.
    return ViewDataBinding.<AccountVip3Binding>inflateInternal(inflater, R.layout.account_vip3, null, false, component);
  }

  public static AccountVip3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountVip3Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated account_vip3, or the cast fails.
    return (AccountVip3Binding)bind(component, view, R.layout.account_vip3);
  }
}
