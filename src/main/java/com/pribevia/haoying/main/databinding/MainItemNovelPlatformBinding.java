/*
 * Keeps the promote button, icon, platform name, price and revenue views of
 * main_item_novel_platform as final public fields and offers static inflate and bind helpers.
 * btnPromote is typed as a TextView, so callers reach it through TextView methods. The
 * no-component overloads forward with DataBindingUtil's default component. The others call
 * inflateInternal or bind with this layout's id and narrow the result to this type.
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
 * Base type for the main_item_novel_platform layout. Each view the code reads is a public field.
 */
public abstract class MainItemNovelPlatformBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPromote;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvPlatformName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvRevenue;

  /**
   * Four of the five parameters are TextViews, so their order matters: promote, platform name,
   * price, revenue, with the ImageView second.
   */
  protected MainItemNovelPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPromote,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvPlatformName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvRevenue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromote = btnPromote;
    this.ivIcon = ivIcon;
    this.tvPlatformName = tvPlatformName;
    this.tvPrice = tvPrice;
    this.tvRevenue = tvRevenue;
  }

  @NonNull
  public static MainItemNovelPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemNovelPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemNovelPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemNovelPlatformBinding>inflateInternal(inflater, R.layout.main_item_novel_platform, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemNovelPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view where
    // needed.
    return ViewDataBinding.<MainItemNovelPlatformBinding>inflateInternal(inflater, R.layout.main_item_novel_platform, null, false, component);
  }

  public static MainItemNovelPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemNovelPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an inflated view by this layout's id, then narrows the type.
    return (MainItemNovelPlatformBinding)bind(component, view, R.layout.main_item_novel_platform);
  }
}
