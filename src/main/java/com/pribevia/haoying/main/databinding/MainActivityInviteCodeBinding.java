/*
 * Exposes four views of main_activity_invite_code: the close icon, the open-VIP row and its text,
 * and the my-invite-code row. It also holds the DistributionViewModel that the layout reads from.
 * inflate builds the layout and bind wraps one already inflated; both hand
 * R.layout.main_activity_invite_code to ViewDataBinding. setVm is left to
 * MainActivityInviteCodeBindingImpl, which stores the model in mVm and schedules a rebind.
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
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.DistributionViewModel;

/**
 * Views of main_activity_invite_code that the code reads, each set once in the constructor.
 */
public abstract class MainActivityInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llMyInviteCode;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final TextView tvOpenVip;

  /**
   * The view model behind the layout's one expression; MainActivityInviteCodeBindingImpl reads its
   * invite code LiveData to fill a text view, and a null here leaves that text empty.
   */
  @Bindable
  protected DistributionViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 1, for the invite code
   * LiveData.
   */
  protected MainActivityInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llMyInviteCode, LinearLayout llOpenVip, TextView tvOpenVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llMyInviteCode = llMyInviteCode;
    this.llOpenVip = llOpenVip;
    this.tvOpenVip = tvOpenVip;
  }

  /**
   * Abstract; the implementation sets dirty bit 0x2 and notifies BR.vm before rebinding.
   */
  public abstract void setVm(@Nullable DistributionViewModel vm);

  @Nullable
  public DistributionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true.
    return ViewDataBinding.<MainActivityInviteCodeBinding>inflateInternal(inflater, R.layout.main_activity_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns an unattached root.
    return ViewDataBinding.<MainActivityInviteCodeBinding>inflateInternal(inflater, R.layout.main_activity_invite_code, null, false, component);
  }

  public static MainActivityInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a main_activity_invite_code layout.
    return (MainActivityInviteCodeBinding)bind(component, view, R.layout.main_activity_invite_code);
  }
}
