/*
 * Holds typed references to the cover image, its rounded-rect wrapper and the title of the
 * main_item_trans layout, and offers static entry points that either inflate that layout or attach
 * to an already inflated view. The short overloads fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which pass R.layout.main_item_trans to the library. The concrete
 * subclass supplies the views through the protected constructor.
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
import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class MainItemTransBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final RoundRectView imageLayout;

  @NonNull
  public final TextView title;

  protected MainItemTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, RoundRectView imageLayout, TextView title) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 0 because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.imageLayout = imageLayout;
    this.title = title;
  }

  @NonNull
  public static MainItemTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemTransBinding>inflateInternal(inflater, R.layout.main_item_trans, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainItemTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so layout params that a parent would supply
    // are not applied.
    return ViewDataBinding.<MainItemTransBinding>inflateInternal(inflater, R.layout.main_item_trans, null, false, component);
  }

  public static MainItemTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemTransBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for this view, and the cast relies on
    // it being this type.
    return (MainItemTransBinding)bind(component, view, R.layout.main_item_trans);
  }
}
