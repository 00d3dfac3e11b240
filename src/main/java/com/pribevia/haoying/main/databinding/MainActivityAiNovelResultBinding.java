/*
 * Declares the typed view references for the main_activity_ai_novel_result layout and the static
 * ways to obtain them. Callers either inflate the layout, optionally into a parent, or bind a view
 * tree that is already inflated. Every path ends in the data binding library, keyed on this layout
 * id, which builds the instance and passes the located views into the protected constructor. The
 * fields are final and set only there, so for the binding's lifetime each one points at a view of
 * the one inflated tree.
 */
package com.pribevia.haoying.main.databinding;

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

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.ui.widget.NoTouchHorizontalScrollView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Abstract, so instances come only from inflate or bind, where the library supplies the subclass
 * that knows how the views were located.
 */
public abstract class MainActivityAiNovelResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final LinearLayout llErrorTip;

  @NonNull
  public final LinearLayout llRecreate;

  @NonNull
  public final BLLinearLayout llRecreateBtn;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Holds the binding of the included title bar layout rather than a view, so that layout's own
   * views are reached through this object.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final LinearLayout transLayout;

  @NonNull
  public final NoTouchHorizontalScrollView transScrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final BLTextView tvCopyText;

  @NonNull
  public final BLTextView tvCreateVideo;

  @NonNull
  public final BLTextView tvEditKeyWord;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final BLTextView tvRecreate;

  @NonNull
  public final BLTextView tvSaveImg;

  @NonNull
  public final BLTextView tvSceneContent;

  @NonNull
  public final BLTextView tvSceneKeyWord;

  @NonNull
  public final BLTextView tvWatermark;

  /**
   * Receives each view already cast to its field type; _localFieldCount tells the base class how
   * many observable slots to track, and the subclass passes one, for the title bar.
   */
  protected MainActivityAiNovelResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivContent, ImageView ivNext, ImageView ivPrev,
      LinearLayout llErrorTip, LinearLayout llRecreate, BLLinearLayout llRecreateBtn,
      LinearLayout llSave, RecyclerView rvContent, MainLayoutTitlebarBinding titlebar,
      LinearLayout transLayout, NoTouchHorizontalScrollView transScrollView, TextView tv1,
      BLTextView tvCopyText, BLTextView tvCreateVideo, BLTextView tvEditKeyWord, TextView tvErrorTip,
      BLTextView tvNext, BLTextView tvPrice, BLTextView tvRecreate, BLTextView tvSaveImg,
      BLTextView tvSceneContent, BLTextView tvSceneKeyWord, BLTextView tvWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.llErrorTip = llErrorTip;
    this.llRecreate = llRecreate;
    this.llRecreateBtn = llRecreateBtn;
    this.llSave = llSave;
    this.rvContent = rvContent;
    this.titlebar = titlebar;
    this.transLayout = transLayout;
    this.transScrollView = transScrollView;
    this.tv1 = tv1;
    this.tvCopyText = tvCopyText;
    this.tvCreateVideo = tvCreateVideo;
    this.tvEditKeyWord = tvEditKeyWord;
    this.tvErrorTip = tvErrorTip;
    this.tvNext = tvNext;
    this.tvPrice = tvPrice;
    this.tvRecreate = tvRecreate;
    this.tvSaveImg = tvSaveImg;
    this.tvSceneContent = tvSceneContent;
    this.tvSceneKeyWord = tvSceneKeyWord;
    this.tvWatermark = tvWatermark;
  }

  /**
   * Uses the default component from DataBindingUtil, which the next overload accepts even when it
   * is null.
   */
  @NonNull
  public static MainActivityAiNovelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiNovelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree is detached and the caller
    // must add its root view to a window or container.
    return ViewDataBinding.<MainActivityAiNovelResultBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_result, null, false, component);
  }

  @NonNull
  public static MainActivityAiNovelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true the tree is added to root; with false, root only
    // supplies layout params for the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiNovelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiNovelResultBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_result, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout, such as one set with setContentView, instead
   * of inflating a new one.
   */
  public static MainActivityAiNovelResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MainActivityAiNovelResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general binding type, chosen by the
    // layout id passed here.
    return (MainActivityAiNovelResultBinding)bind(component, view, R.layout.main_activity_ai_novel_result);
  }
}
