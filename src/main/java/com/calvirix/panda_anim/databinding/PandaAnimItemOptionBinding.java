/*
 * Declares the typed view of the option item layout: a cover image, a RoundRectView and a title
 * text view, each final once the protected constructor has run. The static inflate overloads
 * differ in whether a parent is given and whether a binding component is passed, and each ends in
 * inflateInternal with this layout's id. bind maps a view already inflated from the layout.
 * Overloads without a component fill in DataBindingUtil's default.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.panda_anim.R;
import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binding for layout panda_anim_item_option, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimItemOptionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RoundRectView roundView;

  @NonNull
  public final TextView title;

  // The view arguments arrive in slot order from the concrete subclass: cover from slot 1,
  // roundView from slot 2, title from slot 3.
  protected PandaAnimItemOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, RoundRectView roundView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.roundView = roundView;
    this.title = title;
  }

  @NonNull
  public static PandaAnimItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimItemOptionBinding>inflateInternal(inflater, R.layout.panda_anim_item_option, null, false, component);
  }

  @NonNull
  public static PandaAnimItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters and
    // the caller adds the view later.
    return ViewDataBinding.<PandaAnimItemOptionBinding>inflateInternal(inflater, R.layout.panda_anim_item_option, root, attachToRoot, component);
  }

  public static PandaAnimItemOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimItemOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PandaAnimItemOptionBinding)bind(component, view, R.layout.panda_anim_item_option);
  }
}
