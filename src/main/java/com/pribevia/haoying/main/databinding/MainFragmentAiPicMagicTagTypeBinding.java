/*
 * Holds the TabLayout and ViewPager2 of the main_fragment_ai_pic_magic_tag_type layout in final
 * public fields set once by the subclass constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.main_fragment_ai_pic_magic_tag_type. The shorter
 * overloads fill in DataBindingUtil's default component and, without a parent, pass null and false
 * for attaching. The bind methods attach a binding to a view tree already inflated from this
 * layout. Linking the tabs to the pager is left to the code that uses these fields.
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
 * Base type for the main_fragment_ai_pic_magic_tag_type layout. Each view the code reads is a public field.
 */
public abstract class MainFragmentAiPicMagicTagTypeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabType;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * The views arrive cast and in this order, tabType then viewPager. _localFieldCount tells the
   * base class how many observable fields to watch.
   */
  protected MainFragmentAiPicMagicTagTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout tabType,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabType = tabType;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainFragmentAiPicMagicTagTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentAiPicMagicTagTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the returned root is unattached and has no container layout
    // parameters applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentAiPicMagicTagTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAiPicMagicTagTypeBinding>inflateInternal(inflater, R.layout.main_fragment_ai_pic_magic_tag_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentAiPicMagicTagTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentAiPicMagicTagTypeBinding>inflateInternal(inflater, R.layout.main_fragment_ai_pic_magic_tag_type, null, false, component);
  }

  public static MainFragmentAiPicMagicTagTypeBinding bind(@NonNull View view) {
    // Uses the default component, then the deprecated overload's cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentAiPicMagicTagTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding for this layout id to this class.
    return (MainFragmentAiPicMagicTagTypeBinding)bind(component, view, R.layout.main_fragment_ai_pic_magic_tag_type);
  }
}
