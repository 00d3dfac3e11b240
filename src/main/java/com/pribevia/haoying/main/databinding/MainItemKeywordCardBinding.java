/*
 * Declares the typed handle for main_item_keyword_card: seven public TextViews and one bindable
 * input holding a keyword record. The concrete class implements setKeyword. Each static inflate or
 * bind overload ends in inflateInternal or bind with this layout id, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_keyword_card layout. Each view the code reads is a public field.
 */
public abstract class MainItemKeywordCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAction;

  @NonNull
  public final android.widget.TextView btnAddFillback;

  @NonNull
  public final android.widget.TextView tvFbAccount;

  @NonNull
  public final android.widget.TextView tvFbLink;

  @NonNull
  public final android.widget.TextView tvKeyword;

  @NonNull
  public final android.widget.TextView tvPromotionTime;

  @NonNull
  public final android.widget.TextView tvStatus;

  @Bindable
  protected com.pribevia.haoying.main.bean.KeywordInfo mKeyword;

  /**
   * Views arrive in alphabetical order of field name, and the concrete class maps each one from
   * its slot.
   */
  protected MainItemKeywordCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAction,
      android.widget.TextView btnAddFillback,
      android.widget.TextView tvFbAccount,
      android.widget.TextView tvFbLink,
      android.widget.TextView tvKeyword,
      android.widget.TextView tvPromotionTime,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnAddFillback = btnAddFillback;
    this.tvFbAccount = tvFbAccount;
    this.tvFbLink = tvFbLink;
    this.tvKeyword = tvKeyword;
    this.tvPromotionTime = tvPromotionTime;
    this.tvStatus = tvStatus;
  }

  /**
   * The concrete class stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setKeyword(@Nullable com.pribevia.haoying.main.bean.KeywordInfo keyword);

  @Nullable
  public com.pribevia.haoying.main.bean.KeywordInfo getKeyword() {
    // Returns the last value given to setKeyword, or null if none has been set.
    return mKeyword;
  }

  @NonNull
  public static MainItemKeywordCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, the default one is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemKeywordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemKeywordCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<MainItemKeywordCardBinding>inflateInternal(inflater, R.layout.main_item_keyword_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemKeywordCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view is not attached and no parent layout params apply.
    return ViewDataBinding.<MainItemKeywordCardBinding>inflateInternal(inflater, R.layout.main_item_keyword_card, null, false, component);
  }

  public static MainItemKeywordCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemKeywordCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (MainItemKeywordCardBinding)bind(component, view, R.layout.main_item_keyword_card);
  }
}
