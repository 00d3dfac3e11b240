/*
 * Abstract binding for the main_activity_my_media_account layout. It holds the five views taken
 * from the inflated tree and the bindable model. Every static inflate and bind overload ends in a
 * ViewDataBinding helper with that fixed layout id, and the short forms pass DataBindingUtil's
 * default component. The concrete subclass supplies the constructor arguments and setModel.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MediaAccountViewModel;

public abstract class MainActivityMyMediaAccountBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The view fields are assigned once, in the constructor, from the slots the subclass maps.
   */
  @NonNull
  public final com.noober.background.view.BLFrameLayout flAddAccount;

  @NonNull
  public final android.widget.ImageView headerButtonLeft;

  @NonNull
  public final android.widget.LinearLayout llMyMediaAccount;

  @NonNull
  public final android.widget.LinearLayout titlebar;

  @NonNull
  public final TextView tvNoAccount;

  /**
   * Only the subclass's setModel writes this, and getModel returns it unchanged, so it stays null
   * until a model is set.
   */
  @Bindable
  protected MediaAccountViewModel mModel;

  protected MainActivityMyMediaAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.noober.background.view.BLFrameLayout flAddAccount, android.widget.ImageView headerButtonLeft,
      android.widget.LinearLayout llMyMediaAccount, android.widget.LinearLayout titlebar,
      TextView tvNoAccount) {
    // The subclass chooses the local field count; its implementation passes 0 because it watches
    // no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAddAccount = flAddAccount;
    this.headerButtonLeft = headerButtonLeft;
    this.llMyMediaAccount = llMyMediaAccount;
    this.titlebar = titlebar;
    this.tvNoAccount = tvNoAccount;
  }

  public abstract void setModel(@Nullable MediaAccountViewModel model);

  @Nullable
  public MediaAccountViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityMyMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMyMediaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MainActivityMyMediaAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the fixed layout id and returns the binding class that the data
   * binding mapper registers for it.
   */
  @Deprecated
  @NonNull
  public static MainActivityMyMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMyMediaAccountBinding>inflateInternal(inflater, R.layout.main_activity_my_media_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityMyMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to the tree itself.
    return ViewDataBinding.<MainActivityMyMediaAccountBinding>inflateInternal(inflater, R.layout.main_activity_my_media_account, null, false, component);
  }

  @Deprecated
  public static MainActivityMyMediaAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the generic bind picks the
    // binding class by layout id.
    return (MainActivityMyMediaAccountBinding)bind(component, view, R.layout.main_activity_my_media_account);
  }
}
