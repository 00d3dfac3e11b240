/*
 * Holds the pay screen's back image, its pay-name, post and title text views, and a
 * PreferentialViewModel variable, with static inflate and bind methods for
 * account_activity_preferential_pay. Overloads without a component forward DataBindingUtil's
 * default component to the deprecated ones. Those go through ViewDataBinding and return the
 * binding built for that layout. setModel is left to the subclass, and getModel only reads mModel,
 * so it returns null until a model has been stored there.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;
import com.calvirix.account.vm.PreferentialViewModel;

/**
 * Views of account_activity_preferential_pay and its PreferentialViewModel; the Impl binds the code's
 * bean, the price less the discount and the countdown.
 */
public abstract class AccountActivityPreferentialPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PreferentialViewModel mModel;

  /**
   * The views arrive already found, so this constructor only stores them; _localFieldCount is
   * passed straight to ViewDataBinding.
   */
  protected AccountActivityPreferentialPayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvPayName, TextView tvPost, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvPayName = tvPayName;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable PreferentialViewModel model);

  @Nullable
  public PreferentialViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static AccountActivityPreferentialPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; component may be null and is handed
   * to binding adapters.
   */
  @Deprecated
  @NonNull
  public static AccountActivityPreferentialPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityPreferentialPayBinding>inflateInternal(inflater, R.layout.account_activity_preferential_pay, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityPreferentialPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountActivityPreferentialPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AccountActivityPreferentialPayBinding>inflateInternal(inflater, R.layout.account_activity_preferential_pay, null, false, component);
  }

  public static AccountActivityPreferentialPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated account_activity_preferential_pay layout, because the
   * cast assumes a binding of this type.
   */
  @Deprecated
  public static AccountActivityPreferentialPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountActivityPreferentialPayBinding)bind(component, view, R.layout.account_activity_preferential_pay);
  }
}
