/*
 * Wraps the sheet's single pager in a final field set once at construction; inflate builds the
 * tree with its binding, bind attaches to a tree already made from this layout, and both use the
 * default component.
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
 * Typed holder for the views of digital_human_dlg_role_background (the role/background sheet: its pages (the tab row beside them is found by the page adapter)).
 */
public abstract class DigitalHumanDlgRoleBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected DigitalHumanDlgRoleBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static DigitalHumanDlgRoleBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_* attributes are not turned into layout params.
    return ViewDataBinding.<DigitalHumanDlgRoleBackgroundBinding>inflateInternal(inflater, R.layout.digital_human_dlg_role_background, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanDlgRoleBackgroundBinding bind(@NonNull View view) {
    // The view has to be the root of digital_human_dlg_role_background.
    return (DigitalHumanDlgRoleBackgroundBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_dlg_role_background);
  }
}
