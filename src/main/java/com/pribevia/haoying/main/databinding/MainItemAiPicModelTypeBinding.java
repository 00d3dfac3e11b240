/*
 * Declares the typed view handles for main_item_ai_pic_model_type, two ImageViews and a TextView,
 * and the static ways to obtain them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component fill it from
 * DataBindingUtil.getDefaultComponent. A concrete subclass supplies the views through the
 * protected constructor, and the final fields never change after that.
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
 * Base type for the main_item_ai_pic_model_type layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiPicModelTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.ImageView ivVip;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * _localFieldCount is forwarded untouched; the subclass passes 0 because it observes no fields.
   */
  protected MainItemAiPicModelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPic,
      android.widget.ImageView ivVip,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivVip = ivVip;
    this.tvName = tvName;
  }

  @NonNull
  public static MainItemAiPicModelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false, root only supplies layout params to
    // the new view and does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiPicModelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiPicModelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiPicModelTypeBinding>inflateInternal(inflater, R.layout.main_item_ai_pic_model_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiPicModelTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always uses no parent and no attachment, which gives the same result as the one-argument
    // inflate.
    return ViewDataBinding.<MainItemAiPicModelTypeBinding>inflateInternal(inflater, R.layout.main_item_ai_pic_model_type, null, false, component);
  }

  public static MainItemAiPicModelTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiPicModelTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (MainItemAiPicModelTypeBinding)bind(component, view, R.layout.main_item_ai_pic_model_type);
  }
}
