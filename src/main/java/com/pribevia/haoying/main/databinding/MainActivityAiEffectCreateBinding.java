/*
 * Holds typed references to the views of the AI effect creation layout, plus the model variable
 * that layout can carry, and offers static factories that either inflate
 * main_activity_ai_effect_create or attach to a root already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or the protected bind with that layout id, so the data
 * binding library picks the concrete subclass that fills the fields.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.AIEffectModel;
import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiEffectCreateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final BLImageView ivPic;

  @NonNull
  public final RoundRectView layout1;

  @NonNull
  public final BLLinearLayout llLookOriginal;

  @NonNull
  public final LinearLayout llRecreate;

  @NonNull
  public final BLLinearLayout llRecreateBtn;

  @NonNull
  public final RecyclerView rvModel;

  /**
   * The included title bar is exposed as its own binding object rather than as a view, so its
   * views are reached through this field's fields.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final BLTextView tvRecreate;

  @NonNull
  public final BLTextView tvSave;

  /**
   * Backing field for the model; getVm reads it, the subclass's setVm writes it, and it stays null
   * until setVm is called.
   */
  @Bindable
  protected AIEffectModel mVm;

  /**
   * Receives each view the subclass has already located and stores it in the matching final field;
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected MainActivityAiEffectCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, BLImageView ivPic, RoundRectView layout1,
      BLLinearLayout llLookOriginal, LinearLayout llRecreate, BLLinearLayout llRecreateBtn,
      RecyclerView rvModel, MainLayoutTitlebarBinding titlebar, TextView tvAiService,
      BLTextView tvPrice, BLTextView tvRecreate, BLTextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.ivPic = ivPic;
    this.layout1 = layout1;
    this.llLookOriginal = llLookOriginal;
    this.llRecreate = llRecreate;
    this.llRecreateBtn = llRecreateBtn;
    this.rvModel = rvModel;
    this.titlebar = titlebar;
    this.tvAiService = tvAiService;
    this.tvPrice = tvPrice;
    this.tvRecreate = tvRecreate;
    this.tvSave = tvSave;
  }

  /**
   * The subclass decides how the model is stored and whether a rebind follows.
   */
  public abstract void setVm(@Nullable AIEffectModel vm);

  @Nullable
  public AIEffectModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainActivityAiEffectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiEffectCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed on, so the layout is inflated detached and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityAiEffectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads end here; component may be null and is passed through to the
    // library.
    return ViewDataBinding.<MainActivityAiEffectCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_effect_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainActivityAiEffectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiEffectCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_effect_create, null, false, component);
  }

  /**
   * Wraps a root view already inflated from this layout, using the default component.
   */
  public static MainActivityAiEffectCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiEffectCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id, so the cast narrows it to
    // this type.
    return (MainActivityAiEffectCreateBinding)bind(component, view, R.layout.main_activity_ai_effect_create);
  }
}
