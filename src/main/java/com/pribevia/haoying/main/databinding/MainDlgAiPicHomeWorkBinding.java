/*
 * Exposes the five views of the homework dialog (two image views, one linear layout and two text
 * views) as final, non-null fields. An instance comes from inflating main_dlg_ai_pic_home_work or
 * from binding an existing root of that layout. The short inflate and bind overloads supply the
 * default binding component and forward to the component-taking overloads, which call
 * ViewDataBinding with this layout id. The concrete subclass finds the views and passes them to
 * the protected constructor in the order declared here.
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
 * Base type for the main_dlg_ai_pic_home_work layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiPicHomeWorkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.ImageView ivReport;

  /**
   * A container view inside the dialog, distinct from the dialog's root, which is also a linear
   * layout.
   */
  @NonNull
  public final android.widget.LinearLayout llBg;

  @NonNull
  public final android.widget.TextView tvCreateSame;

  @NonNull
  public final android.widget.TextView tvEdit;

  /**
   * Callers pass views in the order ivPic, ivReport, llBg, tvCreateSame, tvEdit; a mismatch would
   * still compile for the two text views but swap them.
   */
  protected MainDlgAiPicHomeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPic,
      android.widget.ImageView ivReport,
      android.widget.LinearLayout llBg,
      android.widget.TextView tvCreateSame,
      android.widget.TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivReport = ivReport;
    this.llBg = llBg;
    this.tvCreateSame = tvCreateSame;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static MainDlgAiPicHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false uses the parent only for layout parameters and
    // leaves the root unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgAiPicHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiPicHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed on the layout id, so the returned binding's views come from
    // main_dlg_ai_pic_home_work.
    return ViewDataBinding.<MainDlgAiPicHomeWorkBinding>inflateInternal(inflater, R.layout.main_dlg_ai_pic_home_work, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgAiPicHomeWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiPicHomeWorkBinding>inflateInternal(inflater, R.layout.main_dlg_ai_pic_home_work, null, false, component);
  }

  public static MainDlgAiPicHomeWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiPicHomeWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from main_dlg_ai_pic_home_work; the binding found for
    // it is cast to this type.
    return (MainDlgAiPicHomeWorkBinding)bind(component, view, R.layout.main_dlg_ai_pic_home_work);
  }
}
