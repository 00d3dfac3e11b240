/*
 * Typed view holder for the video_commentary_act_edit_chat_role layout, built like the other
 * layout bindings: a generated subclass finds each view and passes it to the protected
 * constructor, which stores it in a final field. The views include an NvsLiveWindow from
 * com.meicam.sdk, a SeekBar with current and total time labels, a play/pause image and a
 * RecyclerView list. Every static inflate and bind factory passes this layout's id through
 * ViewDataBinding.
 */
package com.calvirix.video_commentary.databinding;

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

import com.calvirix.video_commentary.R;
import com.meicam.sdk.NvsLiveWindow;

public abstract class VideoCommentaryActEditChatRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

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
  public final TextView setRole;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  /**
   * Takes eleven views in alphabetical field order; compose, curTime, setRole, title and totalTime
   * are all TextView, so the subclass must pass them in exactly this order, since a swap would
   * still compile.
   */
  protected VideoCommentaryActEditChatRoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout bottomLayout, TextView compose,
      TextView curTime, RecyclerView list, NvsLiveWindow liveWindow, ImageView playOrPause,
      SeekBar playSeekbar, TextView setRole, TextView title, TextView totalTime) {
    // _localFieldCount tells the parent how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.compose = compose;
    this.curTime = curTime;
    this.list = list;
    this.liveWindow = liveWindow;
    this.playOrPause = playOrPause;
    this.playSeekbar = playSeekbar;
    this.setRole = setRole;
    this.title = title;
    this.totalTime = totalTime;
  }

  /**
   * Uses DataBindingUtil's default component; the view should be the root of
   * video_commentary_act_edit_chat_role.
   */
  public static VideoCommentaryActEditChatRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoCommentaryActEditChatRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCommentaryActEditChatRoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (VideoCommentaryActEditChatRoleBinding)bind(component, view, R.layout.video_commentary_act_edit_chat_role);
  }

  /**
   * Deprecated overload that takes the component explicitly; the three-argument inflate forwards
   * here with the default component.
   */
  @Deprecated
  @NonNull
  public static VideoCommentaryActEditChatRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoCommentaryActEditChatRoleBinding)inflateInternal(inflater, R.layout.video_commentary_act_edit_chat_role, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCommentaryActEditChatRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root has no layout params until the
   * caller attaches it.
   */
  @Deprecated
  @NonNull
  public static VideoCommentaryActEditChatRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VideoCommentaryActEditChatRoleBinding)inflateInternal(inflater, R.layout.video_commentary_act_edit_chat_role, null, false, component);
  }
}
