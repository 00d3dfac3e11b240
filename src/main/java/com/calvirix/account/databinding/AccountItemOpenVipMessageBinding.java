/*
 * Exposes the one TextView of account_item_open_vip_message as the final openVipBroadcast field
 * and supplies static factories that inflate the layout or wrap an existing view. The subclass
 * constructor fills the field once from the mapped tree. No variable is declared, so whatever the
 * view shows either comes from the layout or is set on it directly.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;

/**
 * Views of account_item_open_vip_message, one line of the open-VIP message list.
 */
public abstract class AccountItemOpenVipMessageBinding extends ViewDataBinding {
  /**
   * Non-null and final after construction, so it always refers to the same view of this tree.
   */
  @NonNull
  public final TextView openVipBroadcast;

  /**
   * The subclass passes 0, so no observable is watched.
   */
  protected AccountItemOpenVipMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView openVipBroadcast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openVipBroadcast = openVipBroadcast;
  }

  @NonNull
  public static AccountItemOpenVipMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemOpenVipMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<AccountItemOpenVipMessageBinding>inflateInternal(inflater, R.layout.account_item_open_vip_message, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemOpenVipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemOpenVipMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountItemOpenVipMessageBinding>inflateInternal(inflater, R.layout.account_item_open_vip_message, null, false, component);
  }

  public static AccountItemOpenVipMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemOpenVipMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, which this cast then expects.
    return (AccountItemOpenVipMessageBinding)bind(component, view, R.layout.account_item_open_vip_message);
  }
}
