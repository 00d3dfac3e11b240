/*
 * Exposes the views of the main_activity_story_platform_detail layout as typed final fields, so
 * callers reach the header text, search box, category buttons, refreshable list and status views
 * without looking them up by id. Callers get an instance from a static inflate method, which
 * inflates the layout, or from bind, which wraps a root view that is already inflated. The inflate
 * paths end in inflateInternal and the bind paths in the inherited three-argument bind; the data
 * binding library then builds the concrete subclass. The constructor only stores the references
 * that subclass hands in. The NovelSpreadViewModel variable lives in mModel, written through the
 * abstract setModel and read with getModel.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.NovelSpreadViewModel;
import com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MainActivityStoryPlatformDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCategoryAll;

  @NonNull
  public final TextView btnCategoryGuyan;

  @NonNull
  public final TextView btnCategoryShibo;

  @NonNull
  public final TextView btnCategorySuspense;

  @NonNull
  public final TextView btnCategoryXianxia;

  @NonNull
  public final TextView btnIntroduce;

  @NonNull
  public final BLTextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPlatformIcon;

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
   * A nested binding for the included title bar layout rather than a single view; its own fields
   * reach the title bar's views.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final TextView tvRevenue;

  /**
   * Shared with the subclass, which writes it in setModel; marked bindable so the library treats
   * it as the layout variable named model.
   */
  @Bindable
  protected NovelSpreadViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; every view argument
   * arrives already cast by the subclass, in this parameter order.
   */
  protected MainActivityStoryPlatformDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCategoryAll, TextView btnCategoryGuyan,
      TextView btnCategoryShibo, TextView btnCategorySuspense, TextView btnCategoryXianxia,
      TextView btnIntroduce, BLTextView btnSearch, EditText etSearch, ImageView ivClear,
      ImageView ivPlatformIcon, ContentLoadingProgressBar loading, MultipleStatusLayout msLayout,
      TextView noData, SmartRefreshLayout refresh, RecyclerView rv,
      MainLayoutTitlebarBinding titleBar, TextView tvCommission, TextView tvPlatformName,
      TextView tvRevenue) {
    // The base class must be set up before the fields, since it owns the root view and the change
    // tracking sized by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCategoryAll = btnCategoryAll;
    this.btnCategoryGuyan = btnCategoryGuyan;
    this.btnCategoryShibo = btnCategoryShibo;
    this.btnCategorySuspense = btnCategorySuspense;
    this.btnCategoryXianxia = btnCategoryXianxia;
    this.btnIntroduce = btnIntroduce;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivPlatformIcon = ivPlatformIcon;
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvCommission = tvCommission;
    this.tvPlatformName = tvPlatformName;
    this.tvRevenue = tvRevenue;
  }

  /**
   * Abstract because the subclass decides how storing the model affects its pending bindings.
   */
  public abstract void setModel(@Nullable NovelSpreadViewModel model);

  /**
   * Returns null until setModel has been called with a model.
   */
  @Nullable
  public NovelSpreadViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component so callers need not pass one; with attachToRoot true the layout is
   * added to root as well as inflated into it.
   */
  @NonNull
  public static MainActivityStoryPlatformDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument form, each passing this layout's
   * resource id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static MainActivityStoryPlatformDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityStoryPlatformDetailBinding>inflateInternal(inflater, R.layout.main_activity_story_platform_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * a container.
   */
  @NonNull
  public static MainActivityStoryPlatformDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityStoryPlatformDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached; the caller must add
    // the root view itself.
    return ViewDataBinding.<MainActivityStoryPlatformDetailBinding>inflateInternal(inflater, R.layout.main_activity_story_platform_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as one set with setContentView; the view
   * must be the root of main_activity_story_platform_detail.
   */
  public static MainActivityStoryPlatformDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityStoryPlatformDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only because the library builds the binding for the given layout id, which
    // is this layout's id.
    return (MainActivityStoryPlatformDetailBinding)bind(component, view, R.layout.main_activity_story_platform_detail);
  }
}
