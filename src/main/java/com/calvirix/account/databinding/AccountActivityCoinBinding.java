/*
 * Gives typed access to the fourteen views of layout account_activity_coin and to one VipViewModel
 * variable. The constructor stores the views a subclass has located. The model lives in the
 * protected mModel field, which the abstract setModel fills and getModel only reads back. The
 * static inflate and bind methods create or wrap a binding for this layout, and the shorter forms
 * supply DataBindingUtil's default component.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.account.R;
import com.calvirix.account.vm.VipViewModel;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class AccountActivityCoinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout flUserVipInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLImageView ivCoinDetail;

  @NonNull
  public final BLImageView ivCoinRule;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final TextView tvBuyBack;

  @NonNull
  public final TextView tvCoinInfo;

  @NonNull
  public final TextView tvCoinInfoTitle;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final View vStatusBarSpace;

  @Bindable
  protected VipViewModel mModel;

  /**
   * Views are stored in parameter order; a subclass must pass each view at its matching position.
   */
  protected AccountActivityCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout flUserVipInfo, ImageView ivClose, BLImageView ivCoinDetail,
      BLImageView ivCoinRule, RecyclerView rvCoin, FrameLayout top, TextView tvBuyBack,
      TextView tvCoinInfo, TextView tvCoinInfoTitle, TextView tvCoinTitle, TextView tvCoins,
      TextView tvDescTitle, BLTextView tvPay, View vStatusBarSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUserVipInfo = flUserVipInfo;
    this.ivClose = ivClose;
    this.ivCoinDetail = ivCoinDetail;
    this.ivCoinRule = ivCoinRule;
    this.rvCoin = rvCoin;
    this.top = top;
    this.tvBuyBack = tvBuyBack;
    this.tvCoinInfo = tvCoinInfo;
    this.tvCoinInfoTitle = tvCoinInfoTitle;
    this.tvCoinTitle = tvCoinTitle;
    this.tvCoins = tvCoins;
    this.tvDescTitle = tvDescTitle;
    this.tvPay = tvPay;
    this.vStatusBarSpace = vStatusBarSpace;
  }

  /**
   * Left to the subclass, which must store the value in mModel for getModel to return it.
   */
  public abstract void setModel(@Nullable VipViewModel model);

  @Nullable
  public VipViewModel getModel() {
    return mModel;
  }

  /**
   * Inflates under parent and uses DataBindingUtil's default component.
   */
  @NonNull
  public static AccountActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityCoinBinding>inflateInternal(inflater, R.layout.account_activity_coin, parent, attachToParent, component);
  }

  @NonNull
  public static AccountActivityCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that inflates without a parent and leaves the root unattached.
   */
  @Deprecated
  @NonNull
  public static AccountActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityCoinBinding>inflateInternal(inflater, R.layout.account_activity_coin, null, false, component);
  }

  /**
   * Wraps a view already inflated from account_activity_coin instead of inflating a new one.
   */
  public static AccountActivityCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountActivityCoinBinding)bind(component, view, R.layout.account_activity_coin);
  }
}
