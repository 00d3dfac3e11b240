/*
 * Gives the high_burning_act_edit_chat_role layout's views to callers as final public fields.
 * Among them are com.meicam.sdk's NvsLiveWindow, playSeekbar with curTime and totalTime labels,
 * the playOrPause image and a RecyclerView. The inflate overloads without a component add
 * DataBindingUtil's default component and end in ViewDataBinding.inflateInternal with this
 * layout's id. bind passes an existing view and the same id to ViewDataBinding.bind. The subclass
 * chosen by that id finds the eleven views and passes them to the protected constructor; no
 * variables are declared.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.high_burning_cutting.R;
import com.meicam.sdk.NvsLiveWindow;

/**
 * Fields keep the layout ids' names in camel case and are set once in the constructor.
 */
public abstract class HighBurningActEditChatRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView compose;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final SeekBar playSeekbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  /**
   * The eleven view parameters come in alphabetical order of name and must be passed in that
   * order. changeText, compose, curTime, title and totalTime are all TextViews, so swapping two of
   * them compiles but mis-wires the fields.
   */
  protected HighBurningActEditChatRoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout bottomLayout, TextView changeText,
      TextView compose, TextView curTime, RecyclerView list, NvsLiveWindow liveWindow,
      ImageView playOrPause, SeekBar playSeekbar, TextView title, TextView totalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.changeText = changeText;
    this.compose = compose;
    this.curTime = curTime;
    this.list = list;
    this.liveWindow = liveWindow;
    this.playOrPause = playOrPause;
    this.playSeekbar = playSeekbar;
    this.title = title;
    this.totalTime = totalTime;
  }

  @NonNull
  public static HighBurningActEditChatRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HighBurningActEditChatRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given root supplies layout params, and attachToRoot true also adds the inflated tree to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningActEditChatRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding class inflateInternal constructs.
    return ViewDataBinding.<HighBurningActEditChatRoleBinding>inflateInternal(inflater, R.layout.high_burning_act_edit_chat_role, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HighBurningActEditChatRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HighBurningActEditChatRoleBinding>inflateInternal(inflater, R.layout.high_burning_act_edit_chat_role, null, false, component);
  }

  public static HighBurningActEditChatRoleBinding bind(@NonNull View view) {
    // The view must be the top of a tree inflated from this layout, because the id passed below
    // picks the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningActEditChatRoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HighBurningActEditChatRoleBinding)bind(component, view, R.layout.high_burning_act_edit_chat_role);
  }
}
