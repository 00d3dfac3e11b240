/*
 * Declares the typed handle for the main_item_case layout. It exposes a CardView and an ImageView
 * found by id and carries a CaseListBean item variable. Callers obtain it via inflate or bind and
 * then call setItem. MainItemCaseBindingImpl records the change and on rebind writes the bean's
 * title into a text view. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent() and passes on to a deprecated overload, which calls
 * inflateInternal or bind with R.layout.main_item_case.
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
 * Base type for the main_item_case layout. Each view the code reads is a public field.
 */
public abstract class MainItemCaseBinding extends ViewDataBinding {
  /**
   * The card from slot 2 of the mapped views, id cv_cover.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cvCover;

  /**
   * The image from slot 3, id ivCover. No binding expression writes to it, so callers load it
   * themselves.
   */
  @NonNull
  public final android.widget.ImageView ivCover;

  @Bindable
  protected com.pribevia.haoying.main.bean.CaseListBean mItem;

  /**
   * The subclass passes slot 2 and then slot 3, matching this parameter order.
   */
  protected MainItemCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvCover,
      android.widget.ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCover = cvCover;
    this.ivCover = ivCover;
  }

  /**
   * An implementation stores the bean, sets its dirty bit and requests a rebind. Null is accepted.
   */
  public abstract void setItem(@Nullable com.pribevia.haoying.main.bean.CaseListBean item);

  /**
   * Returns the last bean set, or null before any setItem call.
   */
  @Nullable
  public com.pribevia.haoying.main.bean.CaseListBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only gives layout
   * parameters.
   */
  @NonNull
  public static MainItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, wrapping the inflated tree in the binding for
   * main_item_case.
   */
  @Deprecated
  @NonNull
  public static MainItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemCaseBinding>inflateInternal(inflater, R.layout.main_item_case, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemCaseBinding>inflateInternal(inflater, R.layout.main_item_case, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating.
   */
  public static MainItemCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to come from main_item_case.
   */
  @Deprecated
  public static MainItemCaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemCaseBinding)bind(component, view, R.layout.main_item_case);
  }
}
