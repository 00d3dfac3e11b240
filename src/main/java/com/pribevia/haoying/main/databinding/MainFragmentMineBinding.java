/*
 * Declares the view handles and the single data variable for the main_fragment_mine layout.
 * Inflation and binding go through the same library entry points as the other layouts, keyed on
 * R.layout.main_fragment_mine. The constructor stores each looked-up view in a matching public
 * final field. The HomeMineViewModel variable lives in the @Bindable field mModel: getModel reads
 * it, and setModel is abstract.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * The class is abstract with a protected constructor. Instances come from inflate or bind, which
 * return the library's concrete binding for this layout.
 */
public abstract class MainFragmentMineBinding extends ViewDataBinding {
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
  public final ImageView ivVideoCommmission;

  /**
   * Typed as plain View, so only View methods are available on layoutTop without a cast.
   */
  @NonNull
  public final View layoutTop;

  @NonNull
  public final LinearLayout llForeverCoin;

  @NonNull
  public final BLLinearLayout llFunc;

  @NonNull
  public final LinearLayout llFuncNum;

  @NonNull
  public final LinearLayout llNovel;

  @NonNull
  public final BLLinearLayout llOtherFunc;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout llVip;

  @NonNull
  public final LinearLayout llVipCoin;

  @NonNull
  public final TextView tvAlgorithmFiling;

  @NonNull
  public final TextView tvFuncAccount;

  @NonNull
  public final TextView tvFuncMyTeam;

  @NonNull
  public final TextView tvFuncNovelLicensing;

  @NonNull
  public final TextView tvFuncNovelTeaching;

  @NonNull
  public final TextView tvFuncPicTeaching;

  @NonNull
  public final TextView tvFuncSpread;

  @NonNull
  public final TextView tvFuncWallet;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMenuInviteCode;

  @NonNull
  public final TextView tvMenuQqGroup;

  @NonNull
  public final TextView tvMyWork;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final ImageView vipFlag;

  @NonNull
  public final RelativeLayout vipRights;

  @Bindable
  protected HomeMineViewModel mModel;

  /**
   * The view parameters are positional and must match the subclass's super call order.
   * _localFieldCount is forwarded to the base class, which uses it to size observable tracking.
   */
  protected MainFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSetting, TextView btnVipState, RelativeLayout buyCoin,
      BLTextView imVipLevel, ImageView ivHead, ImageView ivVideoCommmission, View layoutTop,
      LinearLayout llForeverCoin, BLLinearLayout llFunc, LinearLayout llFuncNum,
      LinearLayout llNovel, BLLinearLayout llOtherFunc, LinearLayout llPic, LinearLayout llUser,
      RelativeLayout llVip, LinearLayout llVipCoin, TextView tvAlgorithmFiling,
      TextView tvFuncAccount, TextView tvFuncMyTeam, TextView tvFuncNovelLicensing,
      TextView tvFuncNovelTeaching, TextView tvFuncPicTeaching, TextView tvFuncSpread,
      TextView tvFuncWallet, TextView tvId, TextView tvInvite, TextView tvMenuInviteCode,
      TextView tvMenuQqGroup, TextView tvMyWork, TextView tvName, TextView tvVip, TextView tvVipDesc,
      ImageView vipFlag, RelativeLayout vipRights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.btnVipState = btnVipState;
    this.buyCoin = buyCoin;
    this.imVipLevel = imVipLevel;
    this.ivHead = ivHead;
    this.ivVideoCommmission = ivVideoCommmission;
    this.layoutTop = layoutTop;
    this.llForeverCoin = llForeverCoin;
    this.llFunc = llFunc;
    this.llFuncNum = llFuncNum;
    this.llNovel = llNovel;
    this.llOtherFunc = llOtherFunc;
    this.llPic = llPic;
    this.llUser = llUser;
    this.llVip = llVip;
    this.llVipCoin = llVipCoin;
    this.tvAlgorithmFiling = tvAlgorithmFiling;
    this.tvFuncAccount = tvFuncAccount;
    this.tvFuncMyTeam = tvFuncMyTeam;
    this.tvFuncNovelLicensing = tvFuncNovelLicensing;
    this.tvFuncNovelTeaching = tvFuncNovelTeaching;
    this.tvFuncPicTeaching = tvFuncPicTeaching;
    this.tvFuncSpread = tvFuncSpread;
    this.tvFuncWallet = tvFuncWallet;
    this.tvId = tvId;
    this.tvInvite = tvInvite;
    this.tvMenuInviteCode = tvMenuInviteCode;
    this.tvMenuQqGroup = tvMenuQqGroup;
    this.tvMyWork = tvMyWork;
    this.tvName = tvName;
    this.tvVip = tvVip;
    this.tvVipDesc = tvVipDesc;
    this.vipFlag = vipFlag;
    this.vipRights = vipRights;
  }

  /**
   * getModel only reads mModel, so a model passed here shows up through getModel only if the
   * implementation assigns that field.
   */
  public abstract void setModel(@Nullable HomeMineViewModel model);

  @Nullable
  public HomeMineViewModel getModel() {
    // Returns null if no model has been set; callers must handle that.
    return mModel;
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_fragment_mine. Per LayoutInflater rules, a non-null root provides
    // layout params, and attachToRoot true adds the result to that root.
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, attaching is impossible, and the root element's layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<MainFragmentMineBinding>inflateInternal(inflater, R.layout.main_fragment_mine, null, false, component);
  }

  public static MainFragmentMineBinding bind(@NonNull View view) {
    // The view should be the root of an inflated main_fragment_mine layout. The call passes the
    // default component on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the inherited bind is keyed on the fixed main_fragment_mine layout
    // id.
    return (MainFragmentMineBinding)bind(component, view, R.layout.main_fragment_mine);
  }
}
