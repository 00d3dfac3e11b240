/*
 * Declares the views of main_item_promote_card and one bindable GrantInfo, and offers the static
 * ways to get a binding for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.main_item_promote_card, and both bind overloads end in the base bind with the same id.
 * The short forms fill in DataBindingUtil.getDefaultComponent(). setPromotion is abstract, so a
 * subclass decides what storing a promotion does.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.GrantInfo;

/**
 * Views of main_item_promote_card that the code reads, each set once in the constructor.
 */
public abstract class MainItemPromoteCardBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnAction;

  @NonNull
  public final BLTextView btnAddKeyword;

  @NonNull
  public final BLImageView ivBookCover;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvNovelId;

  @NonNull
  public final TextView tvNovelName;

  @NonNull
  public final TextView tvPromotionTime;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected GrantInfo mPromotion;

  protected MainItemPromoteCardBinding(Object _bindingComponent, View _root, int _localFieldCount, BLTextView btnAction, BLTextView btnAddKeyword, BLImageView ivBookCover, TextView tvKeyword, TextView tvNovelId, TextView tvNovelName, TextView tvPromotionTime, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnAddKeyword = btnAddKeyword;
    this.ivBookCover = ivBookCover;
    this.tvKeyword = tvKeyword;
    this.tvNovelId = tvNovelId;
    this.tvNovelName = tvNovelName;
    this.tvPromotionTime = tvPromotionTime;
    this.tvStatus = tvStatus;
  }

  public abstract void setPromotion(@Nullable GrantInfo promotion);

  @Nullable
  public GrantInfo getPromotion() {
    return mPromotion;
  }

  @NonNull
  public static MainItemPromoteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the four-argument overload. A non-null parent with attachToRoot false still
    // gives the card's root view its layout params from that parent, without adding the view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemPromoteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemPromoteCardBinding>inflateInternal(inflater, R.layout.main_item_promote_card, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemPromoteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemPromoteCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater does not apply the layout's root layout_ attributes, and the
    // view comes back unattached.
    return ViewDataBinding.<MainItemPromoteCardBinding>inflateInternal(inflater, R.layout.main_item_promote_card, null, false, component);
  }

  public static MainItemPromoteCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemPromoteCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemPromoteCardBinding)bind(component, view, R.layout.main_item_promote_card);
  }
}
