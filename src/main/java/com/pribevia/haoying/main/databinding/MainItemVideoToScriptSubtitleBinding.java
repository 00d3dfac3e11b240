/*
 * Exposes the time and content TextViews of main_item_video_to_script_subtitle, plus static ways
 * to inflate that layout or bind to an existing view of it. No bindable variables are declared, so
 * text reaches these views only by setting it through the public fields. The short overloads fetch
 * DataBindingUtil's default component and forward to the deprecated versions that name the layout.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

public abstract class MainItemVideoToScriptSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  protected MainItemVideoToScriptSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTime) {
    // The fields are final and assigned only here, so a binding instance stays tied to the views
    // it was created with.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static MainItemVideoToScriptSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemVideoToScriptSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemVideoToScriptSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<MainItemVideoToScriptSubtitleBinding>inflateInternal(inflater, R.layout.main_item_video_to_script_subtitle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainItemVideoToScriptSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainItemVideoToScriptSubtitleBinding>inflateInternal(inflater, R.layout.main_item_video_to_script_subtitle, null, false, component);
  }

  public static MainItemVideoToScriptSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemVideoToScriptSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for this view, and the cast relies on
    // it being this type.
    return (MainItemVideoToScriptSubtitleBinding)bind(component, view, R.layout.main_item_video_to_script_subtitle);
  }
}
