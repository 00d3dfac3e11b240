/*
 * Exposes a recognised line's two text views and obtains the binding by inflating the layout or
 * mapping an existing tree; the protected constructor takes them from the mapping subclass.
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
 * Typed holder for the views of digital_human_item_drive_by_audio (a recognised line: its time range and text).
 */
public abstract class DigitalHumanItemDriveByAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  /**
   * content and time are both TextView, so the compiler does not check their order; the subclass
   * passes slot 1 then slot 2.
   */
  protected DigitalHumanItemDriveByAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.time = time;
  }

  @NonNull
  public static DigitalHumanItemDriveByAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns a new binding each call, typed by the explicit argument.
    return ViewDataBinding.<DigitalHumanItemDriveByAudioBinding>inflateInternal(inflater, R.layout.digital_human_item_drive_by_audio, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanItemDriveByAudioBinding bind(@NonNull View view) {
    return (DigitalHumanItemDriveByAudioBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_item_drive_by_audio);
  }
}
