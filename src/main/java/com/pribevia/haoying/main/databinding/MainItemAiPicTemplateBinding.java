/*
 * Declares the typed handles for main_item_ai_pic_template: two ImageViews, the item LinearLayout
 * and a TextView. It also declares the static ways to obtain a binding. Each inflate overload ends
 * in ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, always
 * with this layout's id. Overloads without a component take DataBindingUtil.getDefaultComponent,
 * and the fields are fixed once the protected constructor returns.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_ai_pic_template layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiPicTemplateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.ImageView ivVip;

  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Parameters arrive in name order, not layout order, and the subclass maps its slots to match.
   */
  protected MainItemAiPicTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPic,
      android.widget.ImageView ivVip,
      android.widget.LinearLayout llItem,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivVip = ivVip;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @NonNull
  public static MainItemAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; attachToRoot false lets root give layout params without
    // adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiPicTemplateBinding>inflateInternal(inflater, R.layout.main_item_ai_pic_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: this gives the same result as the one-argument inflate.
    return ViewDataBinding.<MainItemAiPicTemplateBinding>inflateInternal(inflater, R.layout.main_item_ai_pic_template, null, false, component);
  }

  public static MainItemAiPicTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiPicTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view must have been inflated from main_item_ai_pic_template.
    return (MainItemAiPicTemplateBinding)bind(component, view, R.layout.main_item_ai_pic_template);
  }
}
