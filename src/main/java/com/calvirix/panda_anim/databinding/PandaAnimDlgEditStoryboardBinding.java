/*
 * Exposes the storyboard-editing dialog's addNewStoryboard view and RecyclerView as final fields
 * set once by a subclass constructor. Static factories either inflate layout
 * panda_anim_dlg_edit_storyboard or bind a view already inflated from it. Overloads lacking a
 * component pass DataBindingUtil's default to the deprecated ones, which do the work.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_dlg_edit_storyboard, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimDlgEditStoryboardBinding extends ViewDataBinding {

  @NonNull
  public final TextView addNewStoryboard;

  // The binding only holds this reference and configures nothing on it.
  @NonNull
  public final RecyclerView list;

  // Stores addNewStoryboard and list in the order the subclass passes them from slots 1 and 2.
  protected PandaAnimDlgEditStoryboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addNewStoryboard, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewStoryboard = addNewStoryboard;
    this.list = list;
  }

  @NonNull
  public static PandaAnimDlgEditStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgEditStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attaching returns the inflated root detached.
    return ViewDataBinding.<PandaAnimDlgEditStoryboardBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_edit_storyboard, null, false, component);
  }

  @NonNull
  public static PandaAnimDlgEditStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimDlgEditStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the tree is added to root before the binding
    // returns.
    return ViewDataBinding.<PandaAnimDlgEditStoryboardBinding>inflateInternal(inflater, R.layout.panda_anim_dlg_edit_storyboard, root, attachToRoot, component);
  }

  public static PandaAnimDlgEditStoryboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimDlgEditStoryboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the given view; the cast narrows the general result.
    return (PandaAnimDlgEditStoryboardBinding)bind(component, view, R.layout.panda_anim_dlg_edit_storyboard);
  }
}
