/*
 * Holds typed, non-null references to the three views of the draft-list layout (a back ImageView,
 * an importByLink TextView and a RecyclerView) and offers the static factories that create it.
 * Each inflate or bind overload without a component forwards to its deprecated counterpart,
 * passing DataBindingUtil's default component. Those counterparts load or bind the draft-list
 * layout resource through ViewDataBinding. The implementing subclass finds the views and hands
 * them to the constructor, so callers only read these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimActDraftListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView importByLink;

  @NonNull
  public final RecyclerView list;

  // Receives views already located in the inflated tree; _localFieldCount goes to ViewDataBinding
  // to size its tracking of observable fields.
  protected PandaAnimActDraftListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView importByLink, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.importByLink = importByLink;
    this.list = list;
  }

  @NonNull
  public static PandaAnimActDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimActDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view with no parent, so a parent's
    // layout params are not applied until the caller adds it.
    return ViewDataBinding.<PandaAnimActDraftListBinding>inflateInternal(inflater, R.layout.panda_anim_act_draft_list, null, false, component);
  }

  @NonNull
  public static PandaAnimActDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimActDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimActDraftListBinding>inflateInternal(inflater, R.layout.panda_anim_act_draft_list, root, attachToRoot, component);
  }

  public static PandaAnimActDraftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimActDraftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the generated implementation for this view, and the cast
    // narrows the general ViewDataBinding that the inherited bind returns.
    return (PandaAnimActDraftListBinding)bind(component, view, R.layout.panda_anim_act_draft_list);
  }
}
