/*
 * Typed handle on main_activity_playlet_tool that exposes its tool cards, tool rows, headings and
 * included title bar as final fields. The constructor sets each field once from views a subclass
 * finds. No model is declared, so callers use these fields directly. Instances come from the
 * inflate overloads, which inflate the layout, or from bind, which wraps an already inflated view.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones that take an explicit one.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.noober.background.view.BLLinearLayout;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_playlet_tool that the code reads, each set once in the constructor.
 */
public abstract class MainActivityPlayletToolBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout aiImage;

  @NonNull
  public final BLLinearLayout aiText;

  @NonNull
  public final BLLinearLayout aiVideo;

  @NonNull
  public final BLLinearLayout cardMovieCommentary;

  @NonNull
  public final BLLinearLayout cardOriginalAssistant;

  @NonNull
  public final BLLinearLayout cardPlayletRecreate;

  @NonNull
  public final BLLinearLayout cardSuperMashup;

  @NonNull
  public final LinearLayout commonToolsContainer;

  @NonNull
  public final ConstraintLayout level3Func;

  @NonNull
  public final LinearLayout llTopCards;

  /**
   * Holds the included title bar's binding rather than a View. Its root view is
   * titlebar.getRoot(), and its inner views are reached through its own fields.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final LinearLayout toolCommentaryScript;

  @NonNull
  public final LinearLayout toolCopyExtract;

  @NonNull
  public final LinearLayout toolPip;

  @NonNull
  public final LinearLayout toolScriptAdapt;

  @NonNull
  public final LinearLayout toolSplashAnim;

  @NonNull
  public final LinearLayout toolSubtitleAdjust;

  @NonNull
  public final LinearLayout toolThreeSplit;

  @NonNull
  public final LinearLayout toolTwoSplit;

  @NonNull
  public final LinearLayout toolVideoExtract;

  @NonNull
  public final LinearLayout toolVideoMd5;

  @NonNull
  public final LinearLayout toolVideoMirror;

  @NonNull
  public final LinearLayout toolVocalSeparation;

  @NonNull
  public final TextView tvCommonTools;

  @NonNull
  public final TextView videoCommentaryTitle;

  /**
   * Parameters come in the alphabetical order of the fields, and many neighbours share a type:
   * seven BLLinearLayouts from aiImage to cardSuperMashup, and twelve LinearLayouts from
   * toolCommentaryScript to toolVocalSeparation. If a subclass passes two of these views in
   * swapped positions, the code still compiles but fills the wrong fields.
   */
  protected MainActivityPlayletToolBinding(Object _bindingComponent, View _root, int _localFieldCount, BLLinearLayout aiImage, BLLinearLayout aiText, BLLinearLayout aiVideo, BLLinearLayout cardMovieCommentary, BLLinearLayout cardOriginalAssistant, BLLinearLayout cardPlayletRecreate, BLLinearLayout cardSuperMashup, LinearLayout commonToolsContainer, ConstraintLayout level3Func, LinearLayout llTopCards, MainLayoutTitlebarBinding titlebar, LinearLayout toolCommentaryScript, LinearLayout toolCopyExtract, LinearLayout toolPip, LinearLayout toolScriptAdapt, LinearLayout toolSplashAnim, LinearLayout toolSubtitleAdjust, LinearLayout toolThreeSplit, LinearLayout toolTwoSplit, LinearLayout toolVideoExtract, LinearLayout toolVideoMd5, LinearLayout toolVideoMirror, LinearLayout toolVocalSeparation, TextView tvCommonTools, TextView videoCommentaryTitle) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed objects by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiImage = aiImage;
    this.aiText = aiText;
    this.aiVideo = aiVideo;
    this.cardMovieCommentary = cardMovieCommentary;
    this.cardOriginalAssistant = cardOriginalAssistant;
    this.cardPlayletRecreate = cardPlayletRecreate;
    this.cardSuperMashup = cardSuperMashup;
    this.commonToolsContainer = commonToolsContainer;
    this.level3Func = level3Func;
    this.llTopCards = llTopCards;
    this.titlebar = titlebar;
    this.toolCommentaryScript = toolCommentaryScript;
    this.toolCopyExtract = toolCopyExtract;
    this.toolPip = toolPip;
    this.toolScriptAdapt = toolScriptAdapt;
    this.toolSplashAnim = toolSplashAnim;
    this.toolSubtitleAdjust = toolSubtitleAdjust;
    this.toolThreeSplit = toolThreeSplit;
    this.toolTwoSplit = toolTwoSplit;
    this.toolVideoExtract = toolVideoExtract;
    this.toolVideoMd5 = toolVideoMd5;
    this.toolVideoMirror = toolVideoMirror;
    this.toolVocalSeparation = toolVocalSeparation;
    this.tvCommonTools = tvCommonTools;
    this.videoCommentaryTitle = videoCommentaryTitle;
  }

  @NonNull
  public static MainActivityPlayletToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. Whether the tree is added to root depends on
    // attachToRoot, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityPlayletToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless overload below, always with
    // R.layout.main_activity_playlet_tool.
    return ViewDataBinding.<MainActivityPlayletToolBinding>inflateInternal(inflater, R.layout.main_activity_playlet_tool, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityPlayletToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityPlayletToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<MainActivityPlayletToolBinding>inflateInternal(inflater, R.layout.main_activity_playlet_tool, null, false, component);
  }

  public static MainActivityPlayletToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPlayletToolBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id is what makes the cast to this
    // type hold.
    return (MainActivityPlayletToolBinding)bind(component, view, R.layout.main_activity_playlet_tool);
  }
}
