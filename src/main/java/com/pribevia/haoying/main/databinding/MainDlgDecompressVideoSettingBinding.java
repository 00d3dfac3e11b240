/*
 * Holds direct references to the twenty named views of main_dlg_decompress_video_setting: a title
 * TextView, a caption row with its Switch, and six LinearLayout size rows. Each size row has a
 * BLTextView label, and five of the six also have a matching Desc label. Static factories either
 * inflate the layout or attach to an existing view, and return the subclass that ViewDataBinding
 * builds. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainDlgDecompressVideoSettingBinding extends ViewDataBinding {
  /**
   * llCaption is the only BLLinearLayout field; every size row is a plain LinearLayout.
   */
  @NonNull
  public final BLLinearLayout llCaption;

  @NonNull
  public final LinearLayout llSize11;

  @NonNull
  public final LinearLayout llSize169;

  @NonNull
  public final LinearLayout llSize34;

  @NonNull
  public final LinearLayout llSize43;

  /**
   * llSize45 is the one size row with no Desc label beside its BLTextView. Code that loops over
   * every row must not expect a tvSize45Desc.
   */
  @NonNull
  public final LinearLayout llSize45;

  @NonNull
  public final LinearLayout llSize916;

  /**
   * This is the platform Switch, so its on or off state comes from isChecked and setChecked.
   */
  @NonNull
  public final Switch switchCaption;

  @NonNull
  public final TextView tvMaterialTitle;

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
  public final BLTextView tvSize45;

  @NonNull
  public final BLTextView tvSize916;

  @NonNull
  public final BLTextView tvSize916Desc;

  /**
   * Parameters are sorted by field name, not by their place in the layout; for example, llSize169
   * comes before llSize34. The subclass passes each one from its own slot, so changing a view
   * means keeping this signature and that call in step.
   */
  protected MainDlgDecompressVideoSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLLinearLayout llCaption, LinearLayout llSize11, LinearLayout llSize169,
      LinearLayout llSize34, LinearLayout llSize43, LinearLayout llSize45, LinearLayout llSize916,
      Switch switchCaption, TextView tvMaterialTitle, BLTextView tvSize11, BLTextView tvSize11Desc,
      BLTextView tvSize169, BLTextView tvSize169Desc, BLTextView tvSize34, BLTextView tvSize34Desc,
      BLTextView tvSize43, BLTextView tvSize43Desc, BLTextView tvSize45, BLTextView tvSize916,
      BLTextView tvSize916Desc) {
    // Only the root and the local field count go to ViewDataBinding. The twenty views are stored
    // here, once, as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCaption = llCaption;
    this.llSize11 = llSize11;
    this.llSize169 = llSize169;
    this.llSize34 = llSize34;
    this.llSize43 = llSize43;
    this.llSize45 = llSize45;
    this.llSize916 = llSize916;
    this.switchCaption = switchCaption;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvSize11 = tvSize11;
    this.tvSize11Desc = tvSize11Desc;
    this.tvSize169 = tvSize169;
    this.tvSize169Desc = tvSize169Desc;
    this.tvSize34 = tvSize34;
    this.tvSize34Desc = tvSize34Desc;
    this.tvSize43 = tvSize43;
    this.tvSize43Desc = tvSize43Desc;
    this.tvSize45 = tvSize45;
    this.tvSize916 = tvSize916;
    this.tvSize916Desc = tvSize916Desc;
  }

  @NonNull
  public static MainDlgDecompressVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgDecompressVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the result to root. With false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<MainDlgDecompressVideoSettingBinding>inflateInternal(inflater, R.layout.main_dlg_decompress_video_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MainDlgDecompressVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgDecompressVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the root gets no parent layout parameters until it is
    // added to a container.
    return ViewDataBinding.<MainDlgDecompressVideoSettingBinding>inflateInternal(inflater, R.layout.main_dlg_decompress_video_setting, null, false, component);
  }

  public static MainDlgDecompressVideoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgDecompressVideoSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id given here selects this binding type for the view.
    return (MainDlgDecompressVideoSettingBinding)bind(component, view, R.layout.main_dlg_decompress_video_setting);
  }
}
