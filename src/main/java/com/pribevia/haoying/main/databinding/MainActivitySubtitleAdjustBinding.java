/*
 * Holds the views of the main_activity_subtitle_adjust layout as typed final fields: import and
 * error panels, selected-video thumbnail, name and duration, link-extract, local-upload and next
 * buttons, and the included title bar. Callers get an instance from a static inflate method or
 * from bind on an already inflated root, and each of these passes the layout id to the data
 * binding library, which builds the concrete subclass. Unlike the story bindings, this class
 * declares no layout variable, so it has no model field and no setter or getter for one.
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

public abstract class MainActivitySubtitleAdjustBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final BLLinearLayout llError;

  @NonNull
  public final BLLinearLayout llImportCard;

  @NonNull
  public final LinearLayout llVideoSelected;

  /**
   * Binding of the included title bar layout; the title bar's views are reached through this
   * object's own fields.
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
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoName;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields; each view argument
   * arrives already cast, in parameter order.
   */
  protected MainActivitySubtitleAdjustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVideoThumb, BLLinearLayout llError,
      BLLinearLayout llImportCard, LinearLayout llVideoSelected, MainLayoutTitlebarBinding titlebar,
      TextView tvError, BLTextView tvLinkExtract, BLTextView tvLocalUpload, BLTextView tvNext,
      TextView tvSection, TextView tvVideoDuration, TextView tvVideoName) {
    // The base class must receive the root view before any field is assigned.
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
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoName = tvVideoName;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is also added to root.
   */
  @NonNull
  public static MainActivitySubtitleAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySubtitleAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_activity_subtitle_adjust and returns its binding; every
    // inflate overload ends here or in the two-argument form.
    return ViewDataBinding.<MainActivitySubtitleAdjustBinding>inflateInternal(inflater, R.layout.main_activity_subtitle_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySubtitleAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySubtitleAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree stays detached; the caller must add the root view.
    return ViewDataBinding.<MainActivitySubtitleAdjustBinding>inflateInternal(inflater, R.layout.main_activity_subtitle_adjust, null, false, component);
  }

  /**
   * Wraps a view that is already the root of main_activity_subtitle_adjust, such as one set with
   * setContentView.
   */
  public static MainActivitySubtitleAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySubtitleAdjustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library builds the binding for this layout's id.
    return (MainActivitySubtitleAdjustBinding)bind(component, view, R.layout.main_activity_subtitle_adjust);
  }
}
