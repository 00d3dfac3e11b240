/*
 * Declares the binding for the config sheet: six views taken from the layout and one bindable
 * variable, the view model. The two LinearLayout pages are the views whose visibility the concrete
 * binding drives; the tabs, list, seek bar and confirm button are only handed out for code to wire
 * up. setVm is left to the concrete binding, getVm returns the last vm set, and the overloads
 * without a component use the default binding component.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvirix.high_burning_cutting.R;

/**
 * The config sheet: tabs, de-duplication modes and output size; vm chooses the page shown.
 */
public abstract class HighBurningDlgConfigBinding extends ViewDataBinding {
  /**
   * The de-duplication page; visible only while vm.configTabId is 0.
   */
  @NonNull
  public final android.widget.LinearLayout llRemoveMode;

  /**
   * The output size page; visible only while vm.configTabId is 1.
   */
  @NonNull
  public final android.widget.LinearLayout llVideoSize;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDeduplication;

  @NonNull
  public final com.xw.repo.BubbleSeekBar seekProgress;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tab;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @Bindable
  protected com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel mVm;

  /**
   * The concrete binding passes its slots 1, 2, 4, 5, 3, 6 in this order, so tab comes after
   * seekProgress here though it sits before them in the slots.
   */
  protected HighBurningDlgConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llRemoveMode, android.widget.LinearLayout llVideoSize, androidx.recyclerview.widget.RecyclerView rvDeduplication, com.xw.repo.BubbleSeekBar seekProgress, com.google.android.material.tabs.TabLayout tab, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRemoveMode = llRemoveMode;
    this.llVideoSize = llVideoSize;
    this.rvDeduplication = rvDeduplication;
    this.seekProgress = seekProgress;
    this.tab = tab;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The concrete binding stores vm, marks it dirty and asks for a rebind, which starts watching
   * vm.configTabId.
   */
  public abstract void setVm(@Nullable com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel vm);

  @Nullable
  public com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HighBurningDlgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningDlgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the sheet is added to root.
    return ViewDataBinding.<HighBurningDlgConfigBinding>inflateInternal(inflater, R.layout.high_burning_dlg_config, root, attachToRoot, component);
  }

  @NonNull
  public static HighBurningDlgConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningDlgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the sheet is inflated detached and gets no layout params from one.
    return ViewDataBinding.<HighBurningDlgConfigBinding>inflateInternal(inflater, R.layout.high_burning_dlg_config, null, false, component);
  }

  public static HighBurningDlgConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningDlgConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighBurningDlgConfigBinding)bind(component, view, R.layout.high_burning_dlg_config);
  }
}
