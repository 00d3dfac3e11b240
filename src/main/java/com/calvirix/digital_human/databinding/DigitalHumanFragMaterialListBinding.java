/*
 * Exposes the material page's list as a public final field and builds the binding either by
 * inflating the layout or by mapping an existing tree.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_frag_material_list (a material page: the grid).
 */
public abstract class DigitalHumanFragMaterialListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Receives the list from slot 1 of the subclass's tree walk.
   */
  protected DigitalHumanFragMaterialListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static DigitalHumanFragMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the page's layout and returns its binding, typed through the explicit type
    // argument.
    return ViewDataBinding.<DigitalHumanFragMaterialListBinding>inflateInternal(inflater, R.layout.digital_human_frag_material_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanFragMaterialListBinding bind(@NonNull View view) {
    // The cast mirrors inflate's typing for a view already inflated from this layout.
    return (DigitalHumanFragMaterialListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_frag_material_list);
  }
}
