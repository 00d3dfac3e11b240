/*
 * Gives typed access to the four EditTexts and two TextViews of main_item_role_setting, and the
 * static ways to get such a binding. The fields are final and are filled once by the protected
 * constructor, which a subclass calls with views it has already found. No variable or expression
 * state lives here. The short inflate and bind forms pass DataBindingUtil.getDefaultComponent() to
 * the deprecated forms, which name R.layout.main_item_role_setting.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_role_setting layout. Each view the code reads is a public field.
 */
public abstract class MainItemRoleSettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etAlias1;

  @NonNull
  public final android.widget.EditText etAlias2;

  @NonNull
  public final android.widget.EditText etCharacter;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.TextView tvSexFemale;

  @NonNull
  public final android.widget.TextView tvSexMale;

  /**
   * Arguments arrive in field name order, etAlias1 through tvSexMale, and a caller must keep that
   * order. All parameters are of two types, so a swapped pair would still compile.
   */
  protected MainItemRoleSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAlias1,
      android.widget.EditText etAlias2,
      android.widget.EditText etCharacter,
      android.widget.EditText etName,
      android.widget.TextView tvSexFemale,
      android.widget.TextView tvSexMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlias1 = etAlias1;
    this.etAlias2 = etAlias2;
    this.etCharacter = etCharacter;
    this.etName = etName;
    this.tvSexFemale = tvSexFemale;
    this.tvSexMale = tvSexMale;
  }

  @NonNull
  public static MainItemRoleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null parent with attachToRoot false still gives the root its layout params from that
    // parent, without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemRoleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false. The view comes back
    // unattached, and LayoutInflater ignores the root's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemRoleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemRoleSettingBinding>inflateInternal(inflater, R.layout.main_item_role_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemRoleSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemRoleSettingBinding>inflateInternal(inflater, R.layout.main_item_role_setting, null, false, component);
  }

  public static MainItemRoleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemRoleSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemRoleSettingBinding)bind(component, view, R.layout.main_item_role_setting);
  }
}
