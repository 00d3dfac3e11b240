/*
 * Gives typed access to the views of the main_activity_ai_role_create layout and holds the
 * AICreateRoleModel variable whose tab state controls which views are visible. Callers get an
 * instance from one of the inflate or bind factories. Each factory passes this layout's resource
 * id to ViewDataBinding, and the concrete subclass fills every final view field once through the
 * protected constructor. After that, setModel hands in the view model, and the subclass turns its
 * state into view changes on later binding passes. The view fields never change for the life of
 * the binding.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.AICreateRoleModel;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * The class is abstract so that dirty tracking and executeBindings live in a subclass, while
 * callers depend only on these fields, the model accessors and the factories.
 */
public abstract class MainActivityAiRoleCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivDescClear;

  @NonNull
  public final ImageView ivUserPic;

  @NonNull
  public final BLLinearLayout layoutCreate;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutRoleTemplate;

  @NonNull
  public final LinearLayout layoutUploadPic;

  @NonNull
  public final RecyclerView rvPose;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SeekBar sbSimilarity;

  /**
   * This field is a nested binding for the included title bar, not a View, so the title bar's own
   * views are reached through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDescNum;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvImgTxt;

  @NonNull
  public final TextView tvSimilarityValue;

  @NonNull
  public final BLTextView tvSize11;

  @NonNull
  public final BLTextView tvSize169;

  @NonNull
  public final BLTextView tvSize34;

  @NonNull
  public final BLTextView tvSize43;

  @NonNull
  public final BLTextView tvSize916;

  @NonNull
  public final BLTextView tvSizeAuto;

  @NonNull
  public final BLTextView tvToRecreate;

  @NonNull
  public final TextView tvUsedCount;

  @NonNull
  public final TextView tvUsedTip;

  @Bindable
  protected AICreateRoleModel mModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will track.
   * Views are assigned purely by position, and several arguments share TextView or BLTextView, so
   * a swapped argument would still compile but bind the wrong view.
   */
  protected MainActivityAiRoleCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDesc, ImageView ivDescClear, ImageView ivUserPic, BLLinearLayout layoutCreate,
      LinearLayout layoutProgress, LinearLayout layoutRoleTemplate, LinearLayout layoutUploadPic,
      RecyclerView rvPose, RecyclerView rvRole, RecyclerView rvStyle, SeekBar sbSimilarity,
      MainLayoutTitlebarBinding titlebar, TextView tv1, TextView tv2, TextView tvDescNum,
      TextView tvFreeTime, TextView tvImgTxt, TextView tvSimilarityValue, BLTextView tvSize11,
      BLTextView tvSize169, BLTextView tvSize34, BLTextView tvSize43, BLTextView tvSize916,
      BLTextView tvSizeAuto, BLTextView tvToRecreate, TextView tvUsedCount, TextView tvUsedTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.ivDescClear = ivDescClear;
    this.ivUserPic = ivUserPic;
    this.layoutCreate = layoutCreate;
    this.layoutProgress = layoutProgress;
    this.layoutRoleTemplate = layoutRoleTemplate;
    this.layoutUploadPic = layoutUploadPic;
    this.rvPose = rvPose;
    this.rvRole = rvRole;
    this.rvStyle = rvStyle;
    this.sbSimilarity = sbSimilarity;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDescNum = tvDescNum;
    this.tvFreeTime = tvFreeTime;
    this.tvImgTxt = tvImgTxt;
    this.tvSimilarityValue = tvSimilarityValue;
    this.tvSize11 = tvSize11;
    this.tvSize169 = tvSize169;
    this.tvSize34 = tvSize34;
    this.tvSize43 = tvSize43;
    this.tvSize916 = tvSize916;
    this.tvSizeAuto = tvSizeAuto;
    this.tvToRecreate = tvToRecreate;
    this.tvUsedCount = tvUsedCount;
    this.tvUsedTip = tvUsedTip;
  }

  /**
   * The subclass implements this and also flags the model dirty and schedules a rebind, which
   * assigning mModel directly would skip.
   */
  public abstract void setModel(@Nullable AICreateRoleModel model);

  @Nullable
  public AICreateRoleModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static MainActivityAiRoleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiRoleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiRoleCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_role_create, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is left detached and gets no parent layout params.
   */
  @NonNull
  public static MainActivityAiRoleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiRoleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityAiRoleCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_role_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default binding component.
   */
  public static MainActivityAiRoleCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiRoleCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityAiRoleCreateBinding)bind(component, view, R.layout.main_activity_ai_role_create);
  }
}
