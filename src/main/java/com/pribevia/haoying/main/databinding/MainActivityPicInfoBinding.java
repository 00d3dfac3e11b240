/*
 * Typed handle on main_activity_pic_info that holds its two image views and declares no model
 * variable. Instances come from the static inflate overloads, which inflate the layout, or from
 * bind, which wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take an explicit component.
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
 * Views of main_activity_pic_info that the code reads, each set once in the constructor.
 */
public abstract class MainActivityPicInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  /**
   * The subclass passes ivClose first, then ivInfo, taken from its slot array. _localFieldCount is
   * passed up to ViewDataBinding unchanged.
   */
  protected MainActivityPicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
  }

  @NonNull
  public static MainActivityPicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root also supplies layout parameters for the new tree even when attachToRoot is false; the
    // tree is added to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityPicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityPicInfoBinding>inflateInternal(inflater, R.layout.main_activity_pic_info, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityPicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityPicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no layout parameters are generated for the root element, and the
    // caller must attach the returned view.
    return ViewDataBinding.<MainActivityPicInfoBinding>inflateInternal(inflater, R.layout.main_activity_pic_info, null, false, component);
  }

  public static MainActivityPicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of creating a new one.
    return (MainActivityPicInfoBinding)bind(component, view, R.layout.main_activity_pic_info);
  }
}
