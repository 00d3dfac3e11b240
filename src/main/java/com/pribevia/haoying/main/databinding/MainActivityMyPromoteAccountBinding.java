/*
 * Abstract binding for the main_activity_my_promote_account layout. It exposes a button, a
 * horizontal tab strip with its row and indicator, an accounts list container, and a nested
 * binding for the included title bar. All static inflate and bind overloads end in ViewDataBinding
 * helpers with that layout id, and the short forms pass DataBindingUtil's default component. The
 * subclass supplies setModel and wires the title bar as a contained binding.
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

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MediaAccountViewModel;

public abstract class MainActivityMyPromoteAccountBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button btnAddAccount;

  @NonNull
  public final android.widget.HorizontalScrollView hsvTabs;

  @NonNull
  public final android.widget.LinearLayout layoutTabs;

  @NonNull
  public final android.widget.LinearLayout llAccounts;

  /**
   * This is a binding for the included title bar layout, not a view; reach its own views through
   * its fields.
   */
  @NonNull
  public final com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding titlebar;

  /**
   * A plain View, with no widget type assumed, mapped from the view_indicator id.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Set only through the subclass's setModel; it is null until then, and getModel returns it as
   * is.
   */
  @Bindable
  protected MediaAccountViewModel mModel;

  protected MainActivityMyPromoteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.Button btnAddAccount,
      android.widget.HorizontalScrollView hsvTabs, android.widget.LinearLayout layoutTabs,
      android.widget.LinearLayout llAccounts,
      com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding titlebar,
      View viewIndicator) {
    // The subclass passes 1 here, because it watches the title bar binding as local field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAccount = btnAddAccount;
    this.hsvTabs = hsvTabs;
    this.layoutTabs = layoutTabs;
    this.llAccounts = llAccounts;
    this.titlebar = titlebar;
    this.viewIndicator = viewIndicator;
  }

  public abstract void setModel(@Nullable MediaAccountViewModel model);

  @Nullable
  public MediaAccountViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityMyPromoteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root adopts the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMyPromoteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of this layout, or the generic bind below cannot return this type.
   */
  public static MainActivityMyPromoteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityMyPromoteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding class the mapper
    // registers for it.
    return ViewDataBinding.<MainActivityMyPromoteAccountBinding>inflateInternal(inflater, R.layout.main_activity_my_promote_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityMyPromoteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<MainActivityMyPromoteAccountBinding>inflateInternal(inflater, R.layout.main_activity_my_promote_account, null, false, component);
  }

  @Deprecated
  public static MainActivityMyPromoteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class that the cast expects.
    return (MainActivityMyPromoteAccountBinding)bind(component, view, R.layout.main_activity_my_promote_account);
  }
}
