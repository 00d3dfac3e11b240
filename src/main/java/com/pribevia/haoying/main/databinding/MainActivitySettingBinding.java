/*
 * Holds typed references to the views of the main_activity_setting layout: settings rows, copy
 * buttons, a switch, text fields, a logout text and an included title bar. It also keeps a
 * bindable SettingViewModel slot. A concrete subclass passes the views to the protected
 * constructor and implements setModel. The static inflate and bind overloads create the binding
 * from the layout resource or from an existing root view.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.SettingViewModel;
import com.noober.background.view.BLTextView;

public abstract class MainActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBindPhone;

  @NonNull
  public final ImageView btnCopyEmail;

  @NonNull
  public final ImageView btnCopyUserId;

  @NonNull
  public final ImageView btnCopyVersion;

  @NonNull
  public final View dividerUserAgreement;

  @NonNull
  public final RelativeLayout rlAlgorithmFiling;

  @NonNull
  public final RelativeLayout rlAppBeian;

  @NonNull
  public final RelativeLayout rlAuthority;

  @NonNull
  public final RelativeLayout rlDelAccount;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlIndividuation;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlTest;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlUserId;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final Switch switchIndividuation;

  /**
   * titlebar is a nested binding for the included title-bar layout, not a View. Its own fields
   * reach the title bar's views.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvAppBeiAnNum;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final BLTextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected SettingViewModel mModel;

  /**
   * Views are stored in the order received. A subclass must keep this order exactly, because many
   * parameters share the RelativeLayout, ImageView or TextView type and a swap would still
   * compile.
   */
  protected MainActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBindPhone, ImageView btnCopyEmail, ImageView btnCopyUserId,
      ImageView btnCopyVersion, View dividerUserAgreement, RelativeLayout rlAlgorithmFiling,
      RelativeLayout rlAppBeian, RelativeLayout rlAuthority, RelativeLayout rlDelAccount,
      RelativeLayout rlEmail, RelativeLayout rlFeedback, RelativeLayout rlIndividuation,
      RelativeLayout rlPhone, RelativeLayout rlPrivacy, RelativeLayout rlReport,
      RelativeLayout rlTest, RelativeLayout rlUserAgreement, RelativeLayout rlUserId,
      RelativeLayout rlVersion, Switch switchIndividuation, MainLayoutTitlebarBinding titlebar,
      TextView tvAppBeiAnNum, TextView tvEmail, BLTextView tvLogout, TextView tvPhone,
      TextView tvUserId, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBindPhone = btnBindPhone;
    this.btnCopyEmail = btnCopyEmail;
    this.btnCopyUserId = btnCopyUserId;
    this.btnCopyVersion = btnCopyVersion;
    this.dividerUserAgreement = dividerUserAgreement;
    this.rlAlgorithmFiling = rlAlgorithmFiling;
    this.rlAppBeian = rlAppBeian;
    this.rlAuthority = rlAuthority;
    this.rlDelAccount = rlDelAccount;
    this.rlEmail = rlEmail;
    this.rlFeedback = rlFeedback;
    this.rlIndividuation = rlIndividuation;
    this.rlPhone = rlPhone;
    this.rlPrivacy = rlPrivacy;
    this.rlReport = rlReport;
    this.rlTest = rlTest;
    this.rlUserAgreement = rlUserAgreement;
    this.rlUserId = rlUserId;
    this.rlVersion = rlVersion;
    this.switchIndividuation = switchIndividuation;
    this.titlebar = titlebar;
    this.tvAppBeiAnNum = tvAppBeiAnNum;
    this.tvEmail = tvEmail;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
  }

  /**
   * Abstract here, so the subclass decides the details. getModel reads mModel, so a subclass must
   * assign that field for getModel to return the new model.
   */
  public abstract void setModel(@Nullable SettingViewModel model);

  @Nullable
  public SettingViewModel getModel() {
    // Returns null before any model has been stored.
    return mModel;
  }

  @NonNull
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached; the caller must place
    // binding.getRoot() into a hierarchy itself.
    return ViewDataBinding.<MainActivitySettingBinding>inflateInternal(inflater, R.layout.main_activity_setting, null, false, component);
  }

  @NonNull
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the real parent lets it supply layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySettingBinding>inflateInternal(inflater, R.layout.main_activity_setting, root, attachToRoot, component);
  }

  public static MainActivitySettingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated main_activity_setting layout, because the binding
    // is built for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind with this layout id and casts the result to
    // this type.
    return (MainActivitySettingBinding) bind(component, view, R.layout.main_activity_setting);
  }
}
