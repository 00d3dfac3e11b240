/*
 * Declares the view references of the main_act_edit_subtitle layout along with one bindable
 * variable, a MutableLiveData holding the selected SubtitleItem. Callers inflate or bind through
 * the static factories, which use DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding, then supply the LiveData through setCurSelectedItem. The setter is abstract, so
 * how the value is stored and observed is up to the concrete subclass; the getter only reads the
 * protected field.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.SubtitleItem;
import com.meicam.sdk.NvsLiveWindow;

public abstract class MainActEditSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView changeExclude;

  @NonNull
  public final TextView compose;

  @NonNull
  public final RecyclerView list;

  /**
   * An NvsLiveWindow view from the meicam SDK; only the reference is held here.
   */
  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final SeekBar playSeekbar;

  @NonNull
  public final TextView redub;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  @Bindable
  protected MutableLiveData<SubtitleItem> mCurSelectedItem;

  /**
   * View parameters come in the fields' alphabetical order, which a subclass must follow when
   * passing views from its bindings array.
   */
  protected MainActEditSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout bottomLayout, TextView changeExclude, TextView compose,
      RecyclerView list, NvsLiveWindow liveWindow, ImageView playOrPause, SeekBar playSeekbar,
      TextView redub, TextView title, TextView totalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.changeExclude = changeExclude;
    this.compose = compose;
    this.list = list;
    this.liveWindow = liveWindow;
    this.playOrPause = playOrPause;
    this.playSeekbar = playSeekbar;
    this.redub = redub;
    this.title = title;
    this.totalTime = totalTime;
  }

  /**
   * Takes a nullable LiveData; the subclass is responsible for storing it in mCurSelectedItem and
   * refreshing the views.
   */
  public abstract void setCurSelectedItem(@Nullable MutableLiveData<SubtitleItem> curSelectedItem);

  @Nullable
  public MutableLiveData<SubtitleItem> getCurSelectedItem() {
    // Returns whatever was last stored in mCurSelectedItem; until something assigns it, the
    // field's default null is returned.
    return mCurSelectedItem;
  }

  @NonNull
  public static MainActEditSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActEditSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActEditSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and the binding's root is
    // the newly inflated view.
    return ViewDataBinding.<MainActEditSubtitleBinding>inflateInternal(inflater, R.layout.main_act_edit_subtitle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActEditSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<MainActEditSubtitleBinding>inflateInternal(inflater, R.layout.main_act_edit_subtitle, null, false, component);
  }

  public static MainActEditSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActEditSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from main_act_edit_subtitle; the layout id tells
    // ViewDataBinding which binding to build.
    return (MainActEditSubtitleBinding)bind(component, view, R.layout.main_act_edit_subtitle);
  }
}
