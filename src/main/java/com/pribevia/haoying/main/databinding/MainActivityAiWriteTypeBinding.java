/*
 * Holds typed references to the views of main_activity_ai_write_type: a ContentLoadingProgressBar,
 * a TabLayout, a ViewPager2 and the binding of the included title bar. The inflate and bind
 * methods give the data binding library this layout's id; the library builds
 * MainActivityAiWriteTypeBindingImpl, which passes the four mapped references to the protected
 * constructor. The fields are final and set once. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and call the overloads that take one.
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
import com.google.android.material.tabs.TabLayout;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_ai_write_type that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiWriteTypeBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * ViewDataBinding gets the component, root and local field count first; the four references are
   * then stored as given.
   */
  protected MainActivityAiWriteTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentLoadingProgressBar loading, TabLayout tab, MainLayoutTitlebarBinding titlebar, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.tab = tab;
    this.titlebar = titlebar;
    this.viewpager = viewpager;
  }

  /**
   * When attachToRoot is false, the parent provides only layout parameters and the root stays
   * detached.
   */
  @NonNull
  public static MainActivityAiWriteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates this layout with the caller's component, which may be null.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiWriteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiWriteTypeBinding>inflateInternal(inflater, R.layout.main_activity_ai_write_type, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is returned unattached and without parent layout parameters.
   */
  @NonNull
  public static MainActivityAiWriteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiWriteTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiWriteTypeBinding>inflateInternal(inflater, R.layout.main_activity_ai_write_type, null, false, component);
  }

  /**
   * This wraps an already inflated root of this layout, using the default component.
   */
  public static MainActivityAiWriteTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id picks the binding class, and the result is cast to this type.
   */
  @Deprecated
  public static MainActivityAiWriteTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityAiWriteTypeBinding)bind(component, view, R.layout.main_activity_ai_write_type);
  }
}
