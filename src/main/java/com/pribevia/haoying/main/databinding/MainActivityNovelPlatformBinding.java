/*
 * Abstract binding for the main_activity_novel_platform layout. It holds two tab labels, each
 * paired with an indicator view, two buttons declared as TextViews, a RecyclerView, and a nested
 * binding for the included title bar. Every static inflate and bind overload ends in a
 * ViewDataBinding helper with this layout id, and the short forms use DataBindingUtil's default
 * component. A subclass supplies the constructor arguments and setModel.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.NovelSpreadViewModel;

public abstract class MainActivityNovelPlatformBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both button fields are typed as TextView, so any click handling is attached by the caller and
   * not by this class.
   */
  @NonNull
  public final TextView btnMyAccount;

  @NonNull
  public final TextView btnMyPromote;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final TextView tabNovelPlatform;

  @NonNull
  public final TextView tabStoryClub;

  /**
   * A nested binding rather than a view; its views are reached through its own fields.
   */
  @NonNull
  public final com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding titleBar;

  /**
   * Each tab has a plain View indicator, whose state is managed by the caller, not by bindings
   * here.
   */
  @NonNull
  public final View viewIndicatorNovel;

  @NonNull
  public final View viewIndicatorStory;

  /**
   * Written only through the subclass's setModel, so it is null until a model is set.
   */
  @Bindable
  protected NovelSpreadViewModel mModel;

  protected MainActivityNovelPlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnMyAccount, TextView btnMyPromote,
      androidx.recyclerview.widget.RecyclerView recyclerView, TextView tabNovelPlatform,
      TextView tabStoryClub, com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding titleBar,
      View viewIndicatorNovel, View viewIndicatorStory) {
    // The local field count comes from the subclass and decides how many observable fields it can
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyAccount = btnMyAccount;
    this.btnMyPromote = btnMyPromote;
    this.recyclerView = recyclerView;
    this.tabNovelPlatform = tabNovelPlatform;
    this.tabStoryClub = tabStoryClub;
    this.titleBar = titleBar;
    this.viewIndicatorNovel = viewIndicatorNovel;
    this.viewIndicatorStory = viewIndicatorStory;
  }

  public abstract void setModel(@Nullable NovelSpreadViewModel model);

  @Nullable
  public NovelSpreadViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MainActivityNovelPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether root adopts the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityNovelPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of this layout, or the cast in the two-argument bind fails.
   */
  public static MainActivityNovelPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityNovelPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding class that the mapper
    // registers for it.
    return ViewDataBinding.<MainActivityNovelPlatformBinding>inflateInternal(inflater, R.layout.main_activity_novel_platform, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityNovelPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a parent.
    return ViewDataBinding.<MainActivityNovelPlatformBinding>inflateInternal(inflater, R.layout.main_activity_novel_platform, null, false, component);
  }

  @Deprecated
  public static MainActivityNovelPlatformBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind picks the binding class by this layout id, and that class is what the cast
    // expects.
    return (MainActivityNovelPlatformBinding)bind(component, view, R.layout.main_activity_novel_platform);
  }
}
