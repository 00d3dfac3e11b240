/*
 * Declares the typed view holder for the AI-account home layout: a SmartRefreshLayout, the
 * rvCategories RecyclerView, the tvEmpty text view and the included title bar, each final and set
 * once. No variable is declared. Static inflate and bind methods pass
 * R.layout.main_activity_ai_account_home to ViewDataBinding and return the subclass it builds.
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
 * Views of main_activity_ai_account_home that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiAccountHomeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * The binding of the included title bar layout rather than a View.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The subclass passes 1 as _localFieldCount, the single observed slot for the title bar.
   */
  protected MainActivityAiAccountHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refresh, RecyclerView rvCategories, MainLayoutTitlebarBinding titlebar, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvCategories = rvCategories;
    this.titlebar = titlebar;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static MainActivityAiAccountHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the caller attaches getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiAccountHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiAccountHomeBinding>inflateInternal(inflater, R.layout.main_activity_ai_account_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiAccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiAccountHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiAccountHomeBinding>inflateInternal(inflater, R.layout.main_activity_ai_account_home, null, false, component);
  }

  /**
   * The view must come from main_activity_ai_account_home.
   */
  public static MainActivityAiAccountHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiAccountHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class finds for this layout id.
    return (MainActivityAiAccountHomeBinding)bind(component, view, R.layout.main_activity_ai_account_home);
  }
}
