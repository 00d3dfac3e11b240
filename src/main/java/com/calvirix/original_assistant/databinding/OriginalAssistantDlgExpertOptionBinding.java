/*
 * Exposes the expert-option dialog's two RecyclerViews as typed fields after inflating or binding
 * its layout. The short inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated ones, which give the layout id to ViewDataBinding. The concrete subclass then finds
 * the views and hands them to the protected constructor.
 */
package com.calvirix.original_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.original_assistant.R;

/**
 * The two option lists of original_assistant_dlg_expert_option; the layout declares no variables.
 */
public abstract class OriginalAssistantDlgExpertOptionBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so the same list view is returned for the life of the
   * binding.
   */
  @NonNull
  public final RecyclerView animationOptions;

  @NonNull
  public final RecyclerView sourceChangeOptions;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   */
  protected OriginalAssistantDlgExpertOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView animationOptions, RecyclerView sourceChangeOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationOptions = animationOptions;
    this.sourceChangeOptions = sourceChangeOptions;
  }

  @NonNull
  public static OriginalAssistantDlgExpertOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantDlgExpertOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantDlgExpertOptionBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantDlgExpertOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OriginalAssistantDlgExpertOptionBinding>inflateInternal(inflater, R.layout.original_assistant_dlg_expert_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantDlgExpertOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OriginalAssistantDlgExpertOptionBinding>inflateInternal(inflater, R.layout.original_assistant_dlg_expert_option, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantDlgExpertOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (OriginalAssistantDlgExpertOptionBinding)bind(component, view, R.layout.original_assistant_dlg_expert_option);
  }
}
