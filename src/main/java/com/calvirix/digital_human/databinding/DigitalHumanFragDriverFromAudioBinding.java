/*
 * Exposes the audio page's nine views as public final fields so callers use them directly instead
 * of searching the tree, and offers two ways to get one: inflate builds a new tree from the layout
 * resource, bind wraps a tree already inflated. The protected constructor is fed by the mapping
 * subclass, which passes the views in the order the parameters are listed.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_frag_driver_from_audio (the audio page: the two ways to import, the imported audio with its length, the recognised lines and commit).
 */
public abstract class DigitalHumanFragDriverFromAudioBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearAudio;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final LinearLayout importedLayout;

  @NonNull
  public final TextView inputDurationHint;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView selectLink;

  @NonNull
  public final TextView selectLocal;

  @NonNull
  public final TextView totalTime;

  /**
   * The field count is how many observables the binding watches; the subclass passes 0 because the
   * layout declares none.
   */
  protected DigitalHumanFragDriverFromAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clearAudio, TextView commit, LinearLayout importLayout, LinearLayout importedLayout, TextView inputDurationHint, RecyclerView list, TextView selectLink, TextView selectLocal, TextView totalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearAudio = clearAudio;
    this.commit = commit;
    this.importLayout = importLayout;
    this.importedLayout = importedLayout;
    this.inputDurationHint = inputDurationHint;
    this.list = list;
    this.selectLink = selectLink;
    this.selectLocal = selectLocal;
    this.totalTime = totalTime;
  }

  @NonNull
  public static DigitalHumanFragDriverFromAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the caller must add the
    // root itself.
    return ViewDataBinding.<DigitalHumanFragDriverFromAudioBinding>inflateInternal(inflater, R.layout.digital_human_frag_driver_from_audio, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanFragDriverFromAudioBinding bind(@NonNull View view) {
    return (DigitalHumanFragDriverFromAudioBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_frag_driver_from_audio);
  }
}
