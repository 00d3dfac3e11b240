/*
 * Declares the view fields and two bindable variables for a subtitle row: the row's SubtitleItem
 * and a MutableLiveData holding whichever item is currently selected. The setters are abstract so
 * the implementation can register observers and schedule rebinds, while the getters just return
 * the protected fields it writes. The static inflate and bind methods create or attach to
 * main_item_video_recreate_subtitle, with the short forms defaulting the binding component.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.SubtitleItem;

public abstract class MainItemVideoRecreateSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView time;

  /**
   * Kept as LiveData rather than a plain item so a change of selection is observed and
   * re-evaluated without calling the setter again.
   */
  @Bindable
  protected MutableLiveData<SubtitleItem> mCurSelectedItem;

  /**
   * A plain field, not LiveData; its startTime, exclude and content members are the LiveData
   * values the implementation observes.
   */
  @Bindable
  protected SubtitleItem mItem;

  protected MainItemVideoRecreateSubtitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, LinearLayout contentLayout, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentLayout = contentLayout;
    this.time = time;
  }

  /**
   * Abstract because setting this variable must also register the LiveData and request a rebind,
   * which the implementation does.
   */
  public abstract void setCurSelectedItem(@Nullable MutableLiveData<SubtitleItem> curSelectedItem);

  @Nullable
  public MutableLiveData<SubtitleItem> getCurSelectedItem() {
    return mCurSelectedItem;
  }

  public abstract void setItem(@Nullable SubtitleItem item);

  @Nullable
  public SubtitleItem getItem() {
    return mItem;
  }

  @NonNull
  public static MainItemVideoRecreateSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemVideoRecreateSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemVideoRecreateSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root at once; with false root only
    // supplies layout parameters.
    return ViewDataBinding.<MainItemVideoRecreateSubtitleBinding>inflateInternal(inflater, R.layout.main_item_video_recreate_subtitle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainItemVideoRecreateSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainItemVideoRecreateSubtitleBinding>inflateInternal(inflater, R.layout.main_item_video_recreate_subtitle, null, false, component);
  }

  public static MainItemVideoRecreateSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemVideoRecreateSubtitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the cast relies on
    // it being this type.
    return (MainItemVideoRecreateSubtitleBinding)bind(component, view, R.layout.main_item_video_recreate_subtitle);
  }
}
