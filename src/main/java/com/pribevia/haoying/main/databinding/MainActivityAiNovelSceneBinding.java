/*
 * Holds typed references for main_activity_ai_novel_scene, a RecyclerView, the included title bar
 * binding and one BLTextView, plus static methods that inflate the layout or bind an existing
 * view. All overloads end in the data binding library with this layout id, which builds the
 * instance and hands the three references to the protected constructor, so each final field points
 * at part of one inflated tree.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiNovelSceneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Binding of the included title bar layout, not a view; its views are reached through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final BLTextView tvCreate;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks.
   */
  protected MainActivityAiNovelSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, MainLayoutTitlebarBinding titlebar,
      BLTextView tvCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.titlebar = titlebar;
    this.tvCreate = tvCreate;
  }

  @NonNull
  public static MainActivityAiNovelSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which the next overload accepts even when
    // it is null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiNovelSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<MainActivityAiNovelSceneBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_scene, null, false, component);
  }

  @NonNull
  public static MainActivityAiNovelSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MainActivityAiNovelSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiNovelSceneBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_scene, root, attachToRoot, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating a new one.
   */
  public static MainActivityAiNovelSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MainActivityAiNovelSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts because the base bind returns a general binding type chosen by the layout id.
    return (MainActivityAiNovelSceneBinding)bind(component, view, R.layout.main_activity_ai_novel_scene);
  }
}
