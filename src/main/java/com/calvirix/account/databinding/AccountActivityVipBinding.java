/*
 * Holds typed handles to the views of the account_activity_vip layout and the bindable
 * VipViewModel, and turns every inflate and bind call into a ViewDataBinding call with that layout
 * id. A concrete subclass implements setModel and passes each view to the protected constructor,
 * which only stores them. Nothing here reads the views or changes them after storing.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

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

public abstract class AccountActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoRenewTip;

  @NonNull
  public final BLTextView currentMessage;

  @NonNull
  public final ConstraintLayout flUserVipInfo;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BLImageView ivRights;

  @NonNull
  public final ImageView ivTempImg;

  @NonNull
  public final BLImageView ivUserComment;

  @NonNull
  public final BLImageView ivVipLevel;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final BLTextView nextMessage;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final TextView tvBuyBack;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipLevelTitle;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final View vStatusBarSpace;

  @NonNull
  public final VideoView vvVideo;

  /**
   * Written through the subclass's setModel; getModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected VipViewModel mModel;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes to the base
   * class as the number of observed values the subclass uses.
   */
  protected AccountActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoRenewTip, BLTextView currentMessage, ConstraintLayout flUserVipInfo,
      FrameLayout flVideo, ImageView ivBgImg, ImageView ivClose, ImageView ivIcon,
      BLImageView ivRights, ImageView ivTempImg, BLImageView ivUserComment, BLImageView ivVipLevel,
      LinearLayout llAttention, FrameLayout messageContainer, BLTextView nextMessage,
      RecyclerView rvVip, FrameLayout top, TextView tvBuyBack, TextView tvCoins,
      TextView tvDescTitle, BLTextView tvPay, TextView tvUser, TextView tvUserName,
      TextView tvVipLevelTitle, TextView tvVipTime, View vStatusBarSpace, VideoView vvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRenewTip = autoRenewTip;
    this.currentMessage = currentMessage;
    this.flUserVipInfo = flUserVipInfo;
    this.flVideo = flVideo;
    this.ivBgImg = ivBgImg;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivRights = ivRights;
    this.ivTempImg = ivTempImg;
    this.ivUserComment = ivUserComment;
    this.ivVipLevel = ivVipLevel;
    this.llAttention = llAttention;
    this.messageContainer = messageContainer;
    this.nextMessage = nextMessage;
    this.rvVip = rvVip;
    this.top = top;
    this.tvBuyBack = tvBuyBack;
    this.tvCoins = tvCoins;
    this.tvDescTitle = tvDescTitle;
    this.tvPay = tvPay;
    this.tvUser = tvUser;
    this.tvUserName = tvUserName;
    this.tvVipLevelTitle = tvVipLevelTitle;
    this.tvVipTime = tvVipTime;
    this.vStatusBarSpace = vStatusBarSpace;
    this.vvVideo = vvVideo;
  }

  public abstract void setModel(@Nullable VipViewModel model);

  @Nullable
  public VipViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AccountActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root supplies layout params and, when attachToRoot
    // is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates account_activity_vip and wraps the result in the binding class
    // registered for that layout.
    return ViewDataBinding.<AccountActivityVipBinding>inflateInternal(inflater, R.layout.account_activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<AccountActivityVipBinding>inflateInternal(inflater, R.layout.account_activity_vip, null, false, component);
  }

  public static AccountActivityVipBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as an activity's content view set from
    // account_activity_vip.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, so the cast assumes view was inflated
    // from account_activity_vip.
    return (AccountActivityVipBinding)bind(component, view, R.layout.account_activity_vip);
  }
}
