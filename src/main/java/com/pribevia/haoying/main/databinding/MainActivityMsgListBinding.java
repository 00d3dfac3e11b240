/*
 * Declares the views of the message-list screen that callers reach directly: a progress bar, a
 * MultipleStatusLayout, a no-data text, a SmartRefreshLayout, a RecyclerView and the included
 * title bar binding. The constructor only stores views that MainActivityMsgListBindingImpl has
 * already looked up, and the static inflate and bind methods are the entry points that produce an
 * instance from R.layout.main_activity_msg_list. Every overload without a component passes
 * DataBindingUtil's default component on to its deprecated counterpart.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class MainActivityMsgListBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final MultipleStatusLayout msLayout;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the binding of the included layout rather than a View; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  protected MainActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loading, MultipleStatusLayout msLayout, TextView noData,
      SmartRefreshLayout refresh, RecyclerView rv, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rv = rv;
    this.titlebar = titlebar;
  }

  /**
   * root supplies layout parameters for the inflated view, and attachToRoot decides whether the
   * view is also added to it.
   */
  @NonNull
  public static MainActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMsgListBinding>inflateInternal(inflater, R.layout.main_activity_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no layout parameters from a container and is left
    // detached.
    return ViewDataBinding.<MainActivityMsgListBinding>inflateInternal(inflater, R.layout.main_activity_msg_list, null, false, component);
  }

  /**
   * Expects view to be the root of a main_activity_msg_list hierarchy, since the lookup below is
   * keyed by that layout id.
   */
  public static MainActivityMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityMsgListBinding)bind(component, view, R.layout.main_activity_msg_list);
  }
}
