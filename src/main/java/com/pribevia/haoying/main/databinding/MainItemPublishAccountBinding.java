/*
 * Declares the views and the bindable account of the publish-account list item, plus static
 * helpers that inflate the item layout or attach a binding to a view already inflated from it.
 * Each helper without a component argument passes DataBindingUtil's default component to a
 * deprecated overload, and that overload does the work through ViewDataBinding. The subclass
 * supplies setItem, which stores the account and triggers the refresh of the views.
 */
package com.pribevia.haoying.main.databinding;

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

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.net.KwaiApi;
import com.noober.background.view.BLTextView;

public abstract class MainItemPublishAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final BLTextView tvCurrentUse;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNickname;

  /**
   * Holds the account last passed to setItem; it is null until one is set, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected KwaiApi.Account mItem;

  /**
   * The view arguments must come in this order, because the implementation casts its view array
   * into this sequence.
   */
  protected MainItemPublishAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivDelete, BLTextView tvCurrentUse, TextView tvFans,
      TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.tvCurrentUse = tvCurrentUse;
    this.tvFans = tvFans;
    this.tvNickname = tvNickname;
  }

  public abstract void setItem(@Nullable KwaiApi.Account item);

  @Nullable
  public KwaiApi.Account getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemPublishAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemPublishAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemPublishAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated item is returned unattached, while a non-null root
    // still supplies its layout parameters.
    return ViewDataBinding.<MainItemPublishAccountBinding>inflateInternal(inflater, R.layout.main_item_publish_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemPublishAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false produce a standalone view tree.
    return ViewDataBinding.<MainItemPublishAccountBinding>inflateInternal(inflater, R.layout.main_item_publish_account, null, false, component);
  }

  public static MainItemPublishAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemPublishAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_item_publish_account.
    return (MainItemPublishAccountBinding)bind(component, view, R.layout.main_item_publish_account);
  }
}
