/*
 * Abstract data binding for the guide_act_guide layout, exposing its back ImageView and its
 * PlayerView as final fields set once in the constructor. Every static inflate and bind method
 * ends up using R.layout.guide_act_guide. The short forms pass DataBindingUtil's default component
 * to the deprecated overloads that take an explicit component.
 */
package com.calvirix.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.calvirix.guide.R;

public abstract class GuideActGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final PlayerView playerView;

  /**
   * The generated subclass passes the views it found in the layout, so both fields refer to views
   * of the root.
   */
  protected GuideActGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.playerView = playerView;
  }

  @NonNull
  public static GuideActGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GuideActGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideActGuideBinding>inflateInternal(inflater, R.layout.guide_act_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GuideActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot return the layout unattached, for the caller to add to
    // a parent.
    return ViewDataBinding.<GuideActGuideBinding>inflateInternal(inflater, R.layout.guide_act_guide, null, false, component);
  }

  @Deprecated
  public static GuideActGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding goes through the registered mappers, so the view must have been inflated from
    // guide_act_guide and carry its layout tag. Otherwise the mapper throws, or the cast fails.
    return (GuideActGuideBinding)bind(component, view, R.layout.guide_act_guide);
  }
}
