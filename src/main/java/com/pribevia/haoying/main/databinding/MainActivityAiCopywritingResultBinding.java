/*
 * Typed view holder for the main_activity_ai_copywriting_result layout, exposing each view that
 * has an id as a public final field and the included title bar as its own nested binding. Every
 * static bind and inflate helper ends in ViewDataBinding's bind or inflateInternal with this
 * layout's resource id, and the shorter overloads fill in DataBindingUtil's default component. A
 * concrete subclass supplies the field values through the protected constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiCopywritingResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barActions;

  @NonNull
  public final BLTextView btnCopy;

  @NonNull
  public final BLTextView btnRegenerate;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Holds the binding of the included title bar layout rather than a plain view, so the title
   * bar's own views are reached through this object.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Subclasses pass the views found in the inflated tree in this fixed parameter order;
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected MainActivityAiCopywritingResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout barActions, BLTextView btnCopy, BLTextView btnRegenerate,
      NestedScrollView scroll, MainLayoutTitlebarBinding titlebar, TextView tvResult,
      TextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barActions = barActions;
    this.btnCopy = btnCopy;
    this.btnRegenerate = btnRegenerate;
    this.scroll = scroll;
    this.titlebar = titlebar;
    this.tvResult = tvResult;
    this.tvSectionTitle = tvSectionTitle;
  }

  public static MainActivityAiCopywritingResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiCopywritingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view tree using this layout's id and casts the result to
   * this class.
   */
  @Deprecated
  public static MainActivityAiCopywritingResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainActivityAiCopywritingResultBinding)bind(component, view, R.layout.main_activity_ai_copywriting_result);
  }

  @Deprecated
  @NonNull
  public static MainActivityAiCopywritingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityAiCopywritingResultBinding)inflateInternal(inflater, R.layout.main_activity_ai_copywriting_result, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiCopywritingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiCopywritingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view stays detached and gets no layout parameters
    // from a container until the caller adds it.
    return (MainActivityAiCopywritingResultBinding)inflateInternal(inflater, R.layout.main_activity_ai_copywriting_result, null, false, component);
  }
}
