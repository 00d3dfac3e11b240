/*
 * Exposes the content, time, title and unread-marker views of main_item_msg as final fields and
 * provides static inflate and bind helpers. Overloads without a component use DataBindingUtil's
 * default component and forward to the overloads that take one. Those call inflateInternal or bind
 * with this layout's id and narrow the result to this type.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_item_msg that the code reads, each set once in the constructor.
 */
public abstract class MainItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View viewMsgUnread;

  /**
   * A subclass passes the four views in this order: content, time, title, unread marker.
   */
  protected MainItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTime, TextView tvTitle, View viewMsgUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewMsgUnread = viewMsgUnread;
  }

  @NonNull
  public static MainItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemMsgBinding>inflateInternal(inflater, R.layout.main_item_msg, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemMsgBinding>inflateInternal(inflater, R.layout.main_item_msg, null, false, component);
  }

  public static MainItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view by this layout's id and narrows it to
    // this type.
    return (MainItemMsgBinding)bind(component, view, R.layout.main_item_msg);
  }
}
