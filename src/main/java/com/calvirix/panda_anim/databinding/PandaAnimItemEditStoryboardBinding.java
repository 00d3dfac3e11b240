/*
 * Declares the typed view of the edit-storyboard item layout, which callers use instead of finding
 * views by id. Each inflate overload funnels into inflateInternal with the layout id, and the
 * overloads without a component pass the default one from DataBindingUtil. bind does the same for
 * a view that is already inflated. The concrete subclass for the layout supplies the name view
 * through the protected constructor.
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
 * Binding for layout panda_anim_item_edit_storyboard, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemEditStoryboardBinding extends ViewDataBinding {

  // Text view with id name, taken from slot 1 of the subclass's mapped view array.
  @NonNull
  public final TextView name;

  protected PandaAnimItemEditStoryboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static PandaAnimItemEditStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflateInternal is given null and false, so the root's layout_* attributes
    // are not applied against any parent and the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemEditStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemEditStoryboardBinding>inflateInternal(inflater, R.layout.panda_anim_item_edit_storyboard, null, false, component);
  }

  @NonNull
  public static PandaAnimItemEditStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemEditStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemEditStoryboardBinding>inflateInternal(inflater, R.layout.panda_anim_item_edit_storyboard, root, attachToRoot, component);
  }

  public static PandaAnimItemEditStoryboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemEditStoryboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (PandaAnimItemEditStoryboardBinding)bind(component, view, R.layout.panda_anim_item_edit_storyboard);
  }
}
