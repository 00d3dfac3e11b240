/*
 * Holds direct references to the fifteen views of the role-binding dialog layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.main_dlg_ai_novel_bind_role. The data binding library then builds the concrete
 * subclass, which passes the found views to the protected constructor. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), so callers normally never
 * supply one.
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
 * Base type for the main_dlg_ai_novel_bind_role layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiNovelBindRoleBinding extends ViewDataBinding {
  /**
   * Role 1 and role 2 each get a matching set of views: name and description inputs, a container,
   * a gender group with two buttons, and a switch.
   */
  @NonNull
  public final android.widget.EditText etRole1Desc;

  @NonNull
  public final android.widget.EditText etRole1Name;

  @NonNull
  public final android.widget.EditText etRole2Desc;

  @NonNull
  public final android.widget.EditText etRole2Name;

  @NonNull
  public final android.widget.LinearLayout llRole1;

  @NonNull
  public final android.widget.LinearLayout llRole2;

  @NonNull
  public final android.widget.RadioButton rbRole1GenderMen;

  @NonNull
  public final android.widget.RadioButton rbRole1GenderWomen;

  @NonNull
  public final android.widget.RadioButton rbRole2GenderMen;

  @NonNull
  public final android.widget.RadioButton rbRole2GenderWomen;

  @NonNull
  public final android.widget.RadioGroup rgRole1Gender;

  @NonNull
  public final android.widget.RadioGroup rgRole2Gender;

  @NonNull
  public final android.widget.Switch switchBindRole1;

  @NonNull
  public final android.widget.Switch switchBindRole2;

  @NonNull
  public final android.widget.TextView tvCreate;

  /**
   * Parameters arrive sorted by field name, not by position in the layout. The subclass must pass
   * each view in exactly this order. Many parameters share a type, so two swapped EditTexts or
   * RadioButtons would still compile. _localFieldCount is handed to the base class unchanged.
   */
  protected MainDlgAiNovelBindRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etRole1Desc,
      android.widget.EditText etRole1Name,
      android.widget.EditText etRole2Desc,
      android.widget.EditText etRole2Name,
      android.widget.LinearLayout llRole1,
      android.widget.LinearLayout llRole2,
      android.widget.RadioButton rbRole1GenderMen,
      android.widget.RadioButton rbRole1GenderWomen,
      android.widget.RadioButton rbRole2GenderMen,
      android.widget.RadioButton rbRole2GenderWomen,
      android.widget.RadioGroup rgRole1Gender,
      android.widget.RadioGroup rgRole2Gender,
      android.widget.Switch switchBindRole1,
      android.widget.Switch switchBindRole2,
      android.widget.TextView tvCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRole1Desc = etRole1Desc;
    this.etRole1Name = etRole1Name;
    this.etRole2Desc = etRole2Desc;
    this.etRole2Name = etRole2Name;
    this.llRole1 = llRole1;
    this.llRole2 = llRole2;
    this.rbRole1GenderMen = rbRole1GenderMen;
    this.rbRole1GenderWomen = rbRole1GenderWomen;
    this.rbRole2GenderMen = rbRole2GenderMen;
    this.rbRole2GenderWomen = rbRole2GenderWomen;
    this.rgRole1Gender = rgRole1Gender;
    this.rgRole2Gender = rgRole2Gender;
    this.switchBindRole1 = switchBindRole1;
    this.switchBindRole2 = switchBindRole2;
    this.tvCreate = tvCreate;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated root is added to root as a
   * child.
   */
  @NonNull
  public static MainDlgAiNovelBindRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and a false attach flag, so the returned root is detached.
   */
  @NonNull
  public static MainDlgAiNovelBindRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller pass its own component. The layout id tells the data
   * binding library which binding class to build.
   */
  @Deprecated
  @NonNull
  public static MainDlgAiNovelBindRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelBindRoleBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_bind_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgAiNovelBindRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelBindRoleBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_bind_role, null, false, component);
  }

  /**
   * The view is expected to come from main_dlg_ai_novel_bind_role, because that layout id is what
   * the data binding library uses to pick the binding class returned by the cast below.
   */
  public static MainDlgAiNovelBindRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiNovelBindRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgAiNovelBindRoleBinding)bind(component, view, R.layout.main_dlg_ai_novel_bind_role);
  }
}
