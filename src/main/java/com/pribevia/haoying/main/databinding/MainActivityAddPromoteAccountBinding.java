/*
 * Declares the typed view holder for the add-promote-account layout: a save button, two text
 * inputs, a platform selector row with its text view, and the included title bar. Static inflate
 * and bind methods pass this layout id to ViewDataBinding, which builds the concrete subclass and
 * hands the views to the protected constructor. A MediaAccountViewModel can be attached with
 * setModel and read back with getModel.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MediaAccountViewModel;

/**
 * Views of main_activity_add_promote_account that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAddPromoteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etAccountId;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final LinearLayout layoutPlatformSelector;

  /**
   * A nested binding for the included title bar layout rather than a plain View; its views are
   * reached through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvSelectedPlatform;

  /**
   * Set only through the subclass's setModel, which also signals BR.model.
   */
  @Bindable
  protected MediaAccountViewModel mModel;

  /**
   * _localFieldCount sizes the base class's observer slots; the subclass passes 1, for the title
   * bar.
   */
  protected MainActivityAddPromoteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSave, EditText etAccountId, EditText etNickname, LinearLayout layoutPlatformSelector, MainLayoutTitlebarBinding titlebar, TextView tvSelectedPlatform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAccountId = etAccountId;
    this.etNickname = etNickname;
    this.layoutPlatformSelector = layoutPlatformSelector;
    this.titlebar = titlebar;
    this.tvSelectedPlatform = tvSelectedPlatform;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is stored like any
   * other value.
   */
  public abstract void setModel(@Nullable MediaAccountViewModel model);

  @Nullable
  public MediaAccountViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityAddPromoteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, the caller adds getRoot() to
    // a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAddPromoteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAddPromoteAccountBinding>inflateInternal(inflater, R.layout.main_activity_add_promote_account, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAddPromoteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAddPromoteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAddPromoteAccountBinding>inflateInternal(inflater, R.layout.main_activity_add_promote_account, null, false, component);
  }

  /**
   * Only valid for a view inflated from main_activity_add_promote_account.
   */
  public static MainActivityAddPromoteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAddPromoteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class finds for this layout id.
    return (MainActivityAddPromoteAccountBinding)bind(component, view, R.layout.main_activity_add_promote_account);
  }
}
