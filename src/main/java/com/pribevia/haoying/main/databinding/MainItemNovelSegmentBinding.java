/*
 * Holds the editable content field and the description, setting and title texts of
 * main_item_novel_segment, plus static helpers that inflate or bind that layout. etContent is an
 * EditText, so callers can read its typed text back through this binding. Overloads without a
 * component forward with DataBindingUtil's default component. The rest call inflateInternal or
 * bind with this layout's id and narrow the result to this type.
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
 * Base type for the main_item_novel_segment layout. Each view the code reads is a public field.
 */
public abstract class MainItemNovelSegmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvSetting;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The EditText comes first, then the three TextViews in alphabetical order. A subclass must pass
   * them in this order, since the TextViews share one type and a swap would go unnoticed.
   */
  protected MainItemNovelSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      android.widget.TextView tvDesc,
      android.widget.TextView tvSetting,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvDesc = tvDesc;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainItemNovelSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemNovelSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemNovelSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemNovelSegmentBinding>inflateInternal(inflater, R.layout.main_item_novel_segment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemNovelSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the root's XML layout params have nothing to resolve against,
    // and the caller adds the view itself.
    return ViewDataBinding.<MainItemNovelSegmentBinding>inflateInternal(inflater, R.layout.main_item_novel_segment, null, false, component);
  }

  public static MainItemNovelSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemNovelSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an already inflated view by this layout's id and narrows it to this
    // type.
    return (MainItemNovelSegmentBinding)bind(component, view, R.layout.main_item_novel_segment);
  }
}
