/*
 * Holds typed references to the views of main_activity_ai_one_click_image_adjust: two BLTextViews,
 * an ImageView, a LinearLayout, a RecyclerView, three TextViews and the binding of the included
 * title bar. The data binding library creates the concrete binding when inflate or bind is called
 * with this layout's id, and that binding hands each view to the protected constructor. Every
 * field is final and set exactly once. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and call the overloads that take a component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.noober.background.view.BLTextView;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_ai_one_click_image_adjust that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiOneClickImageAdjustBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnNext;

  @NonNull
  public final BLTextView btnRegenerate;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvShots;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvEditPrompt;

  @NonNull
  public final TextView tvPromptContent;

  @NonNull
  public final TextView tvPromptTitle;

  /**
   * The component, root and local field count go to ViewDataBinding first; the nine views are then
   * stored in the order they arrive.
   */
  protected MainActivityAiOneClickImageAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount, BLTextView btnNext, BLTextView btnRegenerate, ImageView ivPreview, LinearLayout llBottom, RecyclerView rvShots, MainLayoutTitlebarBinding titlebar, TextView tvEditPrompt, TextView tvPromptContent, TextView tvPromptTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnRegenerate = btnRegenerate;
    this.ivPreview = ivPreview;
    this.llBottom = llBottom;
    this.rvShots = rvShots;
    this.titlebar = titlebar;
    this.tvEditPrompt = tvEditPrompt;
    this.tvPromptContent = tvPromptContent;
    this.tvPromptTitle = tvPromptTitle;
  }

  /**
   * When attachToRoot is false the parent is used only for layout parameters, and the root is
   * returned unattached.
   */
  @NonNull
  public static MainActivityAiOneClickImageAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller's component may be null; inflateInternal inflates the layout and returns the
   * binding built for it.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiOneClickImageAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiOneClickImageAdjustBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_image_adjust, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the root is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static MainActivityAiOneClickImageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiOneClickImageAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiOneClickImageAdjustBinding>inflateInternal(inflater, R.layout.main_activity_ai_one_click_image_adjust, null, false, component);
  }

  /**
   * This wraps a view that was already inflated from this layout, using the default component.
   */
  public static MainActivityAiOneClickImageAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result from the base class's bind is cast to this type; the layout id selects the binding
   * class.
   */
  @Deprecated
  public static MainActivityAiOneClickImageAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityAiOneClickImageAdjustBinding)bind(component, view, R.layout.main_activity_ai_one_click_image_adjust);
  }
}
