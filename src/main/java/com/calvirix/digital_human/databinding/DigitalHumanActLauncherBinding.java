/*
 * Holds the mode screen's back button and its two choices as final fields set once; inflate
 * creates the tree and binding together, and bind attaches a binding to a tree already built from
 * this layout.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_act_launcher (the mode screen: back and the two modes).
 */
public abstract class DigitalHumanActLauncherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView sellGoods;

  @NonNull
  public final TextView wordOfMouth;

  /**
   * Arguments arrive in field order; sellGoods and wordOfMouth are both TextViews, so swapping
   * them compiles but binds each name to the other view.
   */
  protected DigitalHumanActLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView sellGoods, TextView wordOfMouth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.sellGoods = sellGoods;
    this.wordOfMouth = wordOfMouth;
  }

  @NonNull
  public static DigitalHumanActLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once; false leaves that to the caller.
    return ViewDataBinding.<DigitalHumanActLauncherBinding>inflateInternal(inflater, R.layout.digital_human_act_launcher, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanActLauncherBinding bind(@NonNull View view) {
    return (DigitalHumanActLauncherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_act_launcher);
  }
}
