/*
 * Exposes a selection RelativeLayout and a text view of the main_dlg_ai_effect_first_select layout
 * as final public fields, plus static factories that inflate the layout or wrap a view already
 * inflated from it. Inflation routes through ViewDataBinding.inflateInternal and binding through
 * ViewDataBinding.bind, each with R.layout.main_dlg_ai_effect_first_select, so the library
 * supplies the subclass that fills the fields. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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
 * Base type for the main_dlg_ai_effect_first_select layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiEffectFirstSelectBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout, so the view tagged rl_select must be a RelativeLayout or the subclass
   * cast throws ClassCastException.
   */
  @NonNull
  public final android.widget.RelativeLayout rlSelect;

  @NonNull
  public final android.widget.TextView tvPonit;

  /**
   * Receives the RelativeLayout first and the text view second, and assigns each final field once.
   */
  protected MainDlgAiEffectFirstSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlSelect,
      android.widget.TextView tvPonit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlSelect = rlSelect;
    this.tvPonit = tvPonit;
  }

  @NonNull
  public static MainDlgAiEffectFirstSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgAiEffectFirstSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiEffectFirstSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiEffectFirstSelectBinding>inflateInternal(inflater, R.layout.main_dlg_ai_effect_first_select, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgAiEffectFirstSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Ends the no-parent path by passing null and false along with the fixed layout id.
    return ViewDataBinding.<MainDlgAiEffectFirstSelectBinding>inflateInternal(inflater, R.layout.main_dlg_ai_effect_first_select, null, false, component);
  }

  /**
   * Uses the default component to wrap a view already built from this layout.
   */
  public static MainDlgAiEffectFirstSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiEffectFirstSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDlgAiEffectFirstSelectBinding)bind(component, view, R.layout.main_dlg_ai_effect_first_select);
  }
}
