/*
 * Gives typed access to the five views of common_layout_titlebar and holds the TitleBarInfo
 * variable that a subclass binds to them. Callers get an instance from inflate or bind. Each
 * overload that takes no component passes DataBindingUtil's default component. The overloads that
 * take a component hand the layout id to ViewDataBinding, which builds the matching subclass and
 * returns it cast to this type.
 */
package com.calvirix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.common.R;
import com.calvirix.common.ui.widget.TitleBarInfo;

/**
 * Binding for common_layout_titlebar. The info variable drives the title, the right text button and
 * the right image button.
 */
public abstract class CommonLayoutTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerButtonLeft;

  @NonNull
  public final Button headerButtonRight;

  @NonNull
  public final ImageView headerButtonRightImg;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Written only through the subclass's setInfo, which also marks the binding dirty; getInfo
   * returns it as is, so it is null until setInfo runs.
   */
  @Bindable
  protected TitleBarInfo mInfo;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The view arguments must
   * already be views of this layout, passed in this parameter order, and each is stored once in a
   * final field.
   */
  protected CommonLayoutTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerButtonLeft, Button headerButtonRight, ImageView headerButtonRightImg,
      TextView headerText, RelativeLayout titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerButtonLeft = headerButtonLeft;
    this.headerButtonRight = headerButtonRight;
    this.headerButtonRightImg = headerButtonRightImg;
    this.headerText = headerText;
    this.titleRl = titleRl;
  }

  /**
   * Abstract so that the subclass can flag the change and schedule a rebind as well as store the
   * value.
   */
  public abstract void setInfo(@Nullable TitleBarInfo info);

  @Nullable
  public TitleBarInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot act as they do in LayoutInflater.inflate: with attachToRoot false, root
   * only supplies layout params and the view is not added to it.
   */
  @Deprecated
  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutTitlebarBinding>inflateInternal(inflater, R.layout.common_layout_titlebar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<CommonLayoutTitlebarBinding>inflateInternal(inflater, R.layout.common_layout_titlebar, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from common_layout_titlebar instead of inflating a new
   * one.
   */
  public static CommonLayoutTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of common_layout_titlebar for the cast to this type to hold.
    return (CommonLayoutTitlebarBinding)bind(component, view, R.layout.common_layout_titlebar);
  }
}
