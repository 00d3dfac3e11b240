/*
 * Gives typed access to the fifteen views of layout account_act_vip_new: the constructor takes
 * views that a subclass has already found and keeps them in final fields. The static inflate and
 * bind methods create a binding for that layout or attach one to an existing view. The forms
 * without a component fill in DataBindingUtil's default component and then follow the same path as
 * the forms that take one. So every entry point ends in inflateInternal or the inherited bind with
 * R.layout.account_act_vip_new.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.account.R;

public abstract class AccountActVipNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView comboList;

  @NonNull
  public final TextView countdownHour;

  @NonNull
  public final TextView countdownMinute;

  @NonNull
  public final TextView countdownSecond;

  @NonNull
  public final TextView gainCount;

  @NonNull
  public final TextView openVipBroadcast;

  @NonNull
  public final RecyclerView openVipMessageList;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView scoreRule;

  @NonNull
  public final TableLayout tabLayout;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observer slots the subclass will
   * use. The view arguments are stored exactly as given, so a subclass must pass them in this
   * parameter order or fields end up holding the wrong views.
   */
  protected AccountActVipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout bottomLayout, RecyclerView comboList, TextView countdownHour,
      TextView countdownMinute, TextView countdownSecond, TextView gainCount,
      TextView openVipBroadcast, RecyclerView openVipMessageList, TextView originPrice,
      PlayerView playerView, TextView price, TextView protocol, TextView scoreRule,
      TableLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.comboList = comboList;
    this.countdownHour = countdownHour;
    this.countdownMinute = countdownMinute;
    this.countdownSecond = countdownSecond;
    this.gainCount = gainCount;
    this.openVipBroadcast = openVipBroadcast;
    this.openVipMessageList = openVipMessageList;
    this.originPrice = originPrice;
    this.playerView = playerView;
    this.price = price;
    this.protocol = protocol;
    this.scoreRule = scoreRule;
    this.tabLayout = tabLayout;
  }

  /**
   * Inflates the layout under parent; attachToParent decides whether the new root is added to
   * parent or only takes layout parameters from it, as with LayoutInflater.
   */
  @NonNull
  public static AccountActVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AccountActVipNewBinding>inflateInternal(inflater, R.layout.account_act_vip_new, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static AccountActVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActVipNewBinding>inflateInternal(inflater, R.layout.account_act_vip_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from account_act_vip_new instead of inflating a new
   * one; the inherited bind looks the binding up by that layout id.
   */
  public static AccountActVipNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActVipNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountActVipNewBinding)bind(component, view, R.layout.account_act_vip_new);
  }
}
