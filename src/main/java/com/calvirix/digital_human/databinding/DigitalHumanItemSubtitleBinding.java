/*
 * Offers inflate and bind for the subtitle line layout. The layout has no id'd views, so the
 * binding carries no view fields, and callers reach the single view through getRoot().
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_item_subtitle (a subtitle line (no view is read by the code)).
 */
public abstract class DigitalHumanItemSubtitleBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the Impl subclass passes zero.
   */
  protected DigitalHumanItemSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DigitalHumanItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DigitalHumanItemSubtitleBinding>inflateInternal(inflater, R.layout.digital_human_item_subtitle, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanItemSubtitleBinding bind(@NonNull View view) {
    // Casts whatever binding the default component makes for this layout id, so the view must come
    // from digital_human_item_subtitle.
    return (DigitalHumanItemSubtitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_item_subtitle);
  }
}
