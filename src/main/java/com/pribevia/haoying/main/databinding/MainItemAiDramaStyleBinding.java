/*
 * Gives typed access to the main_item_ai_drama_style layout through a container, an image and a
 * name view. Instances come from the inflate overloads, which inflate
 * R.layout.main_item_ai_drama_style, or from bind on a view already inflated from it. Each
 * overload without a component forwards DataBindingUtil.getDefaultComponent(). The three fields
 * are set once by the constructor and never reassigned.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_ai_drama_style layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiDramaStyleBinding extends ViewDataBinding {
  /**
   * A LinearLayout inside the layout, held apart from the root view.
   */
  @NonNull
  public final android.widget.LinearLayout styleContainer;

  @NonNull
  public final android.widget.ImageView styleImage;

  @NonNull
  public final android.widget.TextView styleName;

  /**
   * The concrete class passes these from slots 1, 2 and 3 of its mapped view array, in this order.
   */
  protected MainItemAiDramaStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout styleContainer,
      android.widget.ImageView styleImage,
      android.widget.TextView styleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.styleContainer = styleContainer;
    this.styleImage = styleImage;
    this.styleName = styleName;
  }

  @NonNull
  public static MainItemAiDramaStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiDramaStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the view comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiDramaStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; inflateInternal inflates the layout id with component and casts the
    // result.
    return ViewDataBinding.<MainItemAiDramaStyleBinding>inflateInternal(inflater, R.layout.main_item_ai_drama_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiDramaStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<MainItemAiDramaStyleBinding>inflateInternal(inflater, R.layout.main_item_ai_drama_style, null, false, component);
  }

  public static MainItemAiDramaStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiDramaStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to main_item_ai_drama_style, the layout id passed along
    // here.
    return (MainItemAiDramaStyleBinding)bind(component, view, R.layout.main_item_ai_drama_style);
  }
}
