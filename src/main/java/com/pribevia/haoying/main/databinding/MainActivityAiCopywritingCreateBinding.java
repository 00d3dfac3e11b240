/*
 * Exposes the views of the main_activity_ai_copywriting_create layout as final fields, filled once
 * by a subclass through the protected constructor. Each of the four inflate overloads loads
 * R.layout.main_activity_ai_copywriting_create, and the two bind overloads attach to a view
 * already built from that layout. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the variant that takes one, so there is a
 * single call path per operation.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_ai_copywriting_create that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiCopywritingCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  /**
   * The two EditText fields are the only editable views exposed here. The others are TextViews,
   * one LinearLayout and the title bar's binding.
   */
  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final EditText etWordCount;

  @NonNull
  public final LinearLayout rowStyle;

  /**
   * Holds the binding of the included title bar layout, not a view, so its views are reached
   * through that binding's own fields.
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
  public final TextView tvStyle;

  /**
   * Parameters map one-to-one onto the fields in declaration order. _localFieldCount is passed up
   * to size ViewDataBinding's observed-field table.
   */
  protected MainActivityAiCopywritingCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit, EditText etPrompt, EditText etWordCount, LinearLayout rowStyle, MainLayoutTitlebarBinding titlebar, TextView tvCharCount, TextView tvClear, TextView tvPaste, TextView tvStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPrompt = etPrompt;
    this.etWordCount = etWordCount;
    this.rowStyle = rowStyle;
    this.titlebar = titlebar;
    this.tvCharCount = tvCharCount;
    this.tvClear = tvClear;
    this.tvPaste = tvPaste;
    this.tvStyle = tvStyle;
  }

  @NonNull
  public static MainActivityAiCopywritingCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiCopywritingCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MainActivityAiCopywritingCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_copywriting_create, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiCopywritingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiCopywritingCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<MainActivityAiCopywritingCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_copywriting_create, null, false, component);
  }

  public static MainActivityAiCopywritingCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiCopywritingCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view rather than inflating. The result is cast to this type, so the
    // view must come from this layout.
    return (MainActivityAiCopywritingCreateBinding)bind(component, view, R.layout.main_activity_ai_copywriting_create);
  }
}
