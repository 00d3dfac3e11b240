/*
 * Holds typed references to the views of the one-click video layout listed here, plus the included
 * title bar binding, so screen code can reach them without lookups. The protected constructor
 * takes each reference in field-name order and stores it once; being final, no field is
 * reassigned. The inflate overloads create a new tree from the video layout resource, and the bind
 * overloads attach to an existing one. Both resolve to the concrete subclass through the parent
 * and return it as this type.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Abstract so that only the subclass produced by inflate or bind fills the fields; callers depend
 * on this type alone.
 */
public abstract class MainActivityAiOneClickVideoBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnAction;

  @NonNull
  public final BLTextView btnLinkExtract;

  @NonNull
  public final BLTextView btnLocalUpload;

  /**
   * cardImport is declared as BLConstraintLayout rather than the plain ConstraintLayout, so code
   * using it sees that type's API.
   */
  @NonNull
  public final BLConstraintLayout cardImport;

  /**
   * dividerActions and dividerActionsV are plain View, so without a cast only View methods apply
   * to them.
   */
  @NonNull
  public final View dividerActions;

  @NonNull
  public final View dividerActionsV;

  /**
   * etPrompt is the only EditText among these fields; every other text field is a TextView.
   */
  @NonNull
  public final EditText etPrompt;

  /**
   * hsvDurationContainer is typed as HorizontalScrollView; the duration options below are separate
   * fields, so code reaches each option directly, not through the container's children.
   */
  @NonNull
  public final HorizontalScrollView hsvDurationContainer;

  /**
   * The three indicator fields are plain View as well, so code handles them only through View
   * methods.
   */
  @NonNull
  public final View indicatorManual;

  @NonNull
  public final View indicatorOneClick;

  @NonNull
  public final View indicatorRemake;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingArrow;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final LinearLayout llImportActions;

  /**
   * llSetting is a BLLinearLayout while llImportActions, llTabs, llVideoSelected and llVoiceRole
   * are plain LinearLayout, so the two kinds expose different APIs.
   */
  @NonNull
  public final BLLinearLayout llSetting;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llVideoSelected;

  @NonNull
  public final LinearLayout llVoiceRole;

  /**
   * Each optDuration field is an independent TextView; nothing in this class groups them or tracks
   * which one is selected.
   */
  @NonNull
  public final TextView optDuration10;

  @NonNull
  public final TextView optDuration15;

  @NonNull
  public final TextView optDuration30;

  @NonNull
  public final TextView optDuration40;

  @NonNull
  public final TextView optDuration50;

  @NonNull
  public final TextView optDuration60;

  @NonNull
  public final LinearLayout panelCommonConfig;

  @NonNull
  public final LinearLayout panelCompose;

  @NonNull
  public final LinearLayout panelImport;

  @NonNull
  public final LinearLayout panelManual;

  @NonNull
  public final LinearLayout rlSetting;

  /**
   * rvAiDramaStyles is a bare RecyclerView here; it gets its adapter and layout manager from
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView rvAiDramaStyles;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tabManual;

  @NonNull
  public final LinearLayout tabManualContainer;

  @NonNull
  public final TextView tabOneClick;

  @NonNull
  public final LinearLayout tabOneClickContainer;

  @NonNull
  public final TextView tabRemake;

  @NonNull
  public final LinearLayout tabRemakeContainer;

  /**
   * A nested binding for the included title bar, not a view; its own fields are reached through
   * it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvImportTitle;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvRemixCaption;

  @NonNull
  public final TextView tvSettingValue;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVoiceRole;

  /**
   * Parameters run in field-name order, from btnAction to tvVoiceRole, so the subclass must pass
   * each view in that position, not in layout order. _localFieldCount sizes the parent's
   * observable slots.
   */
  protected MainActivityAiOneClickVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnAction, BLTextView btnLinkExtract,
      BLTextView btnLocalUpload, BLConstraintLayout cardImport, View dividerActions,
      View dividerActionsV, EditText etPrompt, HorizontalScrollView hsvDurationContainer,
      View indicatorManual, View indicatorOneClick, View indicatorRemake, ImageView ivSetting,
      ImageView ivSettingArrow, ImageView ivVideoThumb, LinearLayout llImportActions,
      BLLinearLayout llSetting, LinearLayout llTabs, LinearLayout llVideoSelected,
      LinearLayout llVoiceRole, TextView optDuration10, TextView optDuration15,
      TextView optDuration30, TextView optDuration40, TextView optDuration50, TextView optDuration60,
      LinearLayout panelCommonConfig, LinearLayout panelCompose, LinearLayout panelImport,
      LinearLayout panelManual, LinearLayout rlSetting, RecyclerView rvAiDramaStyles,
      NestedScrollView scrollContent, TextView tabManual, LinearLayout tabManualContainer,
      TextView tabOneClick, LinearLayout tabOneClickContainer, TextView tabRemake,
      LinearLayout tabRemakeContainer, MainLayoutTitlebarBinding titlebar, TextView tvCharCount,
      TextView tvClear, TextView tvDurationTitle, TextView tvImportTitle, TextView tvPaste,
      TextView tvPriceHint, TextView tvRemixCaption, TextView tvSettingValue,
      TextView tvVideoDuration, TextView tvVideoName, TextView tvVoiceRole) {
    // The parent records the root and component before the fields are filled; each field is then
    // set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnLinkExtract = btnLinkExtract;
    this.btnLocalUpload = btnLocalUpload;
    this.cardImport = cardImport;
    this.dividerActions = dividerActions;
    this.dividerActionsV = dividerActionsV;
    this.etPrompt = etPrompt;
    this.hsvDurationContainer = hsvDurationContainer;
    this.indicatorManual = indicatorManual;
    this.indicatorOneClick = indicatorOneClick;
    this.indicatorRemake = indicatorRemake;
    this.ivSetting = ivSetting;
    this.ivSettingArrow = ivSettingArrow;
    this.ivVideoThumb = ivVideoThumb;
    this.llImportActions = llImportActions;
    this.llSetting = llSetting;
    this.llTabs = llTabs;
    this.llVideoSelected = llVideoSelected;
    this.llVoiceRole = llVoiceRole;
    this.optDuration10 = optDuration10;
    this.optDuration15 = optDuration15;
    this.optDuration30 = optDuration30;
    this.optDuration40 = optDuration40;
    this.optDuration50 = optDuration50;
    this.optDuration60 = optDuration60;
    this.panelCommonConfig = panelCommonConfig;
    this.panelCompose = panelCompose;
    this.panelImport = panelImport;
    this.panelManual = panelManual;
    this.rlSetting = rlSetting;
    this.rvAiDramaStyles = rvAiDramaStyles;
    this.scrollContent = scrollContent;
    this.tabManual = tabManual;
    this.tabManualContainer = tabManualContainer;
    this.tabOneClick = tabOneClick;
    this.tabOneClickContainer = tabOneClickContainer;
    this.tabRemake = tabRemake;
    this.tabRemakeContainer = tabRemakeContainer;
    this.titlebar = titlebar;
    this.tvCharCount = tvCharCount;
    this.tvClear = tvClear;
    this.tvDurationTitle = tvDurationTitle;
    this.tvImportTitle = tvImportTitle;
    this.tvPaste = tvPaste;
    this.tvPriceHint = tvPriceHint;
    this.tvRemixCaption = tvRemixCaption;
    this.tvSettingValue = tvSettingValue;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoName = tvVideoName;
    this.tvVoiceRole = tvVoiceRole;
  }

  @NonNull
  public static MainActivityAiOneClickVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiOneClickVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the video layout and attaches it to root only when attachToRoot is true; a null
    // root with false yields a detached tree.
    return ViewDataBinding.<MainActivityAiOneClickVideoBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_video, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiOneClickVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a tree with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiOneClickVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so no container layout params are applied to the
    // root.
    return ViewDataBinding.<MainActivityAiOneClickVideoBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_video, null, false, component);
  }

  public static MainActivityAiOneClickVideoBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiOneClickVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent bind resolves the binding for view against the video layout id; the cast expects
    // the view to come from that layout.
    return (MainActivityAiOneClickVideoBinding)bind(component, view, R.layout.main_activity_ai_one_click_video);
  }
}
