/*
 * Declares the typed view holder for the wallet record card: five public TextViews and a bindable
 * item of type SchoolListBean whose setter a subclass must supply. The static inflate overloads
 * create the main_item_wallet_record layout, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component and
 * forward to the component-taking versions. Those in turn delegate to ViewDataBinding, which
 * returns the concrete binding for the layout.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.SchoolListBean;

public abstract class MainItemWalletRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKeywords;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected SchoolListBean mItem;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * arrive already looked up from the inflated tree.
   */
  protected MainItemWalletRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvDate, TextView tvKeywords, TextView tvPlatform,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvKeywords = tvKeywords;
    this.tvPlatform = tvPlatform;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable SchoolListBean item);

  @Nullable
  public SchoolListBean getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means any app-wide binding component set on DataBindingUtil
    // also applies to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemWalletRecordBinding>inflateInternal(inflater, R.layout.main_item_wallet_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params; the
    // caller must add it to a container itself.
    return ViewDataBinding.<MainItemWalletRecordBinding>inflateInternal(inflater, R.layout.main_item_wallet_record, null, false, component);
  }

  public static MainItemWalletRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemWalletRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from main_item_wallet_record.
    return (MainItemWalletRecordBinding)bind(component, view, R.layout.main_item_wallet_record);
  }
}
