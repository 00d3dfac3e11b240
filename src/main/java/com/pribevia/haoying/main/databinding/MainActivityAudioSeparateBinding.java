/*
 * Holds typed references to the views of the main_activity_audio_separate layout and provides
 * static ways to obtain them. The inflate overloads build a new view tree from that layout, while
 * bind wraps a tree that already exists. Each overload without a component argument passes the
 * default binding component to the deprecated overload that takes one. That overload calls the
 * base-class helper with this layout id and casts the result to this type. The fields are final
 * and are set once by the constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAudioSeparateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final BLLinearLayout llError;

  @NonNull
  public final BLLinearLayout llImportCard;

  @NonNull
  public final LinearLayout llVideoSelected;

  /**
   * A nested binding for the included title bar layout, not a plain view, so the title bar's own
   * views are reached through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final BLTextView tvLinkExtract;

  @NonNull
  public final BLTextView tvLocalUpload;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Only stores views that a subclass has already located; _localFieldCount goes unchanged to the
   * base class, and the subclass below passes 1 for the title bar.
   */
  protected MainActivityAudioSeparateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoThumb, BLLinearLayout llError, BLLinearLayout llImportCard,
      LinearLayout llVideoSelected, MainLayoutTitlebarBinding titlebar, TextView tvError,
      BLTextView tvLinkExtract, BLTextView tvLocalUpload, BLTextView tvNext, TextView tvSection,
      TextView tvTitle, TextView tvVideoDuration, TextView tvVideoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoThumb = ivVideoThumb;
    this.llError = llError;
    this.llImportCard = llImportCard;
    this.llVideoSelected = llVideoSelected;
    this.titlebar = titlebar;
    this.tvError = tvError;
    this.tvLinkExtract = tvLinkExtract;
    this.tvLocalUpload = tvLocalUpload;
    this.tvNext = tvNext;
    this.tvSection = tvSection;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoName = tvVideoName;
  }

  public static MainActivityAudioSeparateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAudioSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAudioSeparateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here tells the base class which layout the given view is expected to
    // come from.
    return (MainActivityAudioSeparateBinding)bind(component, view, R.layout.main_activity_audio_separate);
  }

  @Deprecated
  @NonNull
  public static MainActivityAudioSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityAudioSeparateBinding)inflateInternal(inflater, R.layout.main_activity_audio_separate, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAudioSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAudioSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add the
    // root view somewhere itself.
    return (MainActivityAudioSeparateBinding)inflateInternal(inflater, R.layout.main_activity_audio_separate, null, false, component);
  }
}
