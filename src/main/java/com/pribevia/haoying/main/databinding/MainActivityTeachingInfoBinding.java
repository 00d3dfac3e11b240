/*
 * Declares the typed handle for the teaching info layout: a close image and seven numbered info
 * images, with no bindable variables. All eight views are set once in the constructor and exposed
 * as final public fields. The static inflate and bind overloads resolve the layout resource and
 * return its binding as this type.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_teaching_info that the code reads, each set once in the constructor.
 */
public abstract class MainActivityTeachingInfoBinding extends ViewDataBinding {
  /**
   * The close image, kept separate from the seven numbered info images below.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo1;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final ImageView ivInfo3;

  @NonNull
  public final ImageView ivInfo4;

  @NonNull
  public final ImageView ivInfo5;

  @NonNull
  public final ImageView ivInfo6;

  @NonNull
  public final ImageView ivInfo7;

  /**
   * The local field count is passed through unchanged; each view argument must already be cast to
   * ImageView.
   */
  protected MainActivityTeachingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivInfo1, ImageView ivInfo2, ImageView ivInfo3, ImageView ivInfo4, ImageView ivInfo5, ImageView ivInfo6, ImageView ivInfo7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivInfo1 = ivInfo1;
    this.ivInfo2 = ivInfo2;
    this.ivInfo3 = ivInfo3;
    this.ivInfo4 = ivInfo4;
    this.ivInfo5 = ivInfo5;
    this.ivInfo6 = ivInfo6;
    this.ivInfo7 = ivInfo7;
  }

  @NonNull
  public static MainActivityTeachingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root lends only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityTeachingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityTeachingInfoBinding>inflateInternal(inflater, R.layout.main_activity_teaching_info, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityTeachingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, the same as passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityTeachingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityTeachingInfoBinding>inflateInternal(inflater, R.layout.main_activity_teaching_info, null, false, component);
  }

  public static MainActivityTeachingInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of making a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityTeachingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built; it is cast back to this type.
    return (MainActivityTeachingInfoBinding)bind(component, view, R.layout.main_activity_teaching_info);
  }
}
