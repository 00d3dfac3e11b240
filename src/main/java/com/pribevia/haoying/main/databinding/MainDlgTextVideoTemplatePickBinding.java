/*
 * Gives typed access to the close TextView, the rv_grid RecyclerView and the tab container
 * LinearLayout of main_dlg_text_video_template_pick, each a final field set once by a subclass.
 * The static factory methods either inflate the layout or attach to an existing root. Overloads
 * without a component fetch DataBindingUtil's default and forward to the deprecated overloads,
 * which pass the layout id to inflateInternal or to the base bind.
 */
package com.pribevia.haoying.main.databinding;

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
import com.pribevia.haoying.main.R;

/**
 * Views of main_dlg_text_video_template_pick that the code reads, each set once in the constructor.
 */
public abstract class MainDlgTextVideoTemplatePickBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final LinearLayout tabContainer;

  /**
   * The subclass casts its binding slots and passes them here in the order close, grid, tabs.
   */
  protected MainDlgTextVideoTemplatePickBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, RecyclerView rvGrid, LinearLayout tabContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvGrid = rvGrid;
    this.tabContainer = tabContainer;
  }

  @NonNull
  public static MainDlgTextVideoTemplatePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root; when it is false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgTextVideoTemplatePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgTextVideoTemplatePickBinding>inflateInternal(inflater, R.layout.main_dlg_text_video_template_pick, root, attachToRoot, component);
  }

  @NonNull
  public static MainDlgTextVideoTemplatePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgTextVideoTemplatePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root view is returned free of any container.
    return ViewDataBinding.<MainDlgTextVideoTemplatePickBinding>inflateInternal(inflater, R.layout.main_dlg_text_video_template_pick, null, false, component);
  }

  public static MainDlgTextVideoTemplatePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgTextVideoTemplatePickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root of this layout; the library picks the binding from the layout id.
    return (MainDlgTextVideoTemplatePickBinding)bind(component, view, R.layout.main_dlg_text_video_template_pick);
  }
}
