/*
 * Exposes the views of the main_activity_case_detail layout together with a bindable
 * CaseDetailViewModel used by the layout. Here the title bar is a plain RelativeLayout inside the
 * layout rather than an included binding. The screen also holds a PlayerView for media playback
 * and text views for the title and the create and use-template actions. Subclasses must implement
 * setModel; getModel reads back the protected mModel field that the subclass fills. Static bind
 * and inflate overloads work as elsewhere: the short ones add the default component, and the long
 * ones call the base class with this layout id and cast the result.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.CaseDetailViewModel;

public abstract class MainActivityCaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerButtonLeft;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PlayerView playerView;

  /**
   * A plain RelativeLayout rather than a nested binding, so it is not tracked as a child binding.
   */
  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTemplate;

  @Bindable
  protected CaseDetailViewModel mModel;

  protected MainActivityCaseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerButtonLeft, LinearLayout llBottom,
      PlayerView playerView, RelativeLayout titlebar, TextView tvCreate, TextView tvTitle,
      TextView tvUseTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerButtonLeft = headerButtonLeft;
    this.llBottom = llBottom;
    this.playerView = playerView;
    this.titlebar = titlebar;
    this.tvCreate = tvCreate;
    this.tvTitle = tvTitle;
    this.tvUseTemplate = tvUseTemplate;
  }

  /**
   * Takes null, in which case getModel returns null afterwards, provided the subclass assigns
   * mModel.
   */
  public abstract void setModel(@Nullable CaseDetailViewModel data);

  @Nullable
  public CaseDetailViewModel getModel() {
    // Returns the field directly without any lock or copy.
    return mModel;
  }

  public static MainActivityCaseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityCaseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id marks the view as a main_activity_case_detail tree before the result is cast
    // to this type.
    return (MainActivityCaseDetailBinding)bind(component, view, R.layout.main_activity_case_detail);
  }

  @Deprecated
  @NonNull
  public static MainActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityCaseDetailBinding)inflateInternal(inflater, R.layout.main_activity_case_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and without attaching it, leaving the caller to place the
    // root view.
    return (MainActivityCaseDetailBinding)inflateInternal(inflater, R.layout.main_activity_case_detail, null, false, component);
  }
}
