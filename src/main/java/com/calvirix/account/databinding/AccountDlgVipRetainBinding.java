/*
 * Exposes the twelve views of account_dlg_vip_retain as final typed fields: two TextView actions,
 * a content LinearLayout, three price and discount texts and six decoration images. The fields are
 * set once in the constructor from views the subclass has already found, and they are never
 * reassigned. The inflate methods create the view tree from the layout resource and wrap it, and
 * the bind methods wrap a tree that already exists. Both paths end in ViewDataBinding, which picks
 * the concrete binding by layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;

/**
 * Views of account_dlg_vip_retain, the one-time offer for a non-VIP leaving the VIP page.
 */
public abstract class AccountDlgVipRetainBinding extends ViewDataBinding {
  @NonNull
  public final TextView abandon;

  @NonNull
  public final TextView confirm;

  /**
   * contentLayout is typed LinearLayout, so the view with that id in the layout must be one, or
   * the subclass cast throws.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final ImageView decorate1;

  @NonNull
  public final ImageView decorate2;

  @NonNull
  public final ImageView decorate3;

  @NonNull
  public final ImageView decorate4;

  @NonNull
  public final ImageView decorate5;

  @NonNull
  public final ImageView decorate6;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final TextView originPrice;

  /**
   * Several parameters share a type, so passing views in the wrong order would compile yet wire
   * the wrong view; the subclass passes them in this alphabetical order.
   */
  protected AccountDlgVipRetainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView abandon, TextView confirm, LinearLayout contentLayout, TextView currentPrice, ImageView decorate1, ImageView decorate2, ImageView decorate3, ImageView decorate4, ImageView decorate5, ImageView decorate6, TextView discountValue, TextView originPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abandon = abandon;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.currentPrice = currentPrice;
    this.decorate1 = decorate1;
    this.decorate2 = decorate2;
    this.decorate3 = decorate3;
    this.decorate4 = decorate4;
    this.decorate5 = decorate5;
    this.decorate6 = decorate6;
    this.discountValue = discountValue;
    this.originPrice = originPrice;
  }

  @NonNull
  public static AccountDlgVipRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDlgVipRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; when root is null the flag has no
    // effect.
    return ViewDataBinding.<AccountDlgVipRetainBinding>inflateInternal(inflater, R.layout.account_dlg_vip_retain, root, attachToRoot, component);
  }

  @NonNull
  public static AccountDlgVipRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountDlgVipRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountDlgVipRetainBinding>inflateInternal(inflater, R.layout.account_dlg_vip_retain, null, false, component);
  }

  public static AccountDlgVipRetainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from account_dlg_vip_retain, since the layout id passed here decides the
   * binding type that the cast expects.
   */
  @Deprecated
  public static AccountDlgVipRetainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountDlgVipRetainBinding)bind(component, view, R.layout.account_dlg_vip_retain);
  }
}
