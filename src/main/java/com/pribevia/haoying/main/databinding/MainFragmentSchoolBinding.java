/*
 * Base binding for the school fragment layout. It exposes six views as final fields: the search
 * row and its button, a progress bar, the tab strip, a ViewPager2 and the more-class button. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding's bind or inflateInternal with R.layout.main_fragment_school and cast
 * the result to this type.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MainFragmentSchoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMoreClass;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Subclasses pass in the views they locate; the local field count tells ViewDataBinding how many
   * observer slots to reserve.
   */
  protected MainFragmentSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMoreClass, TextView btnSearch, LinearLayout llSearch,
      ContentLoadingProgressBar loading, TabLayout tab, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreClass = btnMoreClass;
    this.btnSearch = btnSearch;
    this.llSearch = llSearch;
    this.loading = loading;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  /**
   * Binds a view that was already inflated from main_fragment_school, using the default component.
   */
  public static MainFragmentSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the inflated root is added to parent, which also supplies its layout
   * params.
   */
  @NonNull
  public static MainFragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings({"unchecked"})
  public static MainFragmentSchoolBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MainFragmentSchoolBinding)bind(bindingComponent, view, R.layout.main_fragment_school);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings({"unchecked"})
  public static MainFragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (MainFragmentSchoolBinding)inflateInternal(inflater, R.layout.main_fragment_school, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates a view that is extended to this binding. Use this only if you want to bind an XML file
   * without specifying the name of the concrete binding.
   */
  @NonNull
  public static MainFragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings({"unchecked"})
  public static MainFragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root's layout params from the XML are not resolved against a
    // container.
    return (MainFragmentSchoolBinding)inflateInternal(inflater, R.layout.main_fragment_school, null, false, bindingComponent);
  }
}
