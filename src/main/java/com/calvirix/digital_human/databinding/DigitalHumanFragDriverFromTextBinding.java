/*
 * Exposes the text page's thirteen views as public final fields: four editable fields, several
 * text views, the result and loading containers, and an image view. inflate builds the tree from
 * the layout resource and bind maps an existing one; the protected constructor is used by the
 * mapping subclass, which must pass the views in parameter order because several share a type and
 * a swap would not be caught.
 */
package com.calvirix.digital_human.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.R;

/**
 * Typed holder for the views of digital_human_frag_driver_from_text (the text page: the script field with its counter, the AI expand form, its result and the loading overlay).
 */
public abstract class DigitalHumanFragDriverFromTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyGenerateText;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView clearGenerateText;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText expectContent;

  @NonNull
  public final EditText expectTitle;

  @NonNull
  public final TextView generateAiText;

  @NonNull
  public final LinearLayout generateResultLayout;

  @NonNull
  public final EditText generateTextContent;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView wordCount;

  protected DigitalHumanFragDriverFromTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView applyGenerateText, TextView clear, TextView clearGenerateText, TextView commit, EditText content, EditText expectContent, EditText expectTitle, TextView generateAiText, LinearLayout generateResultLayout, EditText generateTextContent, ImageView loading, LinearLayout loadingLayout, TextView wordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyGenerateText = applyGenerateText;
    this.clear = clear;
    this.clearGenerateText = clearGenerateText;
    this.commit = commit;
    this.content = content;
    this.expectContent = expectContent;
    this.expectTitle = expectTitle;
    this.generateAiText = generateAiText;
    this.generateResultLayout = generateResultLayout;
    this.generateTextContent = generateTextContent;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.wordCount = wordCount;
  }

  @NonNull
  public static DigitalHumanFragDriverFromTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches the new root to parent only when attachToParent is true; otherwise parent only
    // shapes its layout params.
    return ViewDataBinding.<DigitalHumanFragDriverFromTextBinding>inflateInternal(inflater, R.layout.digital_human_frag_driver_from_text, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DigitalHumanFragDriverFromTextBinding bind(@NonNull View view) {
    // The cast relies on the layout id resolving to this type, which the mapping subclass extends.
    return (DigitalHumanFragDriverFromTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.digital_human_frag_driver_from_text);
  }
}
