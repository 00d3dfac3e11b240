/*
 * Exposes the views of the main_activity_ai_my_task_v2 layout as typed fields: a notification row
 * with its open button, tabs, a ViewPager2, a loading bar and the included title bar binding.
 * Every inflate and bind factory ends in one runtime call that carries this layout's id, and the
 * runtime returns the concrete subclass. The non-deprecated overloads exist only to add
 * DataBindingUtil's default component.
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
 * Declared abstract; the instance behind it is produced by the runtime for this layout.
 */
public abstract class MainActivityAiMyTaskV2Binding extends ViewDataBinding {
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
   * The runtime-built subclass passes its mapped views here, and they are kept in the matching
   * final fields without any checks.
   */
  protected MainActivityAiMyTaskV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static MainActivityAiMyTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's root is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiMyTaskV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters from the XML root are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MainActivityAiMyTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_activity_ai_my_task_v2 and builds its binding in one call through the
    // runtime.
    return ViewDataBinding.<MainActivityAiMyTaskV2Binding>inflateInternal(inflater, R.layout.main_activity_ai_my_task_v2, root, attachToRoot, component);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MainActivityAiMyTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attachment.
    return ViewDataBinding.<MainActivityAiMyTaskV2Binding>inflateInternal(inflater, R.layout.main_activity_ai_my_task_v2, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one supplied by a fragment; the default
   * component is added here.
   */
  public static MainActivityAiMyTaskV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MainActivityAiMyTaskV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view through this layout's id and narrows it to this type.
    return (MainActivityAiMyTaskV2Binding)bind(component, view, R.layout.main_activity_ai_my_task_v2);
  }
}
