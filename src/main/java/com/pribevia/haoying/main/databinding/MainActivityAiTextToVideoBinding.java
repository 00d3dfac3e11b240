/*
 * Holds one typed, final reference for each named view of the main_activity_ai_text_to_video
 * layout, plus a nested binding for its included title bar, so screen code reads fields instead of
 * looking views up by id. A concrete subclass finds the views and passes them all to the protected
 * constructor, which stores each one once. The static inflate and bind overloads pass this layout
 * resource to the ViewDataBinding helpers. The overloads without a component argument use
 * DataBindingUtil's default component and then call the deprecated overloads that take one.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

/**
 * Declared abstract, so instances come from inflate or bind, which return the concrete subclass
 * for this layout.
 */
public abstract class MainActivityAiTextToVideoBinding extends ViewDataBinding {

  @NonNull
  public final BLTextView btnCreate;

  @NonNull
  public final BLTextView btnFirstFrameUpload;

  @NonNull
  public final BLTextView btnLastFrameUpload;

  @NonNull
  public final BLTextView btnMultiLocalUpload;

  @NonNull
  public final BLTextView btnReferenceLocalUpload;

  @NonNull
  public final View dividerActions;

  @NonNull
  public final View dividerPromptBottom;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final ImageView ivFirstFramePreview;

  @NonNull
  public final ImageView ivLastFramePreview;

  @NonNull
  public final ImageView ivReferencePreview;

  @NonNull
  public final LinearLayout llFirstFrameHint;

  @NonNull
  public final LinearLayout llImageOpts;

  @NonNull
  public final LinearLayout llLastFrameHint;

  @NonNull
  public final LinearLayout llModeTabs;

  @NonNull
  public final LinearLayout llMultiThumbnails;

  @NonNull
  public final LinearLayout llMultiUploadHint;

  @NonNull
  public final LinearLayout llRatioOptions;

  @NonNull
  public final LinearLayout llReferenceUploadHint;

  @NonNull
  public final LinearLayout llVideoOpts;

  @NonNull
  public final TextView optDuration10;

  @NonNull
  public final TextView optDuration5;

  @NonNull
  public final TextView optImgSize;

  @NonNull
  public final TextView optQuality480p;

  @NonNull
  public final TextView optSoundOff;

  @NonNull
  public final TextView optSoundOn;

  @NonNull
  public final LinearLayout panelFirstLastUpload;

  @NonNull
  public final LinearLayout panelMultiUpload;

  @NonNull
  public final LinearLayout panelReferenceUpload;

  @NonNull
  public final RecyclerView rvTemplates;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final HorizontalScrollView scrollModeTabs;

  @NonNull
  public final HorizontalScrollView scrollMultiThumbs;

  @NonNull
  public final HorizontalScrollView scrollRatioOptions;

