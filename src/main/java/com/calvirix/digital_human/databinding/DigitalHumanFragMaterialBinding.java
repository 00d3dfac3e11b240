/*
 * Holds the one view of the material kind layout, its pager, for callers that fill the pages, and
 * obtains an instance either by inflating the layout resource or by binding an existing tree.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_frag_material (a material kind: its pages by tag (the tab row beside them is found by the page adapter)).
 */
public abstract class DigitalHumanFragMaterialBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the pager from slot 1 of the tree walk and 0 watched fields.
   */
  protected DigitalHumanFragMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static DigitalHumanFragMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The type argument pins the return type; the default component is whatever DataBindingUtil
    // currently holds.
    return ViewDataBinding.<DigitalHumanFragMaterialBinding>inflateInternal(inflater, R.layout.digital_human_frag_material, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanFragMaterialBinding bind(@NonNull View view) {
    return (DigitalHumanFragMaterialBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_frag_material);
  }
}
