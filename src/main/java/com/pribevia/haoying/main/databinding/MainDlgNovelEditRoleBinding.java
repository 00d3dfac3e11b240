/*
 * Exposes the role-editing dialog's single RecyclerView as a final field. An instance comes from
 * inflating main_dlg_novel_edit_role or from binding an already inflated root of that layout. The
 * short overloads add the default binding component and forward to the component-taking ones,
 * which call ViewDataBinding with this layout id.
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
 * Base type for the main_dlg_novel_edit_role layout. Each view the code reads is a public field.
 */
public abstract class MainDlgNovelEditRoleBinding extends ViewDataBinding {
  /**
   * The only view exposed; callers must attach its adapter and layout manager themselves.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTag;

  protected MainDlgNovelEditRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvTag) {
    // Only subclasses call this; rvTag is assigned once and is expected non-null as annotated.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTag = rvTag;
  }

  @NonNull
  public static MainDlgNovelEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgNovelEditRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgNovelEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on the layout id, so the returned views come from
    // main_dlg_novel_edit_role.
    return ViewDataBinding.<MainDlgNovelEditRoleBinding>inflateInternal(inflater, R.layout.main_dlg_novel_edit_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgNovelEditRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgNovelEditRoleBinding>inflateInternal(inflater, R.layout.main_dlg_novel_edit_role, null, false, component);
  }

  public static MainDlgNovelEditRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgNovelEditRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from main_dlg_novel_edit_role; the binding found for it
    // is cast to this type.
    return (MainDlgNovelEditRoleBinding)bind(component, view, R.layout.main_dlg_novel_edit_role);
  }
}
