/*
 * Holds the views of the word count dialog layout: an EditText, four TextViews named by numbers,
 * and cancel and confirm TextViews. Static factories inflate R.layout.main_dlg_ai_novel_word_count
 * or bind to a view already inflated from it. Non-deprecated factories fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind. The concrete subclass built by the data binding
 * library supplies the views through the protected constructor.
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
 * Base type for the main_dlg_ai_novel_word_count layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiNovelWordCountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCount;

  /**
   * tv1600, tv2400, tv3600 and tv800 differ only by the number in their names. They are declared
   * in name order, which puts tv800 after tv3600.
   */
  @NonNull
  public final android.widget.TextView tv1600;

  @NonNull
  public final android.widget.TextView tv2400;

  @NonNull
  public final android.widget.TextView tv3600;

  @NonNull
  public final android.widget.TextView tv800;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Arguments follow field-name order, so tv800 comes after tv3600. Six of the seven share the
   * TextView type, so a misordered pair would compile without error.
   */
  protected MainDlgAiNovelWordCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCount,
      android.widget.TextView tv1600,
      android.widget.TextView tv2400,
      android.widget.TextView tv3600,
      android.widget.TextView tv800,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCount = etCount;
    this.tv1600 = tv1600;
    this.tv2400 = tv2400;
    this.tv3600 = tv3600;
    this.tv800 = tv800;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root as a child.
   */
  @NonNull
  public static MainDlgAiNovelWordCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root comes back detached.
   */
  @NonNull
  public static MainDlgAiNovelWordCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiNovelWordCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelWordCountBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_word_count, root, attachToRoot, component);
  }

  /**
   * Deprecated variant with an explicit component; it passes a null parent and false attach flag.
   */
  @Deprecated
  @NonNull
  public static MainDlgAiNovelWordCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelWordCountBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_word_count, null, false, component);
  }

  /**
   * Uses the default component and expects a view inflated from this layout.
   */
  public static MainDlgAiNovelWordCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the data binding library which binding class to build before the cast.
   */
  @Deprecated
  public static MainDlgAiNovelWordCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgAiNovelWordCountBinding)bind(component, view, R.layout.main_dlg_ai_novel_word_count);
  }
}
