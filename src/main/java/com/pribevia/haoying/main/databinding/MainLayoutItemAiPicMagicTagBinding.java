/*
 * Declares the view holder for a selected-tag chip: a TextView for the tag and an ImageView for
 * its close icon, with no bindable variables. The inflate overloads create the
 * main_layout_item_ai_pic_magic_tag layout, and the bind overloads wrap an existing view.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the component-taking versions, which hand off to ViewDataBinding.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

public abstract class MainLayoutItemAiPicMagicTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelectedTagClose;

  @NonNull
  public final TextView tvSelectedTag;

  /**
   * Stores the two views found in the inflated tree. _localFieldCount is the number of observable
   * fields the base class watches, and callers pass 0 for this layout.
   */
  protected MainLayoutItemAiPicMagicTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelectedTagClose, TextView tvSelectedTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelectedTagClose = ivSelectedTagClose;
    this.tvSelectedTag = tvSelectedTag;
  }

  @NonNull
  public static MainLayoutItemAiPicMagicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout params for the chip; attachToRoot decides whether
    // the chip is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLayoutItemAiPicMagicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainLayoutItemAiPicMagicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainLayoutItemAiPicMagicTagBinding>inflateInternal(inflater, R.layout.main_layout_item_ai_pic_magic_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainLayoutItemAiPicMagicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the returned root has no layout params until a container adds it.
    return ViewDataBinding.<MainLayoutItemAiPicMagicTagBinding>inflateInternal(inflater, R.layout.main_layout_item_ai_pic_magic_tag, null, false, component);
  }

  public static MainLayoutItemAiPicMagicTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainLayoutItemAiPicMagicTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from main_layout_item_ai_pic_magic_tag.
    return (MainLayoutItemAiPicMagicTagBinding)bind(component, view, R.layout.main_layout_item_ai_pic_magic_tag);
  }
}
