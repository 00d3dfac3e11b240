/*
 * Holds the three views of the main_fragment_ai_pic_template_list layout: msLayout, a
 * SmartRefreshLayout named refresh, and the RecyclerView rv. They are final public fields that the
 * subclass constructor fills once. All inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.main_fragment_ai_pic_template_list. The shorter overloads supply DataBindingUtil's
 * default component and, where no parent is passed, a null parent with attachToRoot false. The
 * bind methods wrap a view tree already inflated from this layout. Any link between the refresh
 * view and the list is made by the code using these fields.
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
 * Base type for the main_fragment_ai_pic_template_list layout. Each view the code reads is a public field.
 */
public abstract class MainFragmentAiPicTemplateListBinding extends ViewDataBinding {
  @NonNull
  public final com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout msLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The views arrive cast and in the order msLayout, refresh, rv, and the subclass must pass them
   * in that order. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected MainFragmentAiPicTemplateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout msLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refresh,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msLayout = msLayout;
    this.refresh = refresh;
    this.rv = rv;
  }

  @NonNull
  public static MainFragmentAiPicTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentAiPicTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and gives it container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentAiPicTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAiPicTemplateListBinding>inflateInternal(inflater, R.layout.main_fragment_ai_pic_template_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentAiPicTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAiPicTemplateListBinding>inflateInternal(inflater, R.layout.main_fragment_ai_pic_template_list, null, false, component);
  }

  public static MainFragmentAiPicTemplateListBinding bind(@NonNull View view) {
    // Uses the default component, then relies on the deprecated overload to cast the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentAiPicTemplateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding for this layout id, and the cast narrows it
    // to this class.
    return (MainFragmentAiPicTemplateListBinding)bind(component, view, R.layout.main_fragment_ai_pic_template_list);
  }
}
