/*
 * Declares typed, non-null fields for the views of the main_fragment_mine_v2 layout, plus the
 * static entry points that create a binding for it. Every inflate overload ends in inflateInternal
 * and every bind in the base bind, with the default component used when none is given. Setting the
 * model is left abstract, and getModel returns whatever mModel currently holds.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.HomeMineViewModel;
import com.noober.background.view.BLTextView;

public abstract class MainFragmentMineV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final TextView btnVipState;

  @NonNull
  public final RelativeLayout buyCoin;

  @NonNull
  public final BLTextView imVipLevel;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final LinearLayout llForeverCoin;

  @NonNull
  public final LinearLayout llFuncNum;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout llVip;

  @NonNull
  public final LinearLayout llVipCoin;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView vipFlag;

  @NonNull
  public final RelativeLayout vipRights;

  /**
   * Starts as null and is returned as-is by getModel. Nothing in this class writes it, so storing
   * a model is up to the subclass's setModel.
   */
  @Bindable
  protected HomeMineViewModel mModel;

  protected MainFragmentMineV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSetting, TextView btnVipState, RelativeLayout buyCoin, BLTextView imVipLevel,
      ImageView ivHead, View layoutTop, LinearLayout llForeverCoin, LinearLayout llFuncNum,
      LinearLayout llUser, RelativeLayout llVip, LinearLayout llVipCoin,
      TextView tvCustomerService, TextView tvId, TextView tvMyWork, TextView tvName, TextView tvVip,
      TextView tvVipDesc, TextView vipFlag, RelativeLayout vipRights) {
    // _localFieldCount tells the base class how many observed fields the concrete binding tracks.
    // The view arguments are then stored unchanged in field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.btnVipState = btnVipState;
    this.buyCoin = buyCoin;
    this.imVipLevel = imVipLevel;
    this.ivHead = ivHead;
    this.layoutTop = layoutTop;
    this.llForeverCoin = llForeverCoin;
    this.llFuncNum = llFuncNum;
    this.llUser = llUser;
    this.llVip = llVip;
    this.llVipCoin = llVipCoin;
    this.tvCustomerService = tvCustomerService;
    this.tvId = tvId;
    this.tvMyWork = tvMyWork;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.tvVipDesc = tvVipDesc;
    this.vipFlag = vipFlag;
    this.vipRights = vipRights;
  }

  public abstract void setModel(@Nullable HomeMineViewModel model);

  @Nullable
  public HomeMineViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainFragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent() makes this overload behave like the
    // component-taking one with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_fragment_mine_v2 and returns the binding created for it. With attachToRoot
    // false the view is not added to root, though root can still supply layout parameters.
    return ViewDataBinding.<MainFragmentMineV2Binding>inflateInternal(inflater, R.layout.main_fragment_mine_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMineV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root receives no parent layout
    // parameters.
    return ViewDataBinding.<MainFragmentMineV2Binding>inflateInternal(inflater, R.layout.main_fragment_mine_v2, null, false, component);
  }

  public static MainFragmentMineV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMineV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view. The cast assumes view
    // really is the root of main_fragment_mine_v2.
    return (MainFragmentMineV2Binding)bind(component, view, R.layout.main_fragment_mine_v2);
  }
}
