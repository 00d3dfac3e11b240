/*
 * Typed view holder for the main_activity_ai_decompress_video layout: each view with an id becomes
 * a public final field, and the included title bar is exposed as a nested binding. Every bind and
 * inflate helper passes this layout's resource id to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default one. Values reach the fields only through the protected
 * constructor called by a concrete subclass.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * The fields are final and annotated non-null, so each stays fixed to the view found when the tree
 * was mapped.
 */
public abstract class MainActivityAiDecompressVideoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final BLLinearLayout llCreate;

  @NonNull
  public final LinearLayout llVoiceRole;

  @NonNull
  public final RelativeLayout rlMaterial;

  @NonNull
  public final RelativeLayout rlSetting;

  /**
   * A nested binding for the included title bar, whose views are reached through it rather than
   * directly.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDescNum;

  @NonNull
  public final BLTextView tvPaste;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final TextView tvVoiceRole;

  /**
   * Thirteen views follow _localFieldCount, sorted by field name; a subclass must pass them in
   * exactly this order, since several share a type and a swap would still compile while wiring the
   * wrong views.
   */
  protected MainActivityAiDecompressVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDesc, ImageView ivLocation, ImageView ivSetting,
      BLLinearLayout llCreate, LinearLayout llVoiceRole, RelativeLayout rlMaterial,
      RelativeLayout rlSetting, MainLayoutTitlebarBinding titlebar, TextView tv1,
      TextView tvDescNum, BLTextView tvPaste, BLTextView tvPrice, TextView tvVoiceRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.ivLocation = ivLocation;
    this.ivSetting = ivSetting;
    this.llCreate = llCreate;
    this.llVoiceRole = llVoiceRole;
    this.rlMaterial = rlMaterial;
    this.rlSetting = rlSetting;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tvDescNum = tvDescNum;
    this.tvPaste = tvPaste;
    this.tvPrice = tvPrice;
    this.tvVoiceRole = tvVoiceRole;
  }

  public static MainActivityAiDecompressVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityAiDecompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiDecompressVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MainActivityAiDecompressVideoBinding)bind(component, view, R.layout.main_activity_ai_decompress_video);
  }

  @Deprecated
  @NonNull
  public static MainActivityAiDecompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityAiDecompressVideoBinding)inflateInternal(inflater, R.layout.main_activity_ai_decompress_video, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiDecompressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiDecompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainActivityAiDecompressVideoBinding)inflateInternal(inflater, R.layout.main_activity_ai_decompress_video, null, false, component);
  }
}
