/*
 * Gives typed access to five views of the storyboard item layout: the chat list RecyclerView, the
 * folder and cover images, the title text and the title row. The fields are final and set once by
 * the constructor, which PandaAnimItemScriptStoryboardBindingImpl calls with the views it cast
 * from its slots. The static overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones. Those hand the layout id to ViewDataBinding's inflate or bind.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;

/**
 * Binding for layout panda_anim_item_script_storyboard, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemScriptStoryboardBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ImageView folder;

  @NonNull
  public final ImageView storyboardCover;

  @NonNull
  public final TextView storyboardTitle;

  @NonNull
  public final LinearLayout titleLayout;

  // Parameter order must stay in step with the subclass, which passes slots 1 to 5 in the order
  // chatList, folder, storyboardCover, storyboardTitle, titleLayout. The two ImageView parameters
  // sit side by side, so swapping them would still compile.
  protected PandaAnimItemScriptStoryboardBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView chatList, ImageView folder, ImageView storyboardCover, TextView storyboardTitle, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatList = chatList;
    this.folder = folder;
    this.storyboardCover = storyboardCover;
    this.storyboardTitle = storyboardTitle;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static PandaAnimItemScriptStoryboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemScriptStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is left unattached and without parent layout params.
    return ViewDataBinding.<PandaAnimItemScriptStoryboardBinding>inflateInternal(inflater, R.layout.panda_anim_item_script_storyboard, null, false, component);
  }

  @NonNull
  public static PandaAnimItemScriptStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemScriptStoryboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemScriptStoryboardBinding>inflateInternal(inflater, R.layout.panda_anim_item_script_storyboard, root, attachToRoot, component);
  }

  public static PandaAnimItemScriptStoryboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemScriptStoryboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding creates for this layout id; a view from another
    // layout makes the cast fail.
    return (PandaAnimItemScriptStoryboardBinding)bind(component, view, R.layout.panda_anim_item_script_storyboard);
  }
}
