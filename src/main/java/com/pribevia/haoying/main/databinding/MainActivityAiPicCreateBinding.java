/*
 * Holds typed references to the views of the main_activity_ai_pic_create layout, plus the
 * AIPicModel variable, so screen code can reach views without lookups. The static inflate and bind
 * methods all lead into ViewDataBinding. They either inflate R.layout.main_activity_ai_pic_create
 * or map an existing view tree, and they return an instance whose fields the constructor has
 * already filled. setModel is abstract, so the concrete subclass decides how a new model marks
 * bindings dirty and schedules a rebind. getModel only reads the stored field.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.AIPicModel;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Abstract base for the layout's binding; instances come from the static factories, which hand
 * back a concrete subclass built by the data binding runtime.
 */
public abstract class MainActivityAiPicCreateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final BLConstraintLayout clEdit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final FrameLayout flNormalTemplateBar;

  @NonNull
  public final ImageView ivCreateBg;

  @NonNull
  public final ImageView ivEditMjTopBg;

  @NonNull
  public final ImageView ivTemplateBanner;

  @NonNull
  public final ConstraintLayout layoutCreate;

  @NonNull
  public final BLLinearLayout layoutCreateTxt;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout llSize11;

  @NonNull
  public final LinearLayout llSize169;

  @NonNull
  public final LinearLayout llSize34;

  @NonNull
  public final LinearLayout llSize43;

  @NonNull
  public final LinearLayout llSize916;

  @NonNull
  public final RadioButton rbTypeMj;

  @NonNull
  public final RadioButton rbTypeSimple;

  @NonNull
  public final RadioGroup rgFunType;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a view,
   * so its own views are reached through it.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAIWrite;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDescClear;

  @NonNull
  public final TextView tvDescNum;

  @NonNull
  public final BLTextView tvImgTxt;

  @NonNull
  public final TextView tvIncantation;

  @NonNull
  public final BLTextView tvPicNum1;

  @NonNull
  public final BLTextView tvPicNum3;

  @NonNull
  public final BLTextView tvPicNum5;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRandomTxt;

  @NonNull
  public final BLTextView tvSize11;

  @NonNull
  public final BLTextView tvSize11Desc;

  @NonNull
  public final BLTextView tvSize169;

  @NonNull
  public final BLTextView tvSize169Desc;

  @NonNull
  public final BLTextView tvSize34;

  @NonNull
  public final BLTextView tvSize34Desc;

  @NonNull
  public final BLTextView tvSize43;

  @NonNull
  public final BLTextView tvSize43Desc;

  @NonNull
  public final BLTextView tvSize916;

  @NonNull
  public final BLTextView tvSize916Desc;

  @NonNull
  public final BLTextView tvToRecreate;

  @Bindable
  protected AIPicModel mModel;

  /**
   * Receives the already-located views in a fixed parameter order; a subclass that passes them in
   * a different order would assign the wrong view to a field of the same type without any error.
   */
  protected MainActivityAiPicCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, BLConstraintLayout clEdit, EditText etDesc,
      FrameLayout flNormalTemplateBar, ImageView ivCreateBg, ImageView ivEditMjTopBg,
      ImageView ivTemplateBanner, ConstraintLayout layoutCreate, BLLinearLayout layoutCreateTxt,
      LinearLayout layoutProgress, LinearLayout llSize11, LinearLayout llSize169,
      LinearLayout llSize34, LinearLayout llSize43, LinearLayout llSize916, RadioButton rbTypeMj,
      RadioButton rbTypeSimple, RadioGroup rgFunType, RecyclerView rvModel, RecyclerView rvStyle,
      RecyclerView rvTag, MainLayoutTitlebarBinding titlebar, TextView tv1, TextView tvAIWrite,
      TextView tvAiService, TextView tvCreate, TextView tvDescClear, TextView tvDescNum,
      BLTextView tvImgTxt, TextView tvIncantation, BLTextView tvPicNum1, BLTextView tvPicNum3,
      BLTextView tvPicNum5, TextView tvPrice, TextView tvRandomTxt, BLTextView tvSize11,
      BLTextView tvSize11Desc, BLTextView tvSize169, BLTextView tvSize169Desc, BLTextView tvSize34,
      BLTextView tvSize34Desc, BLTextView tvSize43, BLTextView tvSize43Desc, BLTextView tvSize916,
      BLTextView tvSize916Desc, BLTextView tvToRecreate) {
    // The superclass must be set up first with the root and the count of observable local fields,
    // which the subclass uses to index its change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clEdit = clEdit;
    this.etDesc = etDesc;
    this.flNormalTemplateBar = flNormalTemplateBar;
    this.ivCreateBg = ivCreateBg;
    this.ivEditMjTopBg = ivEditMjTopBg;
    this.ivTemplateBanner = ivTemplateBanner;
    this.layoutCreate = layoutCreate;
    this.layoutCreateTxt = layoutCreateTxt;
    this.layoutProgress = layoutProgress;
    this.llSize11 = llSize11;
    this.llSize169 = llSize169;
    this.llSize34 = llSize34;
    this.llSize43 = llSize43;
    this.llSize916 = llSize916;
    this.rbTypeMj = rbTypeMj;
    this.rbTypeSimple = rbTypeSimple;
    this.rgFunType = rgFunType;
    this.rvModel = rvModel;
    this.rvStyle = rvStyle;
    this.rvTag = rvTag;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tvAIWrite = tvAIWrite;
    this.tvAiService = tvAiService;
    this.tvCreate = tvCreate;
    this.tvDescClear = tvDescClear;
    this.tvDescNum = tvDescNum;
    this.tvImgTxt = tvImgTxt;
    this.tvIncantation = tvIncantation;
    this.tvPicNum1 = tvPicNum1;
    this.tvPicNum3 = tvPicNum3;
    this.tvPicNum5 = tvPicNum5;
    this.tvPrice = tvPrice;
    this.tvRandomTxt = tvRandomTxt;
    this.tvSize11 = tvSize11;
    this.tvSize11Desc = tvSize11Desc;
    this.tvSize169 = tvSize169;
    this.tvSize169Desc = tvSize169Desc;
    this.tvSize34 = tvSize34;
    this.tvSize34Desc = tvSize34Desc;
    this.tvSize43 = tvSize43;
    this.tvSize43Desc = tvSize43Desc;
    this.tvSize916 = tvSize916;
    this.tvSize916Desc = tvSize916Desc;
    this.tvToRecreate = tvToRecreate;
  }

  /**
   * Implemented by the subclass; besides storing the model it has to flag the bindings dirty so
   * dependent views refresh.
   */
  public abstract void setModel(@Nullable AIPicModel model);

  @Nullable
  public AIPicModel getModel() {
    // Returns null when no model has been set yet, so callers must handle the unset case.
    return mModel;
  }

  @NonNull
  public static MainActivityAiPicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiPicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and any layout parameters the parent
    // would supply are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Maps views from an already inflated hierarchy instead of inflating a new one; the view should
   * be the root of this layout.
   */
  public static MainActivityAiPicCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiPicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater semantics. When it is true and root is non-null, the
    // inflated tree is added to root.
    return ViewDataBinding.<MainActivityAiPicCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_pic_create, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainActivityAiPicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the parentless inflate above but with an explicit
    // component.
    return ViewDataBinding.<MainActivityAiPicCreateBinding>inflateInternal(inflater, R.layout.main_activity_ai_pic_create, null, false, component);
  }

  @Deprecated
  public static MainActivityAiPicCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class by layout id, and the cast relies on that id being this
    // layout.
    return (MainActivityAiPicCreateBinding)bind(component, view, R.layout.main_activity_ai_pic_create);
  }
}
