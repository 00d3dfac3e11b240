/*
 * Gives typed access to the views of the draft item layout (a cover image and five text views:
 * delete, enter, name, time and upload), along with ways to create the binding. The inflate
 * overloads call ViewDataBinding.inflateInternal with this layout's resource id, and the bind
 * overloads wrap a view tree that has already been inflated. The overloads without a component
 * argument use DataBindingUtil's default component and forward. The six fields are final and are
 * set once, by the constructor, from views a subclass has already located.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_item_draft, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemDraftBinding extends ViewDataBinding {

  // Each view field below is non-null and final; it holds the view the subclass found at the slot
  // mapped to the matching id.
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView upload;

  // _localFieldCount goes straight to the superclass, which sizes its observed-field set from it;
  // the five TextView parameters must arrive in the declared order, as the compiler cannot tell
  // them apart.
  protected PandaAnimItemDraftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, TextView delete, TextView enter, TextView name, TextView time, TextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.delete = delete;
    this.enter = enter;
    this.name = name;
    this.time = time;
    this.upload = upload;
  }

  @NonNull
  public static PandaAnimItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<PandaAnimItemDraftBinding>inflateInternal(inflater, R.layout.panda_anim_item_draft, null, false, component);
  }

  @NonNull
  public static PandaAnimItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the root that parent's layout params
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemDraftBinding>inflateInternal(inflater, R.layout.panda_anim_item_draft, root, attachToRoot, component);
  }

  public static PandaAnimItemDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of panda_anim_item_draft.
    return (PandaAnimItemDraftBinding)bind(component, view, R.layout.panda_anim_item_draft);
  }
}
