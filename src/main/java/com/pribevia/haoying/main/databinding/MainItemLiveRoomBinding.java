/*
 * Declares the typed handle for main_item_live_room: one public TextView and one bindable
 * LiveRoomBean input, whose setter is left abstract for a concrete subclass. Each static inflate
 * or bind overload ends in inflateInternal or bind with this layout id, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.LiveRoomBean;

/**
 * Views of main_item_live_room that the code reads, each set once in the constructor.
 */
public abstract class MainItemLiveRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView toLiveRoom;

  @Bindable
  protected LiveRoomBean mBean;

  /**
   * Stores the view handed in by the subclass; the field is final and set only here.
   */
  protected MainItemLiveRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView toLiveRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toLiveRoom = toLiveRoom;
  }

  public abstract void setBean(@Nullable LiveRoomBean bean);

  @Nullable
  public LiveRoomBean getBean() {
    // Returns the last value stored in mBean, or null before any.
    return mBean;
  }

  @NonNull
  public static MainItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, the default one is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<MainItemLiveRoomBinding>inflateInternal(inflater, R.layout.main_item_live_room, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemLiveRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view is not attached and no parent layout params apply.
    return ViewDataBinding.<MainItemLiveRoomBinding>inflateInternal(inflater, R.layout.main_item_live_room, null, false, component);
  }

  public static MainItemLiveRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemLiveRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (MainItemLiveRoomBinding)bind(component, view, R.layout.main_item_live_room);
  }
}
