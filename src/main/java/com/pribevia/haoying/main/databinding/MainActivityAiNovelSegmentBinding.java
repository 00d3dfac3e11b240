/*
 * Offers typed fields for the main_activity_ai_novel_segment layout: a RecyclerView, two TextViews
 * and the included title bar's binding. A subclass sets them once through the protected
 * constructor. The inflate overloads build the layout from
 * R.layout.main_activity_ai_novel_segment, and the bind overloads wrap a view already built from
 * it. The overloads without a component argument fetch DataBindingUtil's default component and
 * forward, so there is one real path per operation.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_ai_novel_segment that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiNovelSegmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSegment;

  /**
   * Holds the included title bar's binding rather than a view.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvSetRole;

  /**
   * The argument order, with tvCreate before tvSetRole, is the order the subclass must pass the
   * views in. _localFieldCount sizes ViewDataBinding's observed-field table.
   */
  protected MainActivityAiNovelSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSegment, MainLayoutTitlebarBinding titlebar, TextView tvCreate, TextView tvSetRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSegment = rvSegment;
    this.titlebar = titlebar;
    this.tvCreate = tvCreate;
    this.tvSetRole = tvSetRole;
  }

  @NonNull
  public static MainActivityAiNovelSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiNovelSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<MainActivityAiNovelSegmentBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_segment, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiNovelSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiNovelSegmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller adds the returned root view itself.
    return ViewDataBinding.<MainActivityAiNovelSegmentBinding>inflateInternal(inflater, R.layout.main_activity_ai_novel_segment, null, false, component);
  }

  public static MainActivityAiNovelSegmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiNovelSegmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The cast requires the view to come from
    // this layout.
    return (MainActivityAiNovelSegmentBinding)bind(component, view, R.layout.main_activity_ai_novel_segment);
  }
}
