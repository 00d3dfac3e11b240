/*
 * Declares the cover card, picture, item container and name views of main_item_ai_pic_magic_tag,
 * and offers static ways to get a binding by inflating that layout or by wrapping a view already
 * inflated from it. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.main_item_ai_pic_magic_tag. A subclass passes the four views through the protected
 * constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

/**
 * Base type for the main_item_ai_pic_magic_tag layout. Each view the code reads is a public field.
 */
public abstract class MainItemAiPicMagicTagBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvCover;

  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final android.widget.LinearLayout llItem;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Views arrive in field order (cvCover, ivPic, llItem, tvName), so a subclass must cast its
   * slots in that sequence.
   */
  protected MainItemAiPicMagicTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvCover,
      android.widget.ImageView ivPic,
      android.widget.LinearLayout llItem,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCover = cvCover;
    this.ivPic = ivPic;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @NonNull
  public static MainItemAiPicMagicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and does not receive the
    // root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainItemAiPicMagicTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from one and the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemAiPicMagicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiPicMagicTagBinding>inflateInternal(inflater, R.layout.main_item_ai_pic_magic_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainItemAiPicMagicTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemAiPicMagicTagBinding>inflateInternal(inflater, R.layout.main_item_ai_pic_magic_tag, null, false, component);
  }

  public static MainItemAiPicMagicTagBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemAiPicMagicTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemAiPicMagicTagBinding)bind(component, view, R.layout.main_item_ai_pic_magic_tag);
  }
}
