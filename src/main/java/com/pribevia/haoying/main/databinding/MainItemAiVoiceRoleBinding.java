/*
 * Declares the typed handle for the main_item_ai_voice_role layout. The static inflate and bind
 * methods create or attach it, the layout2 field exposes one view, and a NovelVoiceRoleBean item
 * variable feeds the bound views. Callers get an instance from inflate or bind and then call
 * setItem. MainItemAiVoiceRoleBindingImpl records the change and schedules a rebind that pushes
 * the bean's values into the views. Each overload that omits a component uses
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_ai_voice_role layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiVoiceRoleBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view slot the subclass maps for it, and final, so it
   * cannot be swapped later.
   */
  @NonNull
  public final android.widget.LinearLayout layout2;

  @Bindable
  protected com.pribevia.haoying.main.bean.NovelVoiceRoleBean mItem;

  protected MainItemAiVoiceRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
  }

  /**
   * An implementation must store the bean, mark it dirty and request a rebind. Null is accepted
   * and leads to null values in the bound views.
   */
  public abstract void setItem(@Nullable com.pribevia.haoying.main.bean.NovelVoiceRoleBean item);

  /**
   * Returns the last bean passed to setItem, or null before any call.
   */
  @Nullable
  public com.pribevia.haoying.main.bean.NovelVoiceRoleBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static MainItemAiVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container provides layout parameters.
   */
  @NonNull
  public static MainItemAiVoiceRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here; inflateInternal inflates R.layout.main_item_ai_voice_role
   * and wraps the result in its binding.
   */
  @Deprecated
  @NonNull
  public static MainItemAiVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiVoiceRoleBinding>inflateInternal(inflater, R.layout.main_item_ai_voice_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiVoiceRoleBinding>inflateInternal(inflater, R.layout.main_item_ai_voice_role, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static MainItemAiVoiceRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiVoiceRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so the cast expects view to come from
    // main_item_ai_voice_role.
    return (MainItemAiVoiceRoleBinding)bind(component, view, R.layout.main_item_ai_voice_role);
  }
}
