/*
 * Gives typed access to the RecyclerView list of the storyboard list fragment layout, along with
 * ways to create the binding. The inflate overloads call ViewDataBinding.inflateInternal with this
 * layout's resource id, and the bind overloads wrap a view tree that has already been inflated.
 * The overloads without a component argument use DataBindingUtil's default component and forward.
 * The list field is set once, by the constructor, from a view a subclass has found.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_frag_storyboard_list, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimFragStoryboardListBinding extends ViewDataBinding {

  // Final and non-null; the binding sets no adapter or layout manager on it, so the caller has to.
  @NonNull
  public final RecyclerView list;

  // _localFieldCount is passed unchanged to the superclass, which sizes its observed-field set
  // from it.
  protected PandaAnimFragStoryboardListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static PandaAnimFragStoryboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimFragStoryboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller gets a detached root.
    return ViewDataBinding.<PandaAnimFragStoryboardListBinding>inflateInternal(inflater, R.layout.panda_anim_frag_storyboard_list, null, false, component);
  }

  @NonNull
  public static PandaAnimFragStoryboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent here supplies layout params for the root, and attachToRoot decides whether the root
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimFragStoryboardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimFragStoryboardListBinding>inflateInternal(inflater, R.layout.panda_anim_frag_storyboard_list, root, attachToRoot, component);
  }

  public static PandaAnimFragStoryboardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimFragStoryboardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type; the view has to be the root of panda_anim_frag_storyboard_list.
    return (PandaAnimFragStoryboardListBinding)bind(component, view, R.layout.panda_anim_frag_storyboard_list);
  }
}
