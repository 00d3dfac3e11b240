/*
 * Gives typed access to twelve views of the main_activity_distribution_income layout and to a
 * DistributionViewModel variable named vm. The inflate overloads all end in inflateInternal with
 * that layout id. The bind overloads look up the binding of an existing view. Overloads without a
 * component argument use DataBindingUtil's default component. setVm is abstract, so the concrete
 * subclass decides how assigning vm marks the binding dirty and schedules a rebind. getVm returns
 * whatever was last stored in mVm.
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
import com.pribevia.haoying.main.vm.DistributionViewModel;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityDistributionIncomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAllIncome;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopyInviteCode;

  @NonNull
  public final BLLinearLayout llAccount;

  @NonNull
  public final LinearLayout llIncomeInfo;

  @NonNull
  public final BLLinearLayout llMyInviteCode;

  @NonNull
  public final BLTextView tvAccount;

  @NonNull
  public final TextView tvAllIncome;

  @NonNull
  public final BLTextView tvBindingAccount;

  @NonNull
  public final BLTextView tvIncomeList;

  @NonNull
  public final BLTextView tvPayouts;

  @NonNull
  public final BLTextView tvTip;

  @Bindable
  protected DistributionViewModel mVm;

  /**
   * Each view argument is stored in a final field. _localFieldCount is the number of observable
   * slots the subclass tracks.
   */
  protected MainActivityDistributionIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAllIncome, ImageView ivClose,
      ImageView ivCopyInviteCode, BLLinearLayout llAccount, LinearLayout llIncomeInfo,
      BLLinearLayout llMyInviteCode, BLTextView tvAccount, TextView tvAllIncome,
      BLTextView tvBindingAccount, BLTextView tvIncomeList, BLTextView tvPayouts,
      BLTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllIncome = clAllIncome;
    this.ivClose = ivClose;
    this.ivCopyInviteCode = ivCopyInviteCode;
    this.llAccount = llAccount;
    this.llIncomeInfo = llIncomeInfo;
    this.llMyInviteCode = llMyInviteCode;
    this.tvAccount = tvAccount;
    this.tvAllIncome = tvAllIncome;
    this.tvBindingAccount = tvBindingAccount;
    this.tvIncomeList = tvIncomeList;
    this.tvPayouts = tvPayouts;
    this.tvTip = tvTip;
  }

  @Nullable
  public DistributionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityDistributionIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityDistributionIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root view.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static MainActivityDistributionIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityDistributionIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type through the
    // type argument.
    return ViewDataBinding.<MainActivityDistributionIncomeBinding>inflateInternal(inflater, R.layout.main_activity_distribution_income, parent, attachToParent, component);
  }

  public static MainActivityDistributionIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDistributionIncomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of main_activity_distribution_income.
    return (MainActivityDistributionIncomeBinding)bind(component, view, R.layout.main_activity_distribution_income);
  }

  /**
   * Implementations store vm in mVm. The subclass also marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setVm(@Nullable DistributionViewModel vm);
}
