/*
 * Typed view holder for the main_activity_ai_digital_human_create layout, listing the views that
 * have ids as public final fields and the included title bar as a nested binding. The static
 * helpers all end in ViewDataBinding's bind or inflateInternal with this layout's id, and the
 * shorter forms fill in DataBindingUtil's default component. Field values arrive only through the
 * protected constructor of a concrete subclass.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiDigitalHumanCreateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final BLImageView ivPic;

  @NonNull
  public final RoundRectView layout1;

  @NonNull
  public final BLConstraintLayout llCreate;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final BLLinearLayout llVoiceRole;

  @NonNull
  public final Switch switchShowSubtitle;

  /**
   * The included title bar is held as its own binding, not as a view, so its views are reached
   * through this object.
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
  public final BLTextView tvCreate;

  @NonNull
  public final BLTextView tvDesc;

  @NonNull
  public final TextView tvDescClear;

  @NonNull
  public final TextView tvDescNum;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final TextView tvRandomTxt;

  @NonNull
  public final TextView tvVoiceRole;

  /**
   * The nineteen views after _localFieldCount come in field-name order, with tvAIWrite before
   * tvAiService. Several parameters share TextView or BLTextView, so a subclass passing them out
   * of order would still compile but wire the wrong views.
   */
  protected MainActivityAiDigitalHumanCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, EditText etDesc, BLImageView ivPic,
      RoundRectView layout1, BLConstraintLayout llCreate, LinearLayout llTxt,
      BLLinearLayout llVoiceRole, Switch switchShowSubtitle, MainLayoutTitlebarBinding titlebar,
      TextView tv1, TextView tvAIWrite, TextView tvAiService, BLTextView tvCreate, BLTextView tvDesc,
      TextView tvDescClear, TextView tvDescNum, BLTextView tvPrice, TextView tvRandomTxt,
      TextView tvVoiceRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.etDesc = etDesc;
    this.ivPic = ivPic;
    this.layout1 = layout1;
    this.llCreate = llCreate;
    this.llTxt = llTxt;
    this.llVoiceRole = llVoiceRole;
    this.switchShowSubtitle = switchShowSubtitle;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tvAIWrite = tvAIWrite;
    this.tvAiService = tvAiService;
    this.tvCreate = tvCreate;
    this.tvDesc = tvDesc;
    this.tvDescClear = tvDescClear;
    this.tvDescNum = tvDescNum;
    this.tvPrice = tvPrice;
    this.tvRandomTxt = tvRandomTxt;
    this.tvVoiceRole = tvVoiceRole;
  }

  /**
   * Attaches to a view tree that is already inflated, using the default component.
   */
  public static MainActivityAiDigitalHumanCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiDigitalHumanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiDigitalHumanCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by this layout's id, then casts the result to this class.
    return (MainActivityAiDigitalHumanCreateBinding)bind(component, view, R.layout.main_activity_ai_digital_human_create);
  }

  @Deprecated
  @NonNull
  public static MainActivityAiDigitalHumanCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's id and maps the tree into a binding of this type;
    // root and attachToRoot act as they do for LayoutInflater.
    return (MainActivityAiDigitalHumanCreateBinding)inflateInternal(inflater, R.layout.main_activity_ai_digital_human_create, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiDigitalHumanCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiDigitalHumanCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached, so the caller must add
    // it to a container.
    return (MainActivityAiDigitalHumanCreateBinding)inflateInternal(inflater, R.layout.main_activity_ai_digital_human_create, null, false, component);
  }
}
