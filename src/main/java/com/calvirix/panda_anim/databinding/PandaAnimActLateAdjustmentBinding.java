/*
 * Gives typed, final references to the ten views of the late-adjustment screen, among them an
 * NvsLiveWindow and a SeekBar with current and total time labels. inflate and bind obtain an
 * instance: the non-deprecated forms add DataBindingUtil's default component and reach the
 * deprecated ones, which pass panda_anim_act_late_adjustment to ViewDataBinding. The concrete
 * subclass supplies all ten views in constructor order.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;
import com.calvirix.panda_anim.widget.PreviewWidgetView;
import com.meicam.sdk.NvsLiveWindow;

/**
 * Binding for layout panda_anim_act_late_adjustment, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimActLateAdjustmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final TextView exportDraft;

  @NonNull
  public final RecyclerView list;

  // The com.meicam NvsLiveWindow is held here only as a reference; the binding does nothing with
  // it.
  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final SeekBar playSeekBar;

  @NonNull
  public final PreviewWidgetView previewWidgetView;

  @NonNull
  public final TextView totalTime;

  // Arguments are the views in alphabetical field order, and the subclass must pass them in
  // exactly this order because several share a type: commit, curTime, exportDraft and totalTime
  // are all TextView.
  protected PandaAnimActLateAdjustmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView commit, TextView curTime, TextView exportDraft, RecyclerView list, NvsLiveWindow liveWindow, ImageView playOrPause, SeekBar playSeekBar, PreviewWidgetView previewWidgetView, TextView totalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.curTime = curTime;
    this.exportDraft = exportDraft;
    this.list = list;
    this.liveWindow = liveWindow;
    this.playOrPause = playOrPause;
    this.playSeekBar = playSeekBar;
    this.previewWidgetView = previewWidgetView;
    this.totalTime = totalTime;
  }

  @NonNull
  public static PandaAnimActLateAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimActLateAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<PandaAnimActLateAdjustmentBinding>inflateInternal(inflater, R.layout.panda_anim_act_late_adjustment, null, false, component);
  }

  @NonNull
  public static PandaAnimActLateAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimActLateAdjustmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimActLateAdjustmentBinding>inflateInternal(inflater, R.layout.panda_anim_act_late_adjustment, root, attachToRoot, component);
  }

  // Binds a tree already inflated from this layout.
  public static PandaAnimActLateAdjustmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimActLateAdjustmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (PandaAnimActLateAdjustmentBinding)bind(component, view, R.layout.panda_anim_act_late_adjustment);
  }
}
