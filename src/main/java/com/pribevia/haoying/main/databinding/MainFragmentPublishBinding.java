/*
 * Base binding for the publish fragment layout. It exposes the scan-auth button and the two
 * RecyclerViews as final fields and offers static bind and inflate entry points. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which
 * call ViewDataBinding's bind or inflateInternal with R.layout.main_fragment_publish and cast the
 * result to this type.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLConstraintLayout;

public abstract class MainFragmentPublishBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout btnScanAuth;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final RecyclerView rvTasks;

  /**
   * Subclasses locate the views and pass them in; the local field count goes to ViewDataBinding
   * for its observer slots.
   */
  protected MainFragmentPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout btnScanAuth, RecyclerView rvAccounts, RecyclerView rvTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanAuth = btnScanAuth;
    this.rvAccounts = rvAccounts;
    this.rvTasks = rvTasks;
  }

  /**
   * Binds an already inflated view of the main_fragment_publish layout, using the default
   * component.
   */
  public static MainFragmentPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the inflated root is added to parent; parent also supplies the
   * root's layout params.
   */
  @NonNull
  public static MainFragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings({"unchecked"})
  public static MainFragmentPublishBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MainFragmentPublishBinding)bind(bindingComponent, view, R.layout.main_fragment_publish);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings({"unchecked"})
  public static MainFragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return (MainFragmentPublishBinding)inflateInternal(inflater, R.layout.main_fragment_publish, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates a view that is extended to this binding. Use this only if you want to bind an XML file
   * without specifying the name of the concrete binding.
   */
  @NonNull
  public static MainFragmentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings({"unchecked"})
  public static MainFragmentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MainFragmentPublishBinding)inflateInternal(inflater, R.layout.main_fragment_publish, null, false, bindingComponent);
  }
}
