/*
 * Gives typed access to the main_item_account_card layout and to its account variable. Instances
 * come from the inflate overloads, which inflate R.layout.main_item_account_card, or from bind,
 * which wraps a view already inflated from that layout. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. tvDelete and tvModify are
 * fixed by the constructor, and the account value sits in mAccount, which is written through the
 * abstract setAccount.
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
import com.pribevia.haoying.main.bean.MediaAccountInfo;

/**
 * Views of main_item_account_card that the code reads, each set once in the constructor.
 */
public abstract class MainItemAccountCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvModify;

  @Bindable
  protected MediaAccountInfo mAccount;

  protected MainItemAccountCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDelete, TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setAccount(@Nullable MediaAccountInfo account);

  @Nullable
  public MediaAccountInfo getAccount() {
    return mAccount;
  }

  @NonNull
  public static MainItemAccountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAccountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil with the given component and
    // casts the result to this type.
    return ViewDataBinding.<MainItemAccountCardBinding>inflateInternal(inflater, R.layout.main_item_account_card, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAccountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the view comes back detached.
    return ViewDataBinding.<MainItemAccountCardBinding>inflateInternal(inflater, R.layout.main_item_account_card, null, false, component);
  }

  public static MainItemAccountCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAccountCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to main_item_account_card, the layout id passed along
    // here.
    return (MainItemAccountCardBinding)bind(component, view, R.layout.main_item_account_card);
  }
}
