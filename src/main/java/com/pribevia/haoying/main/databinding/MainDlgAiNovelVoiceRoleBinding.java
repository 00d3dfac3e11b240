/*
 * Exposes a MultipleStatusLayout, a SmartRefreshLayout and a RecyclerView from the voice role
 * dialog layout. Static factories inflate R.layout.main_dlg_ai_novel_voice_role or bind to an
 * existing view of it. The non-deprecated factories supply DataBindingUtil.getDefaultComponent()
 * and call the deprecated overloads, which hand off to ViewDataBinding's inflateInternal or bind.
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
 * Base type for the main_dlg_ai_novel_voice_role layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiNovelVoiceRoleBinding extends ViewDataBinding {
  /**
   * These fields use library widget types. The layout must declare these exact classes, or the
   * casts in the subclass throw ClassCastException when binding.
   */
  @NonNull
  public final com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout msLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Arguments are in field-name order (msLayout, refresh, rv), which differs from their slot order
   * in the subclass.
   */
  protected MainDlgAiNovelVoiceRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout msLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refresh,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msLayout = msLayout;
    this.refresh = refresh;
    this.rv = rv;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root.
   */
  @NonNull
  public static MainDlgAiNovelVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is returned detached.
   */
  @NonNull
  public static MainDlgAiNovelVoiceRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiNovelVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelVoiceRoleBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_voice_role, root, attachToRoot, component);
  }

  /**
   * Deprecated variant with an explicit component; the null parent and false flag leave the root
   * unattached.
   */
  @Deprecated
  @NonNull
  public static MainDlgAiNovelVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelVoiceRoleBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_voice_role, null, false, component);
  }

  /**
   * Expects a view inflated from main_dlg_ai_novel_voice_role, because that layout id picks the
   * binding class for the cast.
   */
  public static MainDlgAiNovelVoiceRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiNovelVoiceRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgAiNovelVoiceRoleBinding)bind(component, view, R.layout.main_dlg_ai_novel_voice_role);
  }
}
