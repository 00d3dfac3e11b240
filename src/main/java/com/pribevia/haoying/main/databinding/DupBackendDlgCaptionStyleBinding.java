/*
 * Typed view holder for the dup_backend_dlg_caption_style layout, exposing its confirm text view
 * and its list as public final fields. The static inflate and bind methods delegate to
 * ViewDataBinding with this layout's id. The non-deprecated overloads just supply
 * DataBindingUtil's default component to their deprecated counterparts.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;

public abstract class DupBackendDlgCaptionStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView list;

  /**
   * Subclasses pass the views in this exact order: confirm first, then list. _localFieldCount is 0
   * in the implementation shown.
   */
  protected DupBackendDlgCaptionStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirm, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.list = list;
  }

  @NonNull
  public static DupBackendDlgCaptionStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendDlgCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DupBackendDlgCaptionStyleBinding>inflateInternal(inflater, R.layout.dup_backend_dlg_caption_style, null, false, component);
  }

  @NonNull
  public static DupBackendDlgCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendDlgCaptionStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DupBackendDlgCaptionStyleBinding>inflateInternal(inflater, R.layout.dup_backend_dlg_caption_style, root, attachToRoot, component);
  }

  public static DupBackendDlgCaptionStyleBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendDlgCaptionStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, and the cast depends on that choice.
    return (DupBackendDlgCaptionStyleBinding)bind(component, view, R.layout.dup_backend_dlg_caption_style);
  }
}
