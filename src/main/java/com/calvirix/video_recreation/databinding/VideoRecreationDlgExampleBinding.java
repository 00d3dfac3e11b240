/*
 * Gives typed access to the two text views of R.layout.video_recreation_dlg_example, description
 * and title, and the static ways to get that access: inflate builds a new tree from the layout,
 * and bind wraps a tree already inflated from it. Each overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, so
 * every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.calvirix.video_recreation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_recreation.R;

/**
 * Views of video_recreation_dlg_example, the dialog that explains one option.
 */
public abstract class VideoRecreationDlgExampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Only the implementing class calls this, with views already looked up from the root;
   * _localFieldCount is the number of observed fields, which the implementation passes as zero.
   */
  protected VideoRecreationDlgExampleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static VideoRecreationDlgExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationDlgExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters, and the new tree
    // stays detached; with true the tree is added to root.
    return ViewDataBinding.<VideoRecreationDlgExampleBinding>inflateInternal(inflater, R.layout.video_recreation_dlg_example, root, attachToRoot, component);
  }

  @NonNull
  public static VideoRecreationDlgExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRecreationDlgExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoRecreationDlgExampleBinding>inflateInternal(inflater, R.layout.video_recreation_dlg_example, null, false, component);
  }

  public static VideoRecreationDlgExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRecreationDlgExampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, because the cast assumes the
    // helper builds this binding type for that layout id.
    return (VideoRecreationDlgExampleBinding)bind(component, view, R.layout.video_recreation_dlg_example);
  }
}
