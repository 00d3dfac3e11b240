/*
 * Typed view holder for the dup_backend_act_main layout. It exposes each identified view of that
 * screen as a public final field, plus three nested bindings for included sub-layouts. The static
 * inflate and bind methods all delegate to ViewDataBinding, passing this layout's resource id, and
 * return an instance typed as this class. The non-deprecated overloads only add DataBindingUtil's
 * default component before calling their deprecated counterparts.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class DupBackendActMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView inputDurationHint;

  @NonNull
  public final ImageView ivCreateBg;

  @NonNull
  public final ConstraintLayout layoutCreate;

  @NonNull
  public final BLLinearLayout layoutCreateTxt;

  @NonNull
  public final LinearLayout llImportVideo;

  @NonNull
  public final LinearLayout llImportVideoSuccess;

  @NonNull
  public final TextView priceHint;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Binding of an included sub-layout rather than a plain view, so its own views are reached
   * through its fields. The implementation keeps it in step with this binding's rebinds and
   * lifecycle owner; smartRemoveSubtitle and transVideoVoice below work the same way.
   */
  @NonNull
  public final DupBackendIncludeSmartDupBinding smartDup;

  @NonNull
  public final DupBackendIncludeSmartRemoveWordBinding smartRemoveSubtitle;

  @NonNull
  public final FrameLayout titlebar;

  @NonNull
  public final DupBackendIncludeTransVideoVoiceBinding transVideoVoice;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final BLTextView tvGetMaterial;

  @NonNull
  public final BLTextView tvGuide;

  @NonNull
  public final BLTextView tvLink;

  @NonNull
  public final BLTextView tvLocalVideo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReselectVideo;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Receives the already located views in a fixed parameter order that subclasses must follow
   * exactly. _localFieldCount tells the base class how many observable local fields the subclass
   * tracks; the implementation passes 3, one per included binding.
   */
  protected DupBackendActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clBottom, TextView inputDurationHint, ImageView ivCreateBg,
      ConstraintLayout layoutCreate, BLLinearLayout layoutCreateTxt, LinearLayout llImportVideo,
      LinearLayout llImportVideoSuccess, TextView priceHint, RelativeLayout rlVideo,
      DupBackendIncludeSmartDupBinding smartDup,
      DupBackendIncludeSmartRemoveWordBinding smartRemoveSubtitle, FrameLayout titlebar,
      DupBackendIncludeTransVideoVoiceBinding transVideoVoice, TextView tvAiService, TextView tvCreate,
      BLTextView tvGetMaterial, BLTextView tvGuide, BLTextView tvLink, BLTextView tvLocalVideo,
      TextView tvPrice, TextView tvReselectVideo, TextView tvVideoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clBottom = clBottom;
    this.inputDurationHint = inputDurationHint;
    this.ivCreateBg = ivCreateBg;
    this.layoutCreate = layoutCreate;
    this.layoutCreateTxt = layoutCreateTxt;
    this.llImportVideo = llImportVideo;
    this.llImportVideoSuccess = llImportVideoSuccess;
    this.priceHint = priceHint;
    this.rlVideo = rlVideo;
    this.smartDup = smartDup;
    this.smartRemoveSubtitle = smartRemoveSubtitle;
    this.titlebar = titlebar;
    this.transVideoVoice = transVideoVoice;
    this.tvAiService = tvAiService;
    this.tvCreate = tvCreate;
    this.tvGetMaterial = tvGetMaterial;
    this.tvGuide = tvGuide;
    this.tvLink = tvLink;
    this.tvLocalVideo = tvLocalVideo;
    this.tvPrice = tvPrice;
    this.tvReselectVideo = tvReselectVideo;
    this.tvVideoName = tvVideoName;
  }

  @NonNull
  public static DupBackendActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not added to
    // any hierarchy and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation goes through inflateInternal with this layout's id, so the library builds the
    // matching binding instead of returning a plain view tree.
    return ViewDataBinding.<DupBackendActMainBinding>inflateInternal(inflater, R.layout.dup_backend_act_main, null, false, component);
  }

  @NonNull
  public static DupBackendActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root, and the binding is still
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id as in the other overloads, so every inflate path yields the same binding
    // type.
    return ViewDataBinding.<DupBackendActMainBinding>inflateInternal(inflater, R.layout.dup_backend_act_main, root, attachToRoot, component);
  }

  public static DupBackendActMainBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from dup_backend_act_main, with no new inflation. The
    // layout id passed further down is what the library uses to choose the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendActMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding class registered for this layout id.
    return (DupBackendActMainBinding)bind(component, view, R.layout.dup_backend_act_main);
  }
}
