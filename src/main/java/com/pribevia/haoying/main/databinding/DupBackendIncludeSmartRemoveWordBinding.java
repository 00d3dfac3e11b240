/*
 * Declares the typed view fields of the dup_backend_include_smart_remove_word layout and the
 * static entry points that create or attach a binding for it. The inflate overloads without a
 * component fill in the default component and forward to the deprecated overloads, which pass the
 * layout id to inflateInternal. The bind overloads go the same way through the library's bind
 * lookup. The fields are set once, in the protected constructor, which a subclass calls with views
 * it has already found.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the dup_backend_include_smart_remove_word layout. Each view the code reads is a public field.
 */
public abstract class DupBackendIncludeSmartRemoveWordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView example;

  @NonNull
  public final android.widget.LinearLayout optionDetail;

  @NonNull
  public final android.widget.TextView removeSubtitleType;

  @NonNull
  public final android.widget.ImageView titleArrow;

  @NonNull
  public final android.widget.ImageView titleChecker;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  /**
   * Parameters come in alphabetical field order. A subclass must pass each view in that order,
   * whatever slot it holds in the layout's mapping.
   */
  protected DupBackendIncludeSmartRemoveWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView example,
      android.widget.LinearLayout optionDetail,
      android.widget.TextView removeSubtitleType,
      android.widget.ImageView titleArrow,
      android.widget.ImageView titleChecker,
      android.widget.LinearLayout titleLayout) {
    // The component, root and local field count go to the library base before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.example = example;
    this.optionDetail = optionDetail;
    this.removeSubtitleType = removeSubtitleType;
    this.titleArrow = titleArrow;
    this.titleChecker = titleChecker;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DupBackendIncludeSmartRemoveWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree and, when attachToRoot is true, also
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DupBackendIncludeSmartRemoveWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendIncludeSmartRemoveWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DupBackendIncludeSmartRemoveWordBinding>inflateInternal(inflater, R.layout.dup_backend_include_smart_remove_word, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DupBackendIncludeSmartRemoveWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<DupBackendIncludeSmartRemoveWordBinding>inflateInternal(inflater, R.layout.dup_backend_include_smart_remove_word, null, false, component);
  }

  public static DupBackendIncludeSmartRemoveWordBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated dup_backend_include_smart_remove_word tree,
    // since the lookup goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendIncludeSmartRemoveWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding chosen by layout id, and the cast narrows it to this
    // type.
    return (DupBackendIncludeSmartRemoveWordBinding)bind(component, view, R.layout.dup_backend_include_smart_remove_word);
  }
}
