/*
 * Gives typed access to the views of the main_activity_story_promote_task layout: cover image,
 * book name, category, intro, revenue and commission text, a choice text, and the copy and promote
 * buttons. Instances come from the static inflate methods, which inflate the layout, or from bind,
 * which adopts an already inflated root. All of them hand the layout id to the data binding
 * library, which builds the concrete subclass. That subclass passes each view to the constructor,
 * and it stores the NovelSpreadViewModel in mModel through setModel; getModel reads it back.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.NovelSpreadViewModel;

public abstract class MainActivityStoryPromoteTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnPromote;

  @NonNull
  public final ImageView ivCover;

  /**
   * Binding of the included title bar layout, not a view; the title bar's own views are fields of
   * this object.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvChoiceContent;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvRevenue;

  /**
   * Written by the subclass in setModel and bindable, so the library maps the layout variable
   * model onto it.
   */
  @Bindable
  protected NovelSpreadViewModel mModel;

  /**
   * _localFieldCount sizes the base class's change tracking; the view arguments arrive already
   * cast, in parameter order.
   */
  protected MainActivityStoryPromoteTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCopy, TextView btnPromote, ImageView ivCover,
      MainLayoutTitlebarBinding titleBar, TextView tvBookIntro, TextView tvBookName,
      TextView tvCategory, TextView tvChoiceContent, TextView tvCommission, TextView tvRevenue) {
    // Runs first so the base class holds the root view before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnPromote = btnPromote;
    this.ivCover = ivCover;
    this.titleBar = titleBar;
    this.tvBookIntro = tvBookIntro;
    this.tvBookName = tvBookName;
    this.tvCategory = tvCategory;
    this.tvChoiceContent = tvChoiceContent;
    this.tvCommission = tvCommission;
    this.tvRevenue = tvRevenue;
  }

  /**
   * Left abstract so the subclass controls what storing a model does to its pending bindings.
   */
  public abstract void setModel(@Nullable NovelSpreadViewModel model);

  /**
   * Null until a model has been set.
   */
  @Nullable
  public NovelSpreadViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is also added to root.
   */
  @NonNull
  public static MainActivityStoryPromoteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityStoryPromoteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource id and returns its binding; every inflate
    // overload ends here or in the two-argument form.
    return ViewDataBinding.<MainActivityStoryPromoteTaskBinding>inflateInternal(inflater, R.layout.main_activity_story_promote_task, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityStoryPromoteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityStoryPromoteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent; the caller adds its root view.
    return ViewDataBinding.<MainActivityStoryPromoteTaskBinding>inflateInternal(inflater, R.layout.main_activity_story_promote_task, null, false, component);
  }

  /**
   * For a view that is already the root of main_activity_story_promote_task, for example after
   * setContentView.
   */
  public static MainActivityStoryPromoteTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityStoryPromoteTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is built for this layout's id.
    return (MainActivityStoryPromoteTaskBinding)bind(component, view, R.layout.main_activity_story_promote_task);
  }
}
