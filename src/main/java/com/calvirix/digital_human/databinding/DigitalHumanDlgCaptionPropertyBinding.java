/*
 * Typed view holder for the digital_human_dlg_caption_property layout, exposing an input TextView,
 * a TabLayout and a ViewPager2 as public final fields. The layout declares no variables, so the
 * class carries only views, and callers fill the tabs and pager themselves. The overloads without
 * a component delegate to the deprecated ones with DataBindingUtil's default component. The
 * deprecated overloads pass the layout id to ViewDataBinding, which inflates or binds the matching
 * generated subclass.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvirix.digital_human.R;

public abstract class DigitalHumanDlgCaptionPropertyBinding extends ViewDataBinding {
  @NonNull
  public final TextView input;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes in views it has already located, and they are stored as given.
   */
  protected DigitalHumanDlgCaptionPropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView input, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot is passed through, so with true the new tree is added to root.
   */
  @NonNull
  public static DigitalHumanDlgCaptionPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the tree is returned detached.
   */
  @NonNull
  public static DigitalHumanDlgCaptionPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  @NonNull
  public static DigitalHumanDlgCaptionPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgCaptionPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which generated implementation to construct.
    return ViewDataBinding.<DigitalHumanDlgCaptionPropertyBinding>inflateInternal(inflater, R.layout.digital_human_dlg_caption_property, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgCaptionPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalHumanDlgCaptionPropertyBinding>inflateInternal(inflater, R.layout.digital_human_dlg_caption_property, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgCaptionPropertyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout.
    return (DigitalHumanDlgCaptionPropertyBinding)bind(component, view, R.layout.digital_human_dlg_caption_property);
  }
}
