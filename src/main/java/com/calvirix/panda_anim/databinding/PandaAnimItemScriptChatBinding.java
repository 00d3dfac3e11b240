/*
 * Exposes the two text views of the chat item layout as final fields, and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload passes the layout id to ViewDataBinding, and
 * PandaAnimItemScriptChatBindingImpl fills content and role from its mapped view slots.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_item_script_chat, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemScriptChatBinding extends ViewDataBinding {

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView role;

  // Called from the subclass constructor with views cast out of its binding slots; that caller
  // passes a local field count of zero, as nothing in the layout is observed.
  protected PandaAnimItemScriptChatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView role) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.role = role;
  }

  @NonNull
  public static PandaAnimItemScriptChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemScriptChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is neither attached nor given
    // layout params from a parent.
    return ViewDataBinding.<PandaAnimItemScriptChatBinding>inflateInternal(inflater, R.layout.panda_anim_item_script_chat, null, false, component);
  }

  @NonNull
  public static PandaAnimItemScriptChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemScriptChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemScriptChatBinding>inflateInternal(inflater, R.layout.panda_anim_item_script_chat, root, attachToRoot, component);
  }

  public static PandaAnimItemScriptChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemScriptChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from panda_anim_item_script_chat, since the layout
    // id decides which binding class ViewDataBinding creates.
    return (PandaAnimItemScriptChatBinding)bind(component, view, R.layout.panda_anim_item_script_chat);
  }
}
