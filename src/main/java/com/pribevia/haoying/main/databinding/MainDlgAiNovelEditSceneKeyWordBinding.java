/*
 * Holds the keyword input and the tvCancel and tvOk text views of the scene keyword dialog layout,
 * with static factories to inflate or bind it. Every factory passes
 * R.layout.main_dlg_ai_novel_edit_scene_key_word to ViewDataBinding's inflateInternal or bind.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones.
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
 * Base type for the main_dlg_ai_novel_edit_scene_key_word layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiNovelEditSceneKeyWordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etKeyWord;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvOk;

  /**
   * The subclass passes views in field-name order: etKeyWord, tvCancel, tvOk. tvCancel and tvOk
   * share a type, so swapping them would still compile.
   */
  protected MainDlgAiNovelEditSceneKeyWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etKeyWord,
      android.widget.TextView tvCancel,
      android.widget.TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyWord = etKeyWord;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  /**
   * Delegates to the deprecated four-argument form with the default component.
   */
  @NonNull
  public static MainDlgAiNovelEditSceneKeyWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root comes back detached.
   */
  @NonNull
  public static MainDlgAiNovelEditSceneKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiNovelEditSceneKeyWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelEditSceneKeyWordBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_edit_scene_key_word, root, attachToRoot, component);
  }

  /**
   * Explicit-component variant; the root is returned unattached.
   */
  @Deprecated
  @NonNull
  public static MainDlgAiNovelEditSceneKeyWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelEditSceneKeyWordBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_edit_scene_key_word, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, because the layout id decides which binding class
   * the data binding library returns.
   */
  public static MainDlgAiNovelEditSceneKeyWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiNovelEditSceneKeyWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgAiNovelEditSceneKeyWordBinding)bind(component, view, R.layout.main_dlg_ai_novel_edit_scene_key_word);
  }
}
