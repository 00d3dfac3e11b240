/*
 * Declares typed handles for the one-click storyboard layout. Each public final field holds one
 * view or the included title bar binding, set once by the protected constructor from what the
 * concrete subclass passes in. The static inflate and bind methods are the entry points. The short
 * overloads supply the default binding component and delegate to the deprecated overloads, which
 * inflate or bind against the storyboard layout resource and return the result as this type.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Callers hold this abstract type; the object they receive is the subclass that fills these fields
 * from its mapped bindings array.
 */
public abstract class MainActivityAiOneClickStoryboardBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnGenerateImage;

  @NonNull
  public final BLLinearLayout cardImagePrompt;

  @NonNull
  public final BLLinearLayout cardShotDuration;

  @NonNull
  public final BLLinearLayout cardSummary;

  @NonNull
  public final BLLinearLayout cardVideoPrompt;

  @NonNull
  public final BLLinearLayout cardVoicePrompt;

  @NonNull
  public final RecyclerView rvShots;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Holds a binding of the included title bar layout, not a view; the subclass rebinds it together
   * with this binding.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvEditImagePrompt;

  @NonNull
  public final TextView tvEditShotDuration;

  @NonNull
  public final TextView tvEditSummary;

  @NonNull
  public final TextView tvEditVideoPrompt;

  @NonNull
  public final TextView tvEditVoicePrompt;

  @NonNull
  public final TextView tvImagePromptContent;

  @NonNull
  public final TextView tvShotDuration;

  @NonNull
  public final TextView tvSummaryContent;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvVideoPromptContent;

  @NonNull
  public final TextView tvVoicePromptContent;

  @NonNull
  public final TextView tvVoicePromptCount;

  /**
   * Parameters are sorted by field name (btnGenerateImage first, tvVoicePromptCount last), so a
   * caller must match them by name, not by on-screen position. _localFieldCount tells the parent
   * how many observable slots to allocate.
   */
  protected MainActivityAiOneClickStoryboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnGenerateImage, BLLinearLayout cardImagePrompt,
      BLLinearLayout cardShotDuration, BLLinearLayout cardSummary, BLLinearLayout cardVideoPrompt,
      BLLinearLayout cardVoicePrompt, RecyclerView rvShots, NestedScrollView scrollContent,
      MainLayoutTitlebarBinding titlebar, TextView tvEditImagePrompt, TextView tvEditShotDuration,
      TextView tvEditSummary, TextView tvEditVideoPrompt, TextView tvEditVoicePrompt,
      TextView tvImagePromptContent, TextView tvShotDuration, TextView tvSummaryContent,
      TextView tvSummaryTitle, TextView tvVideoPromptContent, TextView tvVoicePromptContent,
      TextView tvVoicePromptCount) {
    // The parent stores the root and component first; the fields below are then assigned exactly
    // once, as final requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerateImage = btnGenerateImage;
    this.cardImagePrompt = cardImagePrompt;
    this.cardShotDuration = cardShotDuration;
    this.cardSummary = cardSummary;
    this.cardVideoPrompt = cardVideoPrompt;
    this.cardVoicePrompt = cardVoicePrompt;
    this.rvShots = rvShots;
    this.scrollContent = scrollContent;
    this.titlebar = titlebar;
    this.tvEditImagePrompt = tvEditImagePrompt;
    this.tvEditShotDuration = tvEditShotDuration;
    this.tvEditSummary = tvEditSummary;
    this.tvEditVideoPrompt = tvEditVideoPrompt;
    this.tvEditVoicePrompt = tvEditVoicePrompt;
    this.tvImagePromptContent = tvImagePromptContent;
    this.tvShotDuration = tvShotDuration;
    this.tvSummaryContent = tvSummaryContent;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvVideoPromptContent = tvVideoPromptContent;
    this.tvVoicePromptContent = tvVoicePromptContent;
    this.tvVoicePromptCount = tvVoicePromptCount;
  }

  @NonNull
  public static MainActivityAiOneClickStoryboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiOneClickStoryboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the storyboard layout and adds it to root only when attachToRoot is
    // true; with a null root and false it returns a detached tree.
    return ViewDataBinding.<MainActivityAiOneClickStoryboardBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_storyboard, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiOneClickStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiOneClickStoryboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout params of a container are not
    // applied to the root view.
    return ViewDataBinding.<MainActivityAiOneClickStoryboardBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_storyboard, null, false, component);
  }

  public static MainActivityAiOneClickStoryboardBinding bind(@NonNull View view) {
    // For a view tree that has already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiOneClickStoryboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The parent bind resolves the binding for this view against the storyboard layout id; the
    // cast expects the view to come from that layout.
    return (MainActivityAiOneClickStoryboardBinding)bind(component, view, R.layout.main_activity_ai_one_click_storyboard);
  }
}
