/*
 * Gives screen code typed access to the script-check layout's views through final fields that the
 * subclass constructor fills once. The static factories come in pairs. The shorter ones supply
 * DataBindingUtil's default component and delegate. The longer ones pass layout
 * panda_anim_act_script_check to ViewDataBinding, either inflating it or binding a view already
 * inflated from it.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;
import com.calvirix.panda_anim.widget.PreviewTouchView;
import com.calvirix.panda_anim.widget.PreviewWidgetView;
import com.meicam.sdk.NvsLiveWindow;

/**
 * Binding for layout panda_anim_act_script_check, with one field per view the code uses.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimActScriptCheckBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commit;

  // A video preview surface type from the com.meicam SDK; the layout's view with this id must be
  // that type or the subclass cast fails.
  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final PreviewTouchView previewTouch;

  @NonNull
  public final PreviewWidgetView previewWidgetView;

  @NonNull
  public final RecyclerView roleList;

  @NonNull
  public final TextView setStoryboard;

  @NonNull
  public final TextView settingRole;

  @NonNull
  public final RecyclerView storyboardList;

  // Each argument is stored as given; the subclass passes views cast from its mapped slots, and
  // the local field count goes straight to ViewDataBinding.
  protected PandaAnimActScriptCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView commit, NvsLiveWindow liveWindow, PreviewTouchView previewTouch, PreviewWidgetView previewWidgetView, RecyclerView roleList, TextView setStoryboard, TextView settingRole, RecyclerView storyboardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.liveWindow = liveWindow;
    this.previewTouch = previewTouch;
    this.previewWidgetView = previewWidgetView;
    this.roleList = roleList;
    this.setStoryboard = setStoryboard;
    this.settingRole = settingRole;
    this.storyboardList = storyboardList;
  }

  @NonNull
  public static PandaAnimActScriptCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimActScriptCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimActScriptCheckBinding>inflateInternal(inflater, R.layout.panda_anim_act_script_check, null, false, component);
  }

  // With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise root
  // only supplies layout params.
  @NonNull
  public static PandaAnimActScriptCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimActScriptCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimActScriptCheckBinding>inflateInternal(inflater, R.layout.panda_anim_act_script_check, root, attachToRoot, component);
  }

  // Expects a view inflated from this same layout, whose id is passed along to choose the binding.
  public static PandaAnimActScriptCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimActScriptCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding result to this type.
    return (PandaAnimActScriptCheckBinding)bind(component, view, R.layout.panda_anim_act_script_check);
  }
}
