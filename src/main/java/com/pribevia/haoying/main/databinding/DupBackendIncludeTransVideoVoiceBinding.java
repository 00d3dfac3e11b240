/*
 * Declares the typed view fields of the dup_backend_include_trans_video_voice layout, including
 * two Switch toggles and the caption-style image, plus static factories for the binding. The
 * two-argument and three-argument inflate calls supply the default component and fall through to
 * the deprecated overloads. Those hand R.layout.dup_backend_include_trans_video_voice to
 * inflateInternal. bind attaches to a tree that is already inflated and casts the library's
 * result. A subclass fills every field once, through the protected constructor.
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
 * Base type for the dup_backend_include_trans_video_voice layout. Each view the code reads is a public field.
 */
public abstract class DupBackendIncludeTransVideoVoiceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView aiDubActor;

  /**
   * Declared as the framework Switch, so the matching view in the layout must be a Switch or the
   * subclass's cast fails at construction.
   */
  @NonNull
  public final android.widget.Switch aiDubSwitcher;

  @NonNull
  public final android.widget.ImageView captionStyle;

  @NonNull
  public final android.widget.TextView example;

  @NonNull
  public final android.widget.Switch genSubtitle;

  @NonNull
  public final android.widget.LinearLayout optionDetail;

  @NonNull
  public final android.widget.ImageView titleArrow;

  @NonNull
  public final android.widget.ImageView titleChecker;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  /**
   * The nine views come in alphabetical order, from aiDubActor to titleLayout. A subclass must
   * keep that order when it passes views from its slot array.
   */
  protected DupBackendIncludeTransVideoVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView aiDubActor,
      android.widget.Switch aiDubSwitcher,
      android.widget.ImageView captionStyle,
      android.widget.TextView example,
      android.widget.Switch genSubtitle,
      android.widget.LinearLayout optionDetail,
      android.widget.ImageView titleArrow,
      android.widget.ImageView titleChecker,
      android.widget.LinearLayout titleLayout) {
    // Base state is set before the fields, so the fields are only assigned once the library part
    // of the object exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiDubActor = aiDubActor;
    this.aiDubSwitcher = aiDubSwitcher;
    this.captionStyle = captionStyle;
    this.example = example;
    this.genSubtitle = genSubtitle;
    this.optionDetail = optionDetail;
    this.titleArrow = titleArrow;
    this.titleChecker = titleChecker;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DupBackendIncludeTransVideoVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives layout parameters to the new tree and becomes its parent only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DupBackendIncludeTransVideoVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards without a parent, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendIncludeTransVideoVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which tree is inflated. The library creates the concrete
    // binding for it and returns it typed as this class.
    return ViewDataBinding.<DupBackendIncludeTransVideoVoiceBinding>inflateInternal(inflater, R.layout.dup_backend_include_trans_video_voice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DupBackendIncludeTransVideoVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the tree is built standalone and gets no layout parameters from a
    // container.
    return ViewDataBinding.<DupBackendIncludeTransVideoVoiceBinding>inflateInternal(inflater, R.layout.dup_backend_include_trans_video_voice, null, false, component);
  }

  public static DupBackendIncludeTransVideoVoiceBinding bind(@NonNull View view) {
    // Uses the default component, so bind(view) and bind(view, null) differ only if a default
    // component has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendIncludeTransVideoVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by this layout id, so view should be the root of a tree inflated from this
    // layout.
    return (DupBackendIncludeTransVideoVoiceBinding)bind(component, view, R.layout.dup_backend_include_trans_video_voice);
  }
}
