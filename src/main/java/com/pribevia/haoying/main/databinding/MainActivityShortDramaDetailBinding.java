/*
 * Typed handle on main_activity_short_drama_detail that stores its search field, search and
 * introduce buttons, app icon and name, list and included title bar. A ShortDramaDetailViewModel
 * is attached through the abstract setModel, which a subclass supplies, and read back through
 * getModel. Instances come from the inflate overloads or from bind on an already inflated view.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take an explicit component.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.ShortDramaDetailViewModel;

/**
 * Views of main_activity_short_drama_detail that the code reads, each set once in the constructor.
 */
public abstract class MainActivityShortDramaDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnIntroduce;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Named titleBar here, unlike titlebar in the other bindings; it holds the included title bar's
   * binding, not a View.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvAppName;

  /**
   * Null until the subclass's setModel writes it.
   */
  @Bindable
  protected ShortDramaDetailViewModel mModel;

  /**
   * Parameters follow the fields' alphabetical order, which a subclass must match.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed objects by it.
   */
  protected MainActivityShortDramaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnIntroduce, TextView btnSearch, EditText etSearch, ImageView ivAppIcon, RecyclerView recyclerView, MainLayoutTitlebarBinding titleBar, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIntroduce = btnIntroduce;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivAppIcon = ivAppIcon;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
  }

  public abstract void setModel(@Nullable ShortDramaDetailViewModel model);

  @Nullable
  public ShortDramaDetailViewModel getModel() {
    // Returns only what the subclass stored, so it is null before any model is set.
    return mModel;
  }

  @NonNull
  public static MainActivityShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the tree joins root, and
    // root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.main_activity_short_drama_detail.
    return ViewDataBinding.<MainActivityShortDramaDetailBinding>inflateInternal(inflater, R.layout.main_activity_short_drama_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityShortDramaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<MainActivityShortDramaDetailBinding>inflateInternal(inflater, R.layout.main_activity_short_drama_detail, null, false, component);
  }

  public static MainActivityShortDramaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityShortDramaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the layout id selects this binding type,
    // which is why the cast holds.
    return (MainActivityShortDramaDetailBinding)bind(component, view, R.layout.main_activity_short_drama_detail);
  }
}