  /**
   * This is a binding object, not a View: the title bar's own views are reached through its
   * fields, and its rebinds and lifecycle are forwarded to it by the subclass.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvSeeAllTemplates;

  /**
   * The subclass passes views it has already resolved, in exactly this parameter order. Many
   * neighbouring parameters share a type, so swapping two TextViews such as optDuration10 and
   * optDuration5 still compiles but wires each field to the wrong widget. _localFieldCount tells
   * the base class how many observable child slots it tracks.
   */
  protected MainActivityAiTextToVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnCreate, BLTextView btnFirstFrameUpload, BLTextView btnLastFrameUpload,
      BLTextView btnMultiLocalUpload, BLTextView btnReferenceLocalUpload, View dividerActions,
      View dividerPromptBottom, EditText etPrompt, ImageView ivFirstFramePreview,
      ImageView ivLastFramePreview, ImageView ivReferencePreview, LinearLayout llFirstFrameHint,
      LinearLayout llImageOpts, LinearLayout llLastFrameHint, LinearLayout llModeTabs,
      LinearLayout llMultiThumbnails, LinearLayout llMultiUploadHint, LinearLayout llRatioOptions,
      LinearLayout llReferenceUploadHint, LinearLayout llVideoOpts, TextView optDuration10,
      TextView optDuration5, TextView optImgSize, TextView optQuality480p, TextView optSoundOff,
      TextView optSoundOn, LinearLayout panelFirstLastUpload, LinearLayout panelMultiUpload,
      LinearLayout panelReferenceUpload, RecyclerView rvTemplates, NestedScrollView scroll,
      HorizontalScrollView scrollModeTabs, HorizontalScrollView scrollMultiThumbs,
      HorizontalScrollView scrollRatioOptions, MainLayoutTitlebarBinding titlebar,
      TextView tvCharCount, TextView tvClear, TextView tvPaste, TextView tvPriceHint,
      TextView tvSeeAllTemplates) {
    // The base class records the root view, component and observer slot count before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnFirstFrameUpload = btnFirstFrameUpload;
    this.btnLastFrameUpload = btnLastFrameUpload;
    this.btnMultiLocalUpload = btnMultiLocalUpload;
    this.btnReferenceLocalUpload = btnReferenceLocalUpload;
    this.dividerActions = dividerActions;
    this.dividerPromptBottom = dividerPromptBottom;
    this.etPrompt = etPrompt;
    this.ivFirstFramePreview = ivFirstFramePreview;
    this.ivLastFramePreview = ivLastFramePreview;
    this.ivReferencePreview = ivReferencePreview;
    this.llFirstFrameHint = llFirstFrameHint;
    this.llImageOpts = llImageOpts;
    this.llLastFrameHint = llLastFrameHint;
    this.llModeTabs = llModeTabs;
    this.llMultiThumbnails = llMultiThumbnails;
    this.llMultiUploadHint = llMultiUploadHint;
    this.llRatioOptions = llRatioOptions;
    this.llReferenceUploadHint = llReferenceUploadHint;
    this.llVideoOpts = llVideoOpts;
    this.optDuration10 = optDuration10;
    this.optDuration5 = optDuration5;
    this.optImgSize = optImgSize;
    this.optQuality480p = optQuality480p;
    this.optSoundOff = optSoundOff;
    this.optSoundOn = optSoundOn;
    this.panelFirstLastUpload = panelFirstLastUpload;
    this.panelMultiUpload = panelMultiUpload;
    this.panelReferenceUpload = panelReferenceUpload;
    this.rvTemplates = rvTemplates;
    this.scroll = scroll;
    this.scrollModeTabs = scrollModeTabs;
    this.scrollMultiThumbs = scrollMultiThumbs;
    this.scrollRatioOptions = scrollRatioOptions;
    this.titlebar = titlebar;
    this.tvCharCount = tvCharCount;
    this.tvClear = tvClear;
    this.tvPaste = tvPaste;
    this.tvPriceHint = tvPriceHint;
    this.tvSeeAllTemplates = tvSeeAllTemplates;
  }

  @NonNull
  public static MainActivityAiTextToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiTextToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the new root is
    // added to root, and with root null no parent layout params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityAiTextToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for it, cast to this
    // type.
    return ViewDataBinding.<MainActivityAiTextToVideoBinding>inflateInternal(inflater, R.layout.main_activity_ai_text_to_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityAiTextToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached, the same as the
    // single-argument inflate.
    return ViewDataBinding.<MainActivityAiTextToVideoBinding>inflateInternal(inflater, R.layout.main_activity_ai_text_to_video, null, false, component);
  }

  /**
   * Unlike inflate, this is not marked NonNull. It binds a view that already exists instead of
   * inflating a new one.
   */
  public static MainActivityAiTextToVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiTextToVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from main_activity_ai_text_to_video. A view
    // from another layout does not yield this binding type.
    return (MainActivityAiTextToVideoBinding)bind(component, view, R.layout.main_activity_ai_text_to_video);
  }
}
