/*
 * Holds the magic-tags dialog's vertical tab layout and ViewPager2 as final fields. Instances come
 * from inflating main_dlg_ai_pic_magic_tags or from binding an already inflated root of that
 * layout. The short inflate and bind overloads supply the default binding component and forward to
 * the component-taking overloads, which call ViewDataBinding with this layout id. The concrete
 * subclass supplies both views to the protected constructor.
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
 * Base type for the main_dlg_ai_pic_magic_tags layout. Each view the code reads is a public field.
 */
public abstract class MainDlgAiPicMagicTagsBinding extends ViewDataBinding {
  /**
   * The tab strip for tags; its type comes from the q.rorbin.verticaltablayout library rather than
   * the platform.
   */
  @NonNull
  public final q.rorbin.verticaltablayout.VerticalTabLayout tabTag;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Callers pass the tab layout first and the pager second; both fields are assigned once here.
   */
  protected MainDlgAiPicMagicTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      q.rorbin.verticaltablayout.VerticalTabLayout tabTag,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTag = tabTag;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainDlgAiPicMagicTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDlgAiPicMagicTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgAiPicMagicTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiPicMagicTagsBinding>inflateInternal(inflater, R.layout.main_dlg_ai_pic_magic_tags, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainDlgAiPicMagicTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgAiPicMagicTagsBinding>inflateInternal(inflater, R.layout.main_dlg_ai_pic_magic_tags, null, false, component);
  }

  public static MainDlgAiPicMagicTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgAiPicMagicTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from main_dlg_ai_pic_magic_tags; the binding found is
    // cast to this type.
    return (MainDlgAiPicMagicTagsBinding)bind(component, view, R.layout.main_dlg_ai_pic_magic_tags);
  }
}
