/*
 * Gives typed references to the included title bar, held as a nested MainLayoutTitlebarBinding,
 * and to the content TextView of main_activity_msg_detail. The layout declares no variables.
 * inflate creates the layout and bind wraps a view already inflated from it, both through
 * ViewDataBinding with R.layout.main_activity_msg_detail.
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
 * Views of main_activity_msg_detail that the code reads, each set once in the constructor.
 */
public abstract class MainActivityMsgDetailBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title bar; reach its views and rebinds through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvContent;

  /**
   * Each view is stored once; the subclass must pass them in this parameter order.
   */
  protected MainActivityMsgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MainLayoutTitlebarBinding titlebar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static MainActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true; the binding wraps the inflated root
    // either way.
    return ViewDataBinding.<MainActivityMsgDetailBinding>inflateInternal(inflater, R.layout.main_activity_msg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns an unattached root.
    return ViewDataBinding.<MainActivityMsgDetailBinding>inflateInternal(inflater, R.layout.main_activity_msg_detail, null, false, component);
  }

  public static MainActivityMsgDetailBinding bind(@NonNull View view) {
    // Same as the two-argument bind with DataBindingUtil's current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMsgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a main_activity_msg_detail layout.
    return (MainActivityMsgDetailBinding)bind(component, view, R.layout.main_activity_msg_detail);
  }
}
