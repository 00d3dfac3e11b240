/*
 * Declares the views of the grant detail layout as final fields and holds a MyGrantViewModel. Two
 * of those fields are bindings of included layouts rather than views. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.main_activity_grant_detail. They use DataBindingUtil's default component unless a
 * component is passed in. A subclass supplies the fields through the protected constructor and
 * decides what setModel does.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MyGrantViewModel;

public abstract class MainActivityGrantDetailBinding extends ViewDataBinding {
  @NonNull
  public final MainItemPromoteCardBinding grantCard;

  @NonNull
  public final HorizontalScrollView hsvStatusFilters;

  @NonNull
  public final LinearLayout layoutStatusFilters;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @Bindable
  protected MyGrantViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size the observable fields
   * it tracks.
   */
  protected MainActivityGrantDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainItemPromoteCardBinding grantCard, HorizontalScrollView hsvStatusFilters,
      LinearLayout layoutStatusFilters, RecyclerView rvKeywords, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grantCard = grantCard;
    this.hsvStatusFilters = hsvStatusFilters;
    this.layoutStatusFilters = layoutStatusFilters;
    this.rvKeywords = rvKeywords;
    this.titlebar = titlebar;
  }

  public abstract void setModel(@Nullable MyGrantViewModel model);

  @Nullable
  public MyGrantViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityGrantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityGrantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGrantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityGrantDetailBinding>inflateInternal(inflater, R.layout.main_activity_grant_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityGrantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated unattached, and the caller
    // must add the returned root itself.
    return ViewDataBinding.<MainActivityGrantDetailBinding>inflateInternal(inflater, R.layout.main_activity_grant_detail, null, false, component);
  }

  public static MainActivityGrantDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityGrantDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the generic bind returns for this layout id; the cast assumes the view came
    // from main_activity_grant_detail.
    return (MainActivityGrantDetailBinding)bind(component, view, R.layout.main_activity_grant_detail);
  }
}
