/*
 * Exposes the cover image, two text views and promote button of main_item_short_drama as final
 * public fields. The protected constructor sets them once from views a subclass has found. Every
 * inflate overload ends in inflateInternal and both bind forms end in the base bind, all with
 * R.layout.main_item_short_drama. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the main_item_short_drama layout. Each view the code reads is a public field.
 */
public abstract class MainItemShortDramaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPromote;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvDramaName;

  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * Parameters follow field name order: btnPromote, ivCover, tvDramaName, tvTag. Callers must keep
   * that order, since three of them share the TextView type and a swap would still compile.
   */
  protected MainItemShortDramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPromote,
      android.widget.ImageView ivCover,
      android.widget.TextView tvDramaName,
      android.widget.TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromote = btnPromote;
    this.ivCover = ivCover;
    this.tvDramaName = tvDramaName;
    this.tvTag = tvTag;
  }

  @NonNull
  public static MainItemShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null parent and attachToRoot false, LayoutInflater still takes the root's layout
    // params from that parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemShortDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemShortDramaBinding>inflateInternal(inflater, R.layout.main_item_short_drama, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemShortDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the layout's root layout_ attributes are dropped and the view is
    // returned unattached.
    return ViewDataBinding.<MainItemShortDramaBinding>inflateInternal(inflater, R.layout.main_item_short_drama, null, false, component);
  }

  public static MainItemShortDramaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemShortDramaBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemShortDramaBinding)bind(component, view, R.layout.main_item_short_drama);
  }
}
