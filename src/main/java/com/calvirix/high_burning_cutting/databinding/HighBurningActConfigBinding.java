/*
 * Exposes the views of the high_burning_act_config layout as final public fields and provides the
 * static inflate and bind entry points for that layout. Calls without a component use
 * DataBindingUtil's default component and route to overloads that pass
 * R.layout.high_burning_act_config to ViewDataBinding. ViewDataBinding then constructs the
 * subclass tied to that id. That subclass locates the twenty views and passes them to the
 * protected constructor, so all fields are filled once a binding is returned. Like the aihot video
 * binding, it declares no variables, but it adds a Switch and three more LinearLayout rows.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.high_burning_cutting.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Callers read views such as desubtitle directly from these fields. Names track the layout ids in
 * camel case, so ll_setting_size becomes llSettingSize.
 */
public abstract class HighBurningActConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * desubtitle is the only Switch in this binding, so callers reach its checked state through this
   * field.
   */
  @NonNull
  public final Switch desubtitle;

  @NonNull
  public final TextView durationCount;

  @NonNull
  public final LinearLayout fontSettings;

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
  public final LinearLayout llSettingDeduplication;

  @NonNull
  public final LinearLayout llSettingSize;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final BLTextView tvLink;

  @NonNull
  public final BLTextView tvLocalVideo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Views follow _localFieldCount in alphabetical order of name, and the subclass must keep that
   * order. Several parameters share a type, so a mix-up would not be caught at compile time. The
   * shown subclass passes 0 for _localFieldCount.
   */
  protected HighBurningActConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout clBottom, Switch desubtitle, TextView durationCount,
      LinearLayout fontSettings, TextView inputDurationHint, ImageView ivCreateBg,
      ConstraintLayout layoutCreate, BLLinearLayout layoutCreateTxt, LinearLayout llImportVideo,
      LinearLayout llSettingDeduplication, LinearLayout llSettingSize, RelativeLayout rlVideo,
      TextView tvAiService, TextView tvCreate, BLTextView tvLink, BLTextView tvLocalVideo,
      TextView tvPrice, LinearLayout videoLayout, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.clBottom = clBottom;
    this.desubtitle = desubtitle;
    this.durationCount = durationCount;
    this.fontSettings = fontSettings;
    this.inputDurationHint = inputDurationHint;
    this.ivCreateBg = ivCreateBg;
    this.layoutCreate = layoutCreate;
    this.layoutCreateTxt = layoutCreateTxt;
    this.llImportVideo = llImportVideo;
    this.llSettingDeduplication = llSettingDeduplication;
    this.llSettingSize = llSettingSize;
    this.rlVideo = rlVideo;
    this.tvAiService = tvAiService;
    this.tvCreate = tvCreate;
    this.tvLink = tvLink;
    this.tvLocalVideo = tvLocalVideo;
    this.tvPrice = tvPrice;
    this.videoLayout = videoLayout;
    this.videoList = videoList;
  }

  @NonNull
  public static HighBurningActConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HighBurningActConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given root supplies layout params, and attachToRoot true also adds the new tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighBurningActConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with this layout's id, and that id
    // decides which binding class is created.
    return ViewDataBinding.<HighBurningActConfigBinding>inflateInternal(inflater, R.layout.high_burning_act_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HighBurningActConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HighBurningActConfigBinding>inflateInternal(inflater, R.layout.high_burning_act_config, null, false, component);
  }

  public static HighBurningActConfigBinding bind(@NonNull View view) {
    // The view must be the top of a tree inflated from high_burning_act_config, since the layout
    // id below, not the view, selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighBurningActConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighBurningActConfigBinding)bind(component, view, R.layout.high_burning_act_config);
  }
}
