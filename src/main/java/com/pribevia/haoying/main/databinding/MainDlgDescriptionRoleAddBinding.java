/*
 * Gives typed access to the six id-tagged views of main_dlg_description_role_add. These are two
 * inputs (a BLEditText and a plain EditText), two BLTextView buttons and two TextView options.
 * Static factories inflate that layout or bind to a view inflated from it, and return the subclass
 * that ViewDataBinding creates. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public abstract class MainDlgDescriptionRoleAddBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText etCharacter;

  /**
   * etName is a plain EditText, while etCharacter is a BLEditText. Code that handles both by class
   * must allow for the difference.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  /**
   * tvSexFemale and tvSexMale are plain TextViews with no checked state of their own, so any
   * selection between them has to be tracked by the code that uses this binding.
   */
  @NonNull
  public final TextView tvSexFemale;

  @NonNull
  public final TextView tvSexMale;

  /**
   * The views arrive already cast by the subclass and are kept as final fields for the life of the
   * binding.
   */
  protected MainDlgDescriptionRoleAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLEditText etCharacter, EditText etName, BLTextView tvCancel,
      BLTextView tvConfirm, TextView tvSexFemale, TextView tvSexMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCharacter = etCharacter;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSexFemale = tvSexFemale;
    this.tvSexMale = tvSexMale;
  }

  @NonNull
  public static MainDlgDescriptionRoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgDescriptionRoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the result to root. With false, root only lends
    // layout parameters and may be null.
    return ViewDataBinding.<MainDlgDescriptionRoleAddBinding>inflateInternal(inflater, R.layout.main_dlg_description_role_add, root, attachToRoot, component);
  }

  @NonNull
  public static MainDlgDescriptionRoleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgDescriptionRoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the returned root has no parent layout parameters
    // yet.
    return ViewDataBinding.<MainDlgDescriptionRoleAddBinding>inflateInternal(inflater, R.layout.main_dlg_description_role_add, null, false, component);
  }

  public static MainDlgDescriptionRoleAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgDescriptionRoleAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because main_dlg_description_role_add selects this binding type.
    return (MainDlgDescriptionRoleAddBinding)bind(component, view, R.layout.main_dlg_description_role_add);
  }
}
