/*
 * Holds the cover ImageView and title TextView of one option row so code can fill them without
 * looking up views. It is created through inflate or bind: the plain overloads supply
 * DataBindingUtil's default component, and the deprecated ones inflate or bind
 * original_assistant_item_option through ViewDataBinding. The subclass then passes both views to
 * the constructor.
 */
package com.calvirix.original_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.original_assistant.R;

/**
 * One option of original_assistant_item_option: its cover and title; no variables.
 */
public abstract class OriginalAssistantItemOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Both views are assigned once here and stay fixed for the binding's life.
   */
  protected OriginalAssistantItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static OriginalAssistantItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OriginalAssistantItemOptionBinding bind(@NonNull View view) {
    // Binds an existing row view without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding for this layout id, typed by the explicit argument.
    return ViewDataBinding.<OriginalAssistantItemOptionBinding>inflateInternal(inflater, R.layout.original_assistant_item_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<OriginalAssistantItemOptionBinding>inflateInternal(inflater, R.layout.original_assistant_item_option, null, false, component);
  }

  @Deprecated
  @NonNull
  public static OriginalAssistantItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (OriginalAssistantItemOptionBinding)bind(component, view, R.layout.original_assistant_item_option);
  }
}
