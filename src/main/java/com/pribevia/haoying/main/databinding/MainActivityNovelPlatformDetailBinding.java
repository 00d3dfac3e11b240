/*
 * Typed handle on the inflated main_activity_novel_platform_detail layout. Its constructor stores
 * each view that a subclass finds, and the static inflate and bind helpers produce an instance
 * from a LayoutInflater or from an existing view. A NovelSpreadViewModel is attached through the
 * abstract setModel, which the implementing class supplies, and is read back with getModel. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * so both paths reach the same ViewDataBinding call with the same layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.NovelSpreadViewModel;

/**
 * Views of main_activity_novel_platform_detail that the code reads, each set once in the constructor.
 */
public abstract class MainActivityNovelPlatformDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddKeyword;

  @NonNull
  public final TextView btnIntroduce;

  @NonNull
  public final ImageView ivPlatformIcon;

  @NonNull
  public final LinearLayout layoutCategoryFilters;

  @NonNull
  public final RecyclerView rvPromotions;

  /**
   * Holds the binding of the included title bar layout, not a View, so its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvPlatformName;

  /**
   * Holds the last model handed to setModel. It is protected so the subclass can write it, and it
   * is null until a model is set or after setModel(null).
   */
  @Bindable
  protected NovelSpreadViewModel mModel;

  /**
   * Parameters after _localFieldCount follow the fields in alphabetical order, and the subclass
   * must pass views in that order. _localFieldCount goes to ViewDataBinding, which sizes its table
   * of observed objects by it.
   */
  protected MainActivityNovelPlatformDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddKeyword, TextView btnIntroduce, ImageView ivPlatformIcon, LinearLayout layoutCategoryFilters, RecyclerView rvPromotions, MainLayoutTitlebarBinding titlebar, TextView tvPlatformName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddKeyword = btnAddKeyword;
    this.btnIntroduce = btnIntroduce;
    this.ivPlatformIcon = ivPlatformIcon;
    this.layoutCategoryFilters = layoutCategoryFilters;
    this.rvPromotions = rvPromotions;
    this.titlebar = titlebar;
    this.tvPlatformName = tvPlatformName;
  }

  /**
   * The subclass implements this; it stores the model and requests a rebind.
   */
  public abstract void setModel(@Nullable NovelSpreadViewModel model);

  @Nullable
  public NovelSpreadViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityNovelPlatformDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. If root is null, nothing is
    // attached and no layout parameters come from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityNovelPlatformDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityNovelPlatformDetailBinding>inflateInternal(inflater, R.layout.main_activity_novel_platform_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityNovelPlatformDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityNovelPlatformDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<MainActivityNovelPlatformDetailBinding>inflateInternal(inflater, R.layout.main_activity_novel_platform_detail, null, false, component);
  }

  public static MainActivityNovelPlatformDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityNovelPlatformDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the layout id
    // selects this binding type, which is why the cast holds.
    return (MainActivityNovelPlatformDetailBinding)bind(component, view, R.layout.main_activity_novel_platform_detail);
  }
}
