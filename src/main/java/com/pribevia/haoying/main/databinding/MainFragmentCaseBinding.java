/*
 * Declares handles for the loading bar, tab strip and pager of main_fragment_case, plus factory
 * methods that inflate or bind that layout. The inflate overloads go through inflateInternal with
 * the layout id, and the bind overloads wrap an existing view. The forms without a component
 * argument add DataBindingUtil's default component and delegate. The views reach the final fields
 * only through the protected constructor called by the concrete subclass.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_fragment_case layout. Each view the code reads is a public field.
 */
public abstract class MainFragmentCaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.ContentLoadingProgressBar loading;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tab;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager;

  /**
   * Parameters come in loading, tab, viewpager order; since all three differ in type, passing them
   * in the wrong order would not compile.
   */
  protected MainFragmentCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.ContentLoadingProgressBar loading,
      com.google.android.material.tabs.TabLayout tab,
      androidx.viewpager2.widget.ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainFragmentCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates main_fragment_case into root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<MainFragmentCaseBinding>inflateInternal(inflater, R.layout.main_fragment_case, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentCaseBinding>inflateInternal(inflater, R.layout.main_fragment_case, null, false, component);
  }

  public static MainFragmentCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentCaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentCaseBinding)bind(component, view, R.layout.main_fragment_case);
  }
}
