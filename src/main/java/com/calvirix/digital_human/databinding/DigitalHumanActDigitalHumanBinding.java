/*
 * Exposes each view of the editing screen as a final field, filled once by the constructor from
 * views a subclass has already located, so callers reach them without findViewById. The two static
 * factories are the entry points: inflate builds a new view tree and its binding in one call,
 * while bind wraps a tree already inflated from the same layout. Both pass the default binding
 * component, which stays null unless the app sets one.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.digital_human.R;

import com.calvirix.digital_human.widget.PreviewTouchView;
import com.calvirix.digital_human.widget.PreviewWidgetView;
import com.meicam.sdk.NvsLiveWindow;

/**
 * Typed holder for the views of digital_human_act_digital_human (the editing screen: title bar, preview (live window with its overlay and touch views), tool row, script area, voice row and the compose bar).
 */
public abstract class DigitalHumanActDigitalHumanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView background;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView compose;

  @NonNull
  public final TextView dub;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView guide;

  /**
   * The layout's liveWindow view must be an NvsLiveWindow, or the cast of its slot fails while the
   * binding is built.
   */
  @NonNull
  public final NvsLiveWindow liveWindow;

  @NonNull
  public final PreviewTouchView previewTouch;

  @NonNull
  public final PreviewWidgetView previewWidget;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final TextView replaceMask;

  @NonNull
  public final TextView role;

  @NonNull
  public final RecyclerView subtitleList;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final LinearLayout textContentLayout;

  @NonNull
  public final TextView voiceActor;

  @NonNull
  public final TextView voiceFlag;

  @NonNull
  public final TextView voiceSource;

  /**
   * Views come in field order, and thirteen of them are TextViews, so two swapped arguments still
   * compile but hand callers the wrong view; _localFieldCount tells the base class how many
   * observed objects to track.
   */
  protected DigitalHumanActDigitalHumanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView background, TextView caption, TextView compose, TextView dub, LinearLayout emptyLayout, TextView guide, NvsLiveWindow liveWindow, PreviewTouchView previewTouch, PreviewWidgetView previewWidget, TextView price, TextView ratio, TextView replaceMask, TextView role, RecyclerView subtitleList, TextView textContent, LinearLayout textContentLayout, TextView voiceActor, TextView voiceFlag, TextView voiceSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.background = background;
    this.caption = caption;
    this.compose = compose;
    this.dub = dub;
    this.emptyLayout = emptyLayout;
    this.guide = guide;
    this.liveWindow = liveWindow;
    this.previewTouch = previewTouch;
    this.previewWidget = previewWidget;
    this.price = price;
    this.ratio = ratio;
    this.replaceMask = replaceMask;
    this.role = role;
    this.subtitleList = subtitleList;
    this.textContent = textContent;
    this.textContentLayout = textContentLayout;
    this.voiceActor = voiceActor;
    this.voiceFlag = voiceFlag;
    this.voiceSource = voiceSource;
  }

  @NonNull
  public static DigitalHumanActDigitalHumanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with a null parent the root's layout_*
    // attributes are ignored, as there is no parent to build layout params from.
    return ViewDataBinding.<DigitalHumanActDigitalHumanBinding>inflateInternal(inflater, R.layout.digital_human_act_digital_human, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from digital_human_act_digital_human, and the cast assumes
   * the returned binding is of this class.
   */
  public static DigitalHumanActDigitalHumanBinding bind(@NonNull View view) {
    return (DigitalHumanActDigitalHumanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_act_digital_human);
  }
}
