/*
 * Declares the single view handle, rv, for main_fragment_ai_write_type_list together with the
 * factories that create its binding. Inflate calls go through inflateInternal with that layout id,
 * and bind calls wrap an existing view. The overloads lacking a component argument first look up
 * DataBindingUtil's default component. The subclass fills rv through the protected constructor.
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
 * Base type for the main_fragment_ai_write_type_list layout. Each view the code reads is a public field.
 */
public abstract class MainFragmentAiWriteTypeListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Takes the list view found by the subclass; the field is final, so it is fixed for the life of
   * the binding.
   */
  protected MainFragmentAiWriteTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static MainFragmentAiWriteTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentAiWriteTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentAiWriteTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAiWriteTypeListBinding>inflateInternal(inflater, R.layout.main_fragment_ai_write_type_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentAiWriteTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAiWriteTypeListBinding>inflateInternal(inflater, R.layout.main_fragment_ai_write_type_list, null, false, component);
  }

  public static MainFragmentAiWriteTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentAiWriteTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from main_fragment_ai_write_type_list.
    return (MainFragmentAiWriteTypeListBinding)bind(component, view, R.layout.main_fragment_ai_write_type_list);
  }
}
