/*
 * Gives typed access to the example script item's two TextViews, text and type, through inflate
 * and bind entry points for its layout. Both entry points go through the default binding
 * component. The Impl subclass finds the views by id and hands them to the constructor.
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

/**
 * Typed holder for the views of digital_human_item_text_example (an example script: its kind and text).
 */
public abstract class DigitalHumanItemTextExampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView type;

  /**
   * The Impl subclass passes the views in the order text, type, which matches slots 1 and 2 of its
   * id table.
   */
  protected DigitalHumanItemTextExampleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.type = type;
  }

  @NonNull
  public static DigitalHumanItemTextExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DigitalHumanItemTextExampleBinding>inflateInternal(inflater, R.layout.digital_human_item_text_example, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanItemTextExampleBinding bind(@NonNull View view) {
    // The binding is looked up by layout id, so the view must have been inflated from this layout.
    return (DigitalHumanItemTextExampleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_item_text_example);
  }
}
