/*
 * Typed view holder for the digital_human_dlg_ratio layout, which has five option rows. Each row
 * is a LinearLayout paired with its own BLTextView, and all ten are held as public final fields.
 * The layout declares no variables, so callers attach listeners and update the labels through
 * these fields. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which give the layout id to ViewDataBinding to build or bind the generated
 * subclass.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.R;
import com.noober.background.view.BLTextView;

public abstract class DigitalHumanDlgRatioBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSize11;

  @NonNull
  public final LinearLayout llSize169;

  @NonNull
  public final LinearLayout llSize34;

  @NonNull
  public final LinearLayout llSize43;

  @NonNull
  public final LinearLayout llSize916;

  @NonNull
  public final BLTextView tvSize11;

  @NonNull
  public final BLTextView tvSize169;

  @NonNull
  public final BLTextView tvSize34;

  @NonNull
  public final BLTextView tvSize43;

  @NonNull
  public final BLTextView tvSize916;

  /**
   * Parameters come as the five rows first and then the five labels, each group in the same name
   * order. The subclass must pass its array slots in this order, which differs from the slot order
   * in the layout.
   */
  protected DigitalHumanDlgRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSize11, LinearLayout llSize169, LinearLayout llSize34, LinearLayout llSize43,
      LinearLayout llSize916, BLTextView tvSize11, BLTextView tvSize169, BLTextView tvSize34,
      BLTextView tvSize43, BLTextView tvSize916) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSize11 = llSize11;
    this.llSize169 = llSize169;
    this.llSize34 = llSize34;
    this.llSize43 = llSize43;
    this.llSize916 = llSize916;
    this.tvSize11 = tvSize11;
    this.tvSize169 = tvSize169;
    this.tvSize34 = tvSize34;
    this.tvSize43 = tvSize43;
    this.tvSize916 = tvSize916;
  }

  /**
   * attachToRoot is passed through to the inflater together with root.
   */
  @NonNull
  public static DigitalHumanDlgRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the tree comes back detached.
   */
  @NonNull
  public static DigitalHumanDlgRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  @NonNull
  public static DigitalHumanDlgRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which generated binding to construct.
    return ViewDataBinding.<DigitalHumanDlgRatioBinding>inflateInternal(inflater, R.layout.digital_human_dlg_ratio, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalHumanDlgRatioBinding>inflateInternal(inflater, R.layout.digital_human_dlg_ratio, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanDlgRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (DigitalHumanDlgRatioBinding)bind(component, view, R.layout.digital_human_dlg_ratio);
  }
}
