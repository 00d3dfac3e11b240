/*
 * Declares typed references to the loading bar, tab strip and ViewPager2 of
 * main_fragment_make_ai_pic_template, and a slot for the make-screen view model. The inflate and
 * bind factories all pass the default DataBindingUtil component to ViewDataBinding, which builds
 * the concrete subclass. That subclass supplies the views through the protected constructor and
 * implements setMakeModel.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.HomeMakeViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class MainFragmentMakeAiPicTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stays null until it is set through setMakeModel or through setVariable with BR.makeModel.
   */
  @Bindable
  protected HomeMakeViewModel mMakeModel;

  /**
   * Views arrive in the order loading, tab, viewpager, and the subclass's casts must keep that
   * order.
   */
  protected MainFragmentMakeAiPicTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentLoadingProgressBar loading, TabLayout tab, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  public abstract void setMakeModel(@Nullable HomeMakeViewModel makeModel);

  @Nullable
  public HomeMakeViewModel getMakeModel() {
    return mMakeModel;
  }

  @NonNull
  public static MainFragmentMakeAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentMakeAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentMakeAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<MainFragmentMakeAiPicTemplateBinding>inflateInternal(inflater, R.layout.main_fragment_make_ai_pic_template, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentMakeAiPicTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<MainFragmentMakeAiPicTemplateBinding>inflateInternal(inflater, R.layout.main_fragment_make_ai_pic_template, root, attachToRoot, component);
  }

  public static MainFragmentMakeAiPicTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMakeAiPicTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding to this type.
    return (MainFragmentMakeAiPicTemplateBinding)bind(component, view, R.layout.main_fragment_make_ai_pic_template);
  }
}
