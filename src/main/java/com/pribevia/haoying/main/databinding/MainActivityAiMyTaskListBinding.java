/*
 * Gives typed access to the views of the main_activity_ai_my_task_list layout: a notification bar
 * with its open button, a tab strip, a ViewPager2, a loading bar and an included title bar
 * binding. Callers get an instance from one of the inflate or bind factories, and each of them
 * hands this layout's resource id to the data binding runtime. The runtime builds the concrete
 * subclass, which fills the final fields through the protected constructor. The non-deprecated
 * overloads only add the default binding component before delegating to the deprecated ones.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.R;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Abstract so the runtime can return a layout-specific subclass while callers depend only on these
 * public fields.
 */
public abstract class MainActivityAiMyTaskListBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout llNotify;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final BLTextView tvOpenNotify;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount tells the base class how many observable fields to track; each view argument
   * is stored unchanged in the matching final field.
   */
  protected MainActivityAiMyTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout llNotify, ContentLoadingProgressBar loading, TabLayout tab,
      MainLayoutTitlebarBinding titlebar, BLTextView tvOpenNotify, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotify = llNotify;
    this.loading = loading;
    this.tab = tab;
    this.titlebar = titlebar;
    this.tvOpenNotify = tvOpenNotify;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainActivityAiMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so with attachToRoot false the returned root
    // is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiMyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MainActivityAiMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding both happen in this one runtime call, keyed by the
    // layout id; the type argument gives the return type.
    return ViewDataBinding.<MainActivityAiMyTaskListBinding>inflateInternal(inflater, R.layout.main_activity_ai_my_task_list, root, attachToRoot, component);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MainActivityAiMyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiMyTaskListBinding>inflateInternal(inflater, R.layout.main_activity_ai_my_task_list, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; only the default component is added
   * here.
   */
  public static MainActivityAiMyTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MainActivityAiMyTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up or creates the binding for view using this layout's id, and the result
    // is narrowed to this type.
    return (MainActivityAiMyTaskListBinding)bind(component, view, R.layout.main_activity_ai_my_task_list);
  }
}
