/*
 * Typed data-binding handle for the digital_human_wait layout, exposing its hint text, loading
 * image and progress text views as public final fields. Every inflate and bind factory ends in the
 * library's inflateInternal or bind call with R.layout.digital_human_wait and casts the result to
 * this type. The overloads that take no component pass DataBindingUtil's default component.
 * DigitalHumanWaitBindingImpl supplies the concrete views through the protected constructor.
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

public abstract class DigitalHumanWaitBinding extends ViewDataBinding {
  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView progress;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is passed on to the base
   * class, which sizes its observable-field tracking with it.
   */
  protected DigitalHumanWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hint, ImageView ivLoading, TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.ivLoading = ivLoading;
    this.progress = progress;
  }

  @NonNull
  public static DigitalHumanWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DigitalHumanWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DigitalHumanWaitBinding bind(@NonNull View view, @Nullable Object component) {
    return (DigitalHumanWaitBinding)bind(component, view, R.layout.digital_human_wait);
  }

  public static DigitalHumanWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalHumanWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DigitalHumanWaitBinding)inflateInternal(inflater, R.layout.digital_human_wait, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view tree, which the caller must add
    // to a parent itself.
    return (DigitalHumanWaitBinding)inflateInternal(inflater, R.layout.digital_human_wait, null, false, component);
  }
}
