/*
 * Exposes the caption style page's nine views as final fields filled once at construction. inflate
 * creates the tree from digital_human_frag_caption_property_style and binds it in one step, while
 * bind wraps a view tree already inflated from that layout. Both use the default binding
 * component.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.digital_human.R;

import io.github.florent37.shapeofview.shapes.CircleView;

/**
 * Typed holder for the views of digital_human_frag_caption_property_style (the caption style page: colour list, size and alpha bars, and the bold/italic/underline buttons inside their rings).
 */
public abstract class DigitalHumanFragCaptionPropertyStyleBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final TextView bold;

  @NonNull
  public final CircleView boldRound;

  @NonNull
  public final TextView italic;

  @NonNull
  public final CircleView italicRound;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView underline;

  @NonNull
  public final CircleView underlineRound;

  @NonNull
  public final SeekBar wordSizeSeekbar;

  /**
   * Order matters: three CircleViews, three TextViews and two SeekBars share types, so a swapped
   * pair compiles yet binds the wrong view.
   */
  protected DigitalHumanFragCaptionPropertyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar alphaSeekBar, TextView bold, CircleView boldRound, TextView italic, CircleView italicRound, RecyclerView list, TextView underline, CircleView underlineRound, SeekBar wordSizeSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaSeekBar = alphaSeekBar;
    this.bold = bold;
    this.boldRound = boldRound;
    this.italic = italic;
    this.italicRound = italicRound;
    this.list = list;
    this.underline = underline;
    this.underlineRound = underlineRound;
    this.wordSizeSeekbar = wordSizeSeekbar;
  }

  @NonNull
  public static DigitalHumanFragCaptionPropertyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the root's layout_* attributes get no layout params; with attachToParent
    // true the root is added to parent.
    return ViewDataBinding.<DigitalHumanFragCaptionPropertyStyleBinding>inflateInternal(inflater, R.layout.digital_human_frag_caption_property_style, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanFragCaptionPropertyStyleBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast to hold.
    return (DigitalHumanFragCaptionPropertyStyleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_frag_caption_property_style);
  }
}
