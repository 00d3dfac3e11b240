/*
 * Wraps the single-text selector item layout, whose one referenced view is a CheckBox held in the
 * field radioButton, and provides static factories to inflate that layout or bind a view already
 * inflated from it. Plain overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads with an explicit component, which give
 * R.layout.dup_backend_item_single_text_selector to ViewDataBinding to create the instance.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

public abstract class DupBackendItemSingleTextSelectorBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox radioButton;

  protected DupBackendItemSingleTextSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox radioButton) {
    // ViewDataBinding allocates one listener slot per local observable field, as counted by
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  @NonNull
  public static DupBackendItemSingleTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DupBackendItemSingleTextSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendItemSingleTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the returned binding's
    // root is the new view.
    return ViewDataBinding.<DupBackendItemSingleTextSelectorBinding>inflateInternal(inflater, R.layout.dup_backend_item_single_text_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DupBackendItemSingleTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so no container layout parameters are applied to the
    // root.
    return ViewDataBinding.<DupBackendItemSingleTextSelectorBinding>inflateInternal(inflater, R.layout.dup_backend_item_single_text_selector, null, false, component);
  }

  public static DupBackendItemSingleTextSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendItemSingleTextSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from this layout for the cast to succeed; ViewDataBinding picks the binding
    // type from the layout id.
    return (DupBackendItemSingleTextSelectorBinding)bind(component, view, R.layout.dup_backend_item_single_text_selector);
  }
}
