/*
 * Declares the typed view holder for the digital_human_act_video_preview layout. It exposes the
 * back image, the recreate row, the media3 PlayerView and the save label as public final fields,
 * and holds a bindable videoUrl string. The static inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding, which builds or finds the matching generated subclass. After
 * getting an instance from a factory, a caller sets the URL through setVideoUrl, and the subclass
 * pushes it into the player.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.calvirix.digital_human.R;
import com.noober.background.view.BLTextView;

public abstract class DigitalHumanActVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llRecreate;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final BLTextView tvSave;

  @Bindable
  protected String mVideoUrl;

  /**
   * Receives the views that the subclass has already located; _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected DigitalHumanActVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout llRecreate, PlayerView playerView, BLTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.llRecreate = llRecreate;
    this.playerView = playerView;
    this.tvSave = tvSave;
  }

  /**
   * Abstract so the generated subclass can store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setVideoUrl(@Nullable String videoUrl);

  /**
   * Returns the stored value even if it has not reached the player yet; it is null until a value
   * is set.
   */
  @Nullable
  public String getVideoUrl() {
    return mVideoUrl;
  }

  /**
   * attachToRoot is passed through to inflateInternal together with root.
   */
  @NonNull
  public static DigitalHumanActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned tree is not attached to anything.
   */
  @NonNull
  public static DigitalHumanActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static DigitalHumanActVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DigitalHumanActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public inflate overload ends here or in the next overload, and the layout id selects
    // the generated binding class.
    return ViewDataBinding.<DigitalHumanActVideoPreviewBinding>inflateInternal(inflater, R.layout.digital_human_act_video_preview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalHumanActVideoPreviewBinding>inflateInternal(inflater, R.layout.digital_human_act_video_preview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DigitalHumanActVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (DigitalHumanActVideoPreviewBinding)bind(component, view, R.layout.digital_human_act_video_preview);
  }
}
