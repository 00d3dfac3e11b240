/*
 * Wraps the main_activity_ai_novel_create_description layout with typed fields for a RecyclerView
 * of descriptions, a next button and the included title bar binding. Each inflate and bind factory
 * reduces to one runtime call that carries this layout's id. The runtime returns the concrete
 * subclass, which sets the three fields through the protected constructor.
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

/**
 * Abstract; callers only see these fields, while the instance comes from the runtime.
 */
public abstract class MainActivityAiNovelCreateDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDescription;

  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final BLTextView tvNext;

  /**
   * Stores the mapped views exactly as passed; _localFieldCount goes to the base class for change
   * tracking.
   */
  protected MainActivityAiNovelCreateDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvDescription, MainLayoutTitlebarBinding titlebar,
      BLTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDescription = rvDescription;
    this.titlebar = titlebar;
    this.tvNext = tvNext;
  }

  @NonNull
  public static MainActivityAiNovelCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiNovelCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds binding.getRoot() where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MainActivityAiNovelCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id and returns its binding in a single runtime call.
    return ViewDataBinding.<MainActivityAiNovelCreateDescriptionBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_create_description, root, attachToRoot, component);
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MainActivityAiNovelCreateDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<MainActivityAiNovelCreateDescriptionBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_create_description, null, false, component);
  }

  /**
   * For an already inflated view of this layout; only the default component is added.
   */
  public static MainActivityAiNovelCreateDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MainActivityAiNovelCreateDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view under this layout's id and narrows it to this type.
    return (MainActivityAiNovelCreateDescriptionBinding)bind(component, view, R.layout.main_activity_ai_novel_create_description);
  }
}
