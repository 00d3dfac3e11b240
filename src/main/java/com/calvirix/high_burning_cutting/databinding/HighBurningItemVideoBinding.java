/*
 * Gives callers typed, final references to the views of the high_burning_item_video layout so they
 * can fill a cell without findViewById. Two routes produce an instance: inflate builds a fresh
 * tree from the layout with ViewDataBinding.inflateInternal, and bind wraps a tree already
 * inflated from it. Overloads that take no component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which make the library call. Field values come only from the protected
 * constructor, which the concrete subclass calls with views taken from its mapped array.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvirix.high_burning_cutting.R;

/**
 * One cell of the chosen videos (or the add cell): cover, index, name, delete.
 */
public abstract class HighBurningItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView add;

  @NonNull
  public final android.widget.ImageView cover;

  @NonNull
  public final android.widget.TextView delete;

  @NonNull
  public final android.widget.TextView index;

  /**
   * Declared as a plain View; visibility, background and alpha are available, but any subclass API
   * needs a cast.
   */
  @NonNull
  public final android.view.View mask;

  @NonNull
  public final android.widget.TextView videoName;

  /**
   * Four of the six parameters are TextViews, so the compiler cannot catch a mix-up among them;
   * the subclass must pass slots 1 to 6 in exactly this sequence.
   */
  protected HighBurningItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView add, android.widget.ImageView cover, android.widget.TextView delete, android.widget.TextView index, android.view.View mask, android.widget.TextView videoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.cover = cover;
    this.delete = delete;
    this.index = index;
    this.mask = mask;
    this.videoName = videoName;
  }

  @NonNull
  public static HighBurningItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted and means no DataBindingComponent supplies binding adapters for
   * this instance.
   */
  @NonNull
  @Deprecated
  public static HighBurningItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HighBurningItemVideoBinding>inflateInternal(inflater, R.layout.high_burning_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static HighBurningItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HighBurningItemVideoBinding>inflateInternal(inflater, R.layout.high_burning_item_video, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from high_burning_item_video, since that layout
   * id drives the lookup.
   */
  public static HighBurningItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighBurningItemVideoBinding)bind(component, view, R.layout.high_burning_item_video);
  }
}
