/*
 * Abstract data binding for the caption property dialog layout, holding typed references to its
 * input text view, tab layout and view pager. inflate and bind both use the default
 * DataBindingComponent and return the generated implementation, whose constructor passes in the
 * views it has already looked up.
 */
package com.calvirix.caption_property.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvirix.caption_property.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed holder for the views of caption_property_dlg_caption_property (keyboard button, tabs,
 * pages).
 */
public abstract class CaptionPropertyDlgCaptionPropertyBinding extends ViewDataBinding {
  @NonNull
  public final TextView input;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected CaptionPropertyDlgCaptionPropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView input, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CaptionPropertyDlgCaptionPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params, and the caller must add the
    // root.
    return ViewDataBinding.<CaptionPropertyDlgCaptionPropertyBinding>inflateInternal(inflater, R.layout.caption_property_dlg_caption_property, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CaptionPropertyDlgCaptionPropertyBinding bind(@NonNull View view) {
    // The view must be the root of a caption_property_dlg_caption_property layout; the result is
    // cast to this type.
    return (CaptionPropertyDlgCaptionPropertyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.caption_property_dlg_caption_property);
  }
}
