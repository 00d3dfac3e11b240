/*
 * Exposes the single image view of the role-binding tip layout, with static factories that inflate
 * that layout or bind to an existing view of it. All factories end in ViewDataBinding's
 * inflateInternal or bind with R.layout.main_dlg_ai_novel_bind_role_tip. The non-deprecated ones
 * supply DataBindingUtil.getDefaultComponent() before delegating.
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
 * Base type for the main_dlg_ai_novel_bind_role_tip layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiNovelBindRoleTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPic;

  /**
   * Called by the concrete subclass with ivPic already found by id; _localFieldCount is passed
   * through to the base class.
   */
  protected MainDlgAiNovelBindRoleTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root as a child.
   */
  @NonNull
  public static MainDlgAiNovelBindRoleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root is inflated detached.
   */
  @NonNull
  public static MainDlgAiNovelBindRoleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiNovelBindRoleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelBindRoleTipBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_bind_role_tip, root, attachToRoot, component);
  }

  /**
   * Deprecated variant with an explicit component. The null parent and false attach flag give a
   * detached root.
   */
  @Deprecated
  @NonNull
  public static MainDlgAiNovelBindRoleTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelBindRoleTipBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_bind_role_tip, null, false, component);
  }

  /**
   * view must be a root inflated from main_dlg_ai_novel_bind_role_tip, since that layout id
   * selects which binding class the cast receives.
   */
  public static MainDlgAiNovelBindRoleTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiNovelBindRoleTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgAiNovelBindRoleTipBinding)bind(component, view, R.layout.main_dlg_ai_novel_bind_role_tip);
  }
}
