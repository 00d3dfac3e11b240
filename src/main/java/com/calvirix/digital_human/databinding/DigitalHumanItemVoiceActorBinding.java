/*
 * Holds the voice item's three views (nameWithType, playOrPause and sex) and builds the binding in
 * one of two ways. It either inflates R.layout.digital_human_item_voice_actor or binds a view
 * already inflated from it. The views are final and non-null, set once by the Impl subclass.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_item_voice_actor (a voice: name, sex and the preview button).
 */
public abstract class DigitalHumanItemVoiceActorBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameWithType;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final TextView sex;

  /**
   * The parameter order nameWithType, playOrPause, sex matches slots 1 to 3, which the Impl
   * subclass reads.
   */
  protected DigitalHumanItemVoiceActorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameWithType, ImageView playOrPause, TextView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameWithType = nameWithType;
    this.playOrPause = playOrPause;
    this.sex = sex;
  }

  @NonNull
  public static DigitalHumanItemVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout params and the root is not
    // added to it.
    return ViewDataBinding.<DigitalHumanItemVoiceActorBinding>inflateInternal(inflater, R.layout.digital_human_item_voice_actor, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanItemVoiceActorBinding bind(@NonNull View view) {
    return (DigitalHumanItemVoiceActorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_item_voice_actor);
  }
}
