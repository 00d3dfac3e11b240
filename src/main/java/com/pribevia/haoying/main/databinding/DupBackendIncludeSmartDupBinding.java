/*
 * Declares the typed binding for dup_backend_include_smart_dup. A subclass passes the seven views
 * it found to the constructor, which stores them as final fields. The static methods either create
 * the layout through inflateInternal or wrap an already inflated tree through bind. The
 * non-deprecated overloads supply DataBindingUtil's default component to the deprecated ones,
 * which take a component explicitly. Both list views are RecyclerViews, one for single and one for
 * multiple choice, while the title row's arrow and checker are exposed as ImageViews.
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
 * Base type for the dup_backend_include_smart_dup layout. Each view the code reads is a public field.
 */
public abstract class DupBackendIncludeSmartDupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView example;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView multiChoiceList;

  @NonNull
  public final android.widget.LinearLayout optionDetail;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView singleChoiceList;

  @NonNull
  public final android.widget.ImageView titleArrow;

  @NonNull
  public final android.widget.ImageView titleChecker;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  protected DupBackendIncludeSmartDupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView example,
      androidx.recyclerview.widget.RecyclerView multiChoiceList,
      android.widget.LinearLayout optionDetail,
      androidx.recyclerview.widget.RecyclerView singleChoiceList,
      android.widget.ImageView titleArrow,
      android.widget.ImageView titleChecker,
      android.widget.LinearLayout titleLayout) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.example = example;
    this.multiChoiceList = multiChoiceList;
    this.optionDetail = optionDetail;
    this.singleChoiceList = singleChoiceList;
    this.titleArrow = titleArrow;
    this.titleChecker = titleChecker;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DupBackendIncludeSmartDupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DupBackendIncludeSmartDupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DupBackendIncludeSmartDupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DupBackendIncludeSmartDupBinding>inflateInternal(inflater, R.layout.dup_backend_include_smart_dup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DupBackendIncludeSmartDupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false matches the single-argument inflate, but with a component the caller
    // chooses.
    return ViewDataBinding.<DupBackendIncludeSmartDupBinding>inflateInternal(inflater, R.layout.dup_backend_include_smart_dup, null, false, component);
  }

  public static DupBackendIncludeSmartDupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DupBackendIncludeSmartDupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding through the registered mappers by layout id, and the cast
    // assumes the result belongs to this layout.
    return (DupBackendIncludeSmartDupBinding)bind(component, view, R.layout.dup_backend_include_smart_dup);
  }
}
