/*
 * Gives typed references to main_activity_live_class's two buttons, its SmartRefreshLayout and its
 * RecyclerView. The layout declares no variables, so the class holds views and nothing else.
 * inflate creates the layout from R.layout.main_activity_live_class and bind wraps a view already
 * inflated from it, both through ViewDataBinding. The subclass hands the resolved views to the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.pribevia.haoying.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of main_activity_live_class that the code reads, each set once in the constructor.
 */
public abstract class MainActivityLiveClassBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnToTikTok;

  @NonNull
  public final TextView btnToTikTokLive;

  /**
   * Pull-to-refresh container; the list below is the RecyclerView field rv.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the four views once for the binding's lifetime; the subclass passes 0 for
   * _localFieldCount because nothing is observed, and must keep this parameter order.
   */
  protected MainActivityLiveClassBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnToTikTok, TextView btnToTikTokLive, SmartRefreshLayout refresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToTikTok = btnToTikTok;
    this.btnToTikTokLive = btnToTikTokLive;
    this.refresh = refresh;
    this.rv = rv;
  }

  @NonNull
  public static MainActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true; the binding wraps the inflated root
    // either way.
    return ViewDataBinding.<MainActivityLiveClassBinding>inflateInternal(inflater, R.layout.main_activity_live_class, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a root that is not attached anywhere.
    return ViewDataBinding.<MainActivityLiveClassBinding>inflateInternal(inflater, R.layout.main_activity_live_class, null, false, component);
  }

  public static MainActivityLiveClassBinding bind(@NonNull View view) {
    // Same as the two-argument bind with DataBindingUtil's current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityLiveClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a main_activity_live_class layout.
    return (MainActivityLiveClassBinding)bind(component, view, R.layout.main_activity_live_class);
  }
}
