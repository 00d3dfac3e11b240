/*
 * Keeps the four views of the script screen in final fields set once at construction, and offers
 * inflate for a fresh tree or bind for one already inflated from the same layout; both use the
 * default binding component.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_act_driver_data (the script screen: back, the text/audio switch with its indicator, and the pages).
 */
public abstract class DigitalHumanActDriverDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioGroup driveType;

  @NonNull
  public final View driveTypeIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * driveTypeIndicator is typed only as View, so any view kind may sit at that id, while the other
   * three must match their declared types.
   */
  protected DigitalHumanActDriverDataBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, RadioGroup driveType, View driveTypeIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.driveType = driveType;
    this.driveTypeIndicator = driveTypeIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DigitalHumanActDriverDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DigitalHumanActDriverDataBinding>inflateInternal(inflater, R.layout.digital_human_act_driver_data, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanActDriverDataBinding bind(@NonNull View view) {
    // The given view has to be this layout's root; the cast relies on the returned binding being
    // of this class.
    return (DigitalHumanActDriverDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_act_driver_data);
  }
}
