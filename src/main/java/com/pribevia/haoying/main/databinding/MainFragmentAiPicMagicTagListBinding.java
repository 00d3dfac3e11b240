/*
 * Holds the single RecyclerView of the main_fragment_ai_pic_magic_tag_list layout in a final
 * public field that the subclass constructor fills. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.main_fragment_ai_pic_magic_tag_list. The shorter
 * overloads supply DataBindingUtil's default component and, where no parent is passed, a null
 * parent with attachToRoot false. The bind methods attach a binding to a view tree that was
 * already inflated from this layout.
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
 * Base type for the main_fragment_ai_pic_magic_tag_list layout. Each view the code reads is a public field.
 */
public abstract class MainFragmentAiPicMagicTagListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * rv is the only view parameter. _localFieldCount is how many observable fields the subclass
   * asks the base class to track.
   */
  protected MainFragmentAiPicMagicTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static MainFragmentAiPicMagicTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentAiPicMagicTagListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and supplies any container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentAiPicMagicTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAiPicMagicTagListBinding>inflateInternal(inflater, R.layout.main_fragment_ai_pic_magic_tag_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentAiPicMagicTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAiPicMagicTagListBinding>inflateInternal(inflater, R.layout.main_fragment_ai_pic_magic_tag_list, null, false, component);
  }

  public static MainFragmentAiPicMagicTagListBinding bind(@NonNull View view) {
    // Uses the default component, then depends on the deprecated overload's cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentAiPicMagicTagListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general result for this layout id to this class.
    return (MainFragmentAiPicMagicTagListBinding)bind(component, view, R.layout.main_fragment_ai_pic_magic_tag_list);
  }
}
