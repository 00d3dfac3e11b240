/*
 * Gives typed access to the main_item_ai_account_category layout, whose one exposed view is
 * tvName. Instances come from the inflate overloads, which inflate
 * R.layout.main_item_ai_account_category, or from bind on a view already inflated from it. Each
 * overload without a component forwards DataBindingUtil.getDefaultComponent(). No variable
 * accessors are declared, so callers fill tvName directly.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_item_ai_account_category that the code reads, each set once in the constructor.
 */
public abstract class MainItemAiAccountCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * The concrete class calls this with tvName taken from its mapped view array.
   */
  protected MainItemAiAccountCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static MainItemAiAccountCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiAccountCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; the overload above reaches it with the default component.
    // inflateInternal inflates the layout id and casts the result.
    return ViewDataBinding.<MainItemAiAccountCategoryBinding>inflateInternal(inflater, R.layout.main_item_ai_account_category, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemAiAccountCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiAccountCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view comes back detached.
    return ViewDataBinding.<MainItemAiAccountCategoryBinding>inflateInternal(inflater, R.layout.main_item_ai_account_category, null, false, component);
  }

  public static MainItemAiAccountCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiAccountCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to main_item_ai_account_category, the layout id passed
    // along here.
    return (MainItemAiAccountCategoryBinding)bind(component, view, R.layout.main_item_ai_account_category);
  }
}
