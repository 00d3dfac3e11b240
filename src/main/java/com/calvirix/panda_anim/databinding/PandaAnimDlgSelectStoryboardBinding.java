/*
 * Gives typed access to the cancel and confirm text views and the ViewPager2 of the storyboard
 * selection dialog layout, along with ways to create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, while the bind pair wraps a view
 * tree that has already been inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward. The three fields are final and are set once, by
 * the constructor, from views a subclass has already located.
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
import androidx.viewpager2.widget.ViewPager2;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_dlg_select_storyboard, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimDlgSelectStoryboardBinding extends ViewDataBinding {

  // Non-null for the life of the binding; it is the view in the slot that the subclass maps to the
  // cancel id.
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ViewPager2 viewPager;

  // _localFieldCount goes straight to the superclass, which sizes its set of observed fields from
  // it.
  protected PandaAnimDlgSelectStoryboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView confirm, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PandaAnimDlgSelectStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgSelectStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<PandaAnimDlgSelectStoryboardBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_select_storyboard, null, false, component);
  }

  @NonNull
  public static PandaAnimDlgSelectStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent passed here supplies layout params for the root, and attachToRoot decides whether
    // the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgSelectStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimDlgSelectStoryboardBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_select_storyboard, root, attachToRoot, component);
  }

  public static PandaAnimDlgSelectStoryboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimDlgSelectStoryboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of panda_anim_dlg_select_storyboard.
    return (PandaAnimDlgSelectStoryboardBinding)bind(component, view, R.layout.panda_anim_dlg_select_storyboard);
  }
}
