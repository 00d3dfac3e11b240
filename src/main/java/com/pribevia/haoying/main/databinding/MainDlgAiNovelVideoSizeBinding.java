/*
 * Keeps references to five size rows and a subtitle switch for the video size dialog layout. Each
 * row is a LinearLayout paired with a TextView. Static factories inflate
 * R.layout.main_dlg_ai_novel_video_size or bind to a view already inflated from it. The rows are
 * named by a number suffix (11, 169, 34, 43, 916), and each row's container and label share that
 * suffix. Factories without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which call ViewDataBinding's inflateInternal or bind.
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
 * Base type for the main_dlg_ai_novel_video_size layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiNovelVideoSizeBinding extends ViewDataBinding {
  /**
   * Every llSize field has a tvSize field with the same suffix, for example llSize11 and tvSize11.
   */
  @NonNull
  public final android.widget.LinearLayout llSize11;

  @NonNull
  public final android.widget.LinearLayout llSize169;

  @NonNull
  public final android.widget.LinearLayout llSize34;

  @NonNull
  public final android.widget.LinearLayout llSize43;

  @NonNull
  public final android.widget.LinearLayout llSize916;

  /**
   * The only view here that is not part of a size row.
   */
  @NonNull
  public final android.widget.Switch switchShowSubtitle;

  @NonNull
  public final android.widget.TextView tvSize11;

  @NonNull
  public final android.widget.TextView tvSize169;

  @NonNull
  public final android.widget.TextView tvSize34;

  @NonNull
  public final android.widget.TextView tvSize43;

  @NonNull
  public final android.widget.TextView tvSize916;

  /**
   * Parameters are sorted by field name as text, so the suffixes come as 11, 169, 34, 43, 916
   * rather than in numeric order. The subclass must pass the views in this order. Five
   * LinearLayouts and five TextViews share types, so a swap would compile.
   */
  protected MainDlgAiNovelVideoSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llSize11,
      android.widget.LinearLayout llSize169,
      android.widget.LinearLayout llSize34,
      android.widget.LinearLayout llSize43,
      android.widget.LinearLayout llSize916,
      android.widget.Switch switchShowSubtitle,
      android.widget.TextView tvSize11,
      android.widget.TextView tvSize169,
      android.widget.TextView tvSize34,
      android.widget.TextView tvSize43,
      android.widget.TextView tvSize916) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSize11 = llSize11;
    this.llSize169 = llSize169;
    this.llSize34 = llSize34;
    this.llSize43 = llSize43;
    this.llSize916 = llSize916;
    this.switchShowSubtitle = switchShowSubtitle;
    this.tvSize11 = tvSize11;
    this.tvSize169 = tvSize169;
    this.tvSize34 = tvSize34;
    this.tvSize43 = tvSize43;
    this.tvSize916 = tvSize916;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root.
   */
  @NonNull
  public static MainDlgAiNovelVideoSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root comes back detached.
   */
  @NonNull
  public static MainDlgAiNovelVideoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiNovelVideoSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelVideoSizeBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_video_size, root, attachToRoot, component);
  }

  /**
   * Deprecated variant taking an explicit component, with a null parent and no attach.
   */
  @Deprecated
  @NonNull
  public static MainDlgAiNovelVideoSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiNovelVideoSizeBinding>inflateInternal(inflater, R.layout.main_dlg_ai_novel_video_size, null, false, component);
  }

  /**
   * view must come from main_dlg_ai_novel_video_size, since that layout id selects the binding
   * class used for the cast.
   */
  public static MainDlgAiNovelVideoSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiNovelVideoSizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgAiNovelVideoSizeBinding)bind(component, view, R.layout.main_dlg_ai_novel_video_size);
  }
}
