/*
 * Typed view holder for the digital_human_dlg_price_description layout, exposing one TextView,
 * description, as a public final field. It has no bindable variables, so callers set the text
 * directly. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which hand the layout id to ViewDataBinding to inflate or bind the generated
 * subclass.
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

import com.calvirix.digital_human.R;

public abstract class DigitalHumanDlgPriceDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * The subclass passes in the description view it has already located.
   */
  protected DigitalHumanDlgPriceDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  /**
   * attachToRoot is passed through to the inflater along with root.
   */
  @NonNull
  public static DigitalHumanDlgPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and returns the tree detached.
   */
  @NonNull
  public static DigitalHumanDlgPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from this layout.
   */
  @NonNull
  public static DigitalHumanDlgPriceDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which generated class to build.
    return ViewDataBinding.<DigitalHumanDlgPriceDescriptionBinding>inflateInternal(inflater, R.layout.digital_human_dlg_price_description, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalHumanDlgPriceDescriptionBinding>inflateInternal(inflater, R.layout.digital_human_dlg_price_description, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgPriceDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (DigitalHumanDlgPriceDescriptionBinding)bind(component, view, R.layout.digital_human_dlg_price_description);
  }
}
