/*
 * Declares the views of main_item_story_book and a bindable NovelDetailBean, with the static ways
 * to get a binding for that layout. Each inflate overload ends in inflateInternal and each bind
 * ends in the base bind, both naming R.layout.main_item_story_book. The short forms add
 * DataBindingUtil.getDefaultComponent(). setBook is abstract, so a subclass decides what storing a
 * book does.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.NovelDetailBean;

/**
 * Views of main_item_story_book that the code reads, each set once in the constructor.
 */
public abstract class MainItemStoryBookBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnPromote;

  @NonNull
  public final BLImageView ivCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCategory;

  @Bindable
  protected NovelDetailBean mBook;

  /**
   * View arguments follow field name order: btnPromote, ivCover, tvBookName, tvCategory. The two
   * TextViews share a type, so swapping them would still compile.
   */
  protected MainItemStoryBookBinding(Object _bindingComponent, View _root, int _localFieldCount, BLTextView btnPromote, BLImageView ivCover, TextView tvBookName, TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromote = btnPromote;
    this.ivCover = ivCover;
    this.tvBookName = tvBookName;
    this.tvCategory = tvCategory;
  }

  public abstract void setBook(@Nullable NovelDetailBean book);

  @Nullable
  public NovelDetailBean getBook() {
    return mBook;
  }

  @NonNull
  public static MainItemStoryBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null parent with attachToRoot false supplies the layout params, and the view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemStoryBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemStoryBookBinding>inflateInternal(inflater, R.layout.main_item_story_book, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemStoryBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainItemStoryBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainItemStoryBookBinding>inflateInternal(inflater, R.layout.main_item_story_book, null, false, component);
  }

  public static MainItemStoryBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemStoryBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemStoryBookBinding)bind(component, view, R.layout.main_item_story_book);
  }
}
