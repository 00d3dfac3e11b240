/*
 * Wraps the main_activity_ai_copywriting_home layout in typed fields for its refresh layout,
 * RecyclerView, text view and included title bar. A subclass fills them once through the protected
 * constructor. The inflate overloads load R.layout.main_activity_ai_copywriting_home, and the bind
 * overloads attach to an existing view from it. Overloads lacking a component argument substitute
 * DataBindingUtil's default component and forward to the variant that takes one.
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
 * Views of main_activity_ai_copywriting_home that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiCopywritingHomeBinding extends ViewDataBinding {
  /**
   * A SmartRefreshLayout from the com.scwang refresh library, not a platform view.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * This is the included title bar's binding object; its views are reached through that binding's
   * fields.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Fields are filled from the arguments in the same order. _localFieldCount sizes
   * ViewDataBinding's observed-field table.
   */
  protected MainActivityAiCopywritingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refresh, RecyclerView rvCategories, MainLayoutTitlebarBinding titlebar, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvCategories = rvCategories;
    this.titlebar = titlebar;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static MainActivityAiCopywritingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiCopywritingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<MainActivityAiCopywritingHomeBinding>inflateInternal(inflater, R.layout.main_activity_ai_copywriting_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiCopywritingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiCopywritingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return ViewDataBinding.<MainActivityAiCopywritingHomeBinding>inflateInternal(inflater, R.layout.main_activity_ai_copywriting_home, null, false, component);
  }

  public static MainActivityAiCopywritingHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiCopywritingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists. The cast requires that view to come from this layout.
    return (MainActivityAiCopywritingHomeBinding)bind(component, view, R.layout.main_activity_ai_copywriting_home);
  }
}
