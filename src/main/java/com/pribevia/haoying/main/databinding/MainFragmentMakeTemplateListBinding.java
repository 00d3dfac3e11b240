/*
 * Declares the typed view holder for the main_fragment_make_template_list layout, holding a
 * progress bar, a status layout, an empty-state text, a refresh layout and a recycler view. It
 * carries no data variables, so callers use it only for view access. The inflate and bind
 * factories pass the layout resource to ViewDataBinding, which creates the concrete binding and
 * feeds the mapped views into the protected constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.calvirix.common.ui.widget.IRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MainFragmentMakeTemplateListBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * In the subclass this is the layout's root view, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final MultipleStatusLayout msLayout;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IRecyclerView rv;

  /**
   * Views arrive in the order the subclass casts them from its bindings array, so reordering these
   * parameters needs the matching change there.
   */
  protected MainFragmentMakeTemplateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar loading, MultipleStatusLayout msLayout,
      TextView noData, SmartRefreshLayout refresh, IRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.msLayout = msLayout;
    this.noData = noData;
    this.refresh = refresh;
    this.rv = rv;
  }

  /**
   * Uses the default binding component. root supplies layout parameters, and attachToRoot decides
   * whether the inflated view is added to it.
   */
  @NonNull
  public static MainFragmentMakeTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMakeTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMakeTemplateListBinding>inflateInternal(inflater, R.layout.main_fragment_make_template_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static MainFragmentMakeTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMakeTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMakeTemplateListBinding>inflateInternal(inflater, R.layout.main_fragment_make_template_list, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the cast in the overload below assumes
   * that view came from main_fragment_make_template_list.
   */
  public static MainFragmentMakeTemplateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMakeTemplateListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainFragmentMakeTemplateListBinding)bind(component, view, R.layout.main_fragment_make_template_list);
  }
}
