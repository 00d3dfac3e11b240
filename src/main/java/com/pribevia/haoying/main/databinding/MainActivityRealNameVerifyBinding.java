/*
 * Declares the typed fields of the real-name verification layout (text inputs, image views, two
 * containers, a submit button and the included title bar binding) plus one bindable
 * SpreadViewModel variable. A subclass fills the fields from the mapped views and implements
 * setModel. Every static inflate and bind overload resolves to
 * R.layout.main_activity_real_name_verify through the ViewDataBinding helpers.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.SpreadViewModel;

public abstract class MainActivityRealNameVerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout cardBackContainer;

  @NonNull
  public final LinearLayout cardFrontContainer;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ibCardBack;

  @NonNull
  public final ImageView ibCardFront;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFront;

  /**
   * Binding of the included title bar layout, with its own fields and rebinds, rather than a plain
   * view.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvCardBack;

  @NonNull
  public final TextView tvCardFront;

  /**
   * The model last passed to setModel; null until one is set.
   */
  @Bindable
  protected SpreadViewModel mModel;

  /**
   * Each view arrives already cast by the subclass; _localFieldCount is the number of observable
   * local fields the subclass tracks.
   */
  protected MainActivityRealNameVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, LinearLayout cardBackContainer,
      LinearLayout cardFrontContainer, EditText etBankAccount, EditText etBankName,
      EditText etIdNumber, EditText etName, EditText etPhone, ImageView ibCardBack,
      ImageView ibCardFront, ImageView ivCardBack, ImageView ivCardFront,
      MainLayoutTitlebarBinding titlebar, TextView tvCardBack, TextView tvCardFront) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cardBackContainer = cardBackContainer;
    this.cardFrontContainer = cardFrontContainer;
    this.etBankAccount = etBankAccount;
    this.etBankName = etBankName;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ibCardBack = ibCardBack;
    this.ibCardFront = ibCardFront;
    this.ivCardBack = ivCardBack;
    this.ivCardFront = ivCardFront;
    this.titlebar = titlebar;
    this.tvCardBack = tvCardBack;
    this.tvCardFront = tvCardFront;
  }

  /**
   * The implementation decides whether setting the model rebinds any view.
   */
  public abstract void setModel(@Nullable SpreadViewModel model);

  @Nullable
  public SpreadViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_activity_real_name_verify into root, attaching it when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<MainActivityRealNameVerifyBinding>inflateInternal(inflater, R.layout.main_activity_real_name_verify, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityRealNameVerifyBinding>inflateInternal(inflater, R.layout.main_activity_real_name_verify, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static MainActivityRealNameVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityRealNameVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base class choose the binding for this layout; the result is
    // cast to this type.
    return (MainActivityRealNameVerifyBinding)bind(component, view, R.layout.main_activity_real_name_verify);
  }
}
