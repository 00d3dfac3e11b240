/*
 * Wraps the multi-text selector item layout, whose one referenced view is a CheckBox exposed as
 * checkbox, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. The plain overloads fetch DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take an explicit component, and those pass
 * R.layout.dup_backend_item_multi_text_selector to ViewDataBinding to get the instance.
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

public abstract class DupBackendItemMultiTextSelectorBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  protected DupBackendItemMultiTextSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox) {
    // _localFieldCount is how many observable fields the subclass tracks; ViewDataBinding sizes
    // its field-listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  @NonNull
  public static DupBackendItemMultiTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DupBackendItemMultiTextSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendItemMultiTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the binding's root
    // is the inflated view itself.
    return ViewDataBinding.<DupBackendItemMultiTextSelectorBinding>inflateInternal(inflater, R.layout.dup_backend_item_multi_text_selector, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DupBackendItemMultiTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<DupBackendItemMultiTextSelectorBinding>inflateInternal(inflater, R.layout.dup_backend_item_multi_text_selector, null, false, component);
  }

  public static DupBackendItemMultiTextSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendItemMultiTextSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if view came from this same layout; the layout id tells ViewDataBinding
    // which binding to build.
    return (DupBackendItemMultiTextSelectorBinding)bind(component, view, R.layout.dup_backend_item_multi_text_selector);
  }
}
