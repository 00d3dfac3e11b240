/*
 * Typed view holder for the dup_backend_dlg_example layout, exposing its title and description
 * text views as public final fields. Every static inflate and bind overload delegates to
 * ViewDataBinding with this layout's id. The non-deprecated overloads only add DataBindingUtil's
 * default component.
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

import com.pribevia.haoying.main.R;

public abstract class DupBackendDlgExampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass description before title. The implementation uses slot 2 for description and
   * slot 1 for title.
   */
  protected DupBackendDlgExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static DupBackendDlgExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendDlgExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DupBackendDlgExampleBinding>inflateInternal(inflater, R.layout.dup_backend_dlg_example, null, false, component);
  }

  @NonNull
  public static DupBackendDlgExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendDlgExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DupBackendDlgExampleBinding>inflateInternal(inflater, R.layout.dup_backend_dlg_example, root, attachToRoot, component);
  }

  public static DupBackendDlgExampleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendDlgExampleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library building the class registered for this layout id.
    return (DupBackendDlgExampleBinding)bind(component, view, R.layout.dup_backend_dlg_example);
  }
}
