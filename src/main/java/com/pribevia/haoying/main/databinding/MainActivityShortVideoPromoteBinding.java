/*
 * Declares the typed handle for the short video promote layout: a recycler view, an included title
 * bar binding and a bindable model. Both views are set once through the constructor, and a
 * subclass supplies setModel. The static inflate and bind overloads resolve the layout resource
 * and return its binding as this type.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.ShortVideoPromoteViewModel;

/**
 * Views of main_activity_short_video_promote that the code reads, each set once in the constructor.
 */
public abstract class MainActivityShortVideoPromoteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPromoteApps;

  /**
   * A binding object, not a view; the title bar's own views are reached through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  /**
   * Written only by setModel in the subclass and read through getModel; it may be null.
   */
  @Bindable
  protected ShortVideoPromoteViewModel mModel;

  /**
   * The local field count tells the base class how many observed fields the subclass tracks.
   */
  protected MainActivityShortVideoPromoteBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPromoteApps, MainLayoutTitlebarBinding titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPromoteApps = rvPromoteApps;
    this.titlebar = titlebar;
  }

  /**
   * The subclass stores the model and asks for a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable ShortVideoPromoteViewModel model);

  @Nullable
  public ShortVideoPromoteViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityShortVideoPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityShortVideoPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityShortVideoPromoteBinding>inflateInternal(inflater, R.layout.main_activity_short_video_promote, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityShortVideoPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, matching the overload with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityShortVideoPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityShortVideoPromoteBinding>inflateInternal(inflater, R.layout.main_activity_short_video_promote, null, false, component);
  }

  public static MainActivityShortVideoPromoteBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityShortVideoPromoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build; the result is cast back to this type.
    return (MainActivityShortVideoPromoteBinding)bind(component, view, R.layout.main_activity_short_video_promote);
  }
}
