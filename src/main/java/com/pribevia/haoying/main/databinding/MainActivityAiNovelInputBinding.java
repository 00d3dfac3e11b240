/*
 * Declares the typed view holder for the main_activity_ai_novel_input layout. Each public final
 * field keeps one view of that layout, and the static bind and inflate methods are how an instance
 * is built. The constructor only stores references handed in by a concrete subclass, which locates
 * the views; nothing here sets text or listeners. Each short overload fills in DataBindingUtil's
 * default component and forwards to a deprecated overload that takes the component explicitly.
 * That overload calls the ViewDataBinding base helpers with this layout id.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.androidkun.xtablayout.XTabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityAiNovelInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivDescClear;

  @NonNull
  public final BLLinearLayout llCreate;

  @NonNull
  public final LinearLayout llVideoSize;

  @NonNull
  public final LinearLayout llVoiceRole;

  @NonNull
  public final RecyclerView rvNovelModelType;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final Switch switchAutoScene;

  /**
   * This is not a view but the binding of an included title bar layout, so the title bar's own
   * views are reached through it, for example titlebar.getRoot().
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAiService;

  @NonNull
  public final BLTextView tvCreate;

  @NonNull
  public final BLTextView tvCreateRandomNovel;

  @NonNull
  public final TextView tvDescNum;

  @NonNull
  public final BLTextView tvNumberPicker;

  @NonNull
  public final BLTextView tvPaste;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final TextView tvShowSubtilte;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVoiceRole;

  @NonNull
  public final XTabLayout typeTabLayout;

  /**
   * Takes the views already located, in a fixed parameter order. A subclass must keep that order,
   * because neighbouring parameters share types (llVideoSize and llVoiceRole, tvCreate and
   * tvCreateRandomNovel), so a swap would still compile but bind the wrong view. _localFieldCount
   * passes to the base class unchanged.
   */
  protected MainActivityAiNovelInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDesc, ImageView ivDescClear, BLLinearLayout llCreate,
      LinearLayout llVideoSize, LinearLayout llVoiceRole, RecyclerView rvNovelModelType,
      RecyclerView rvTemplate, Switch switchAutoScene, MainLayoutTitlebarBinding titlebar,
      TextView tv1, TextView tvAiService, BLTextView tvCreate, BLTextView tvCreateRandomNovel,
      TextView tvDescNum, BLTextView tvNumberPicker, BLTextView tvPaste, BLTextView tvPrice,
      TextView tvShowSubtilte, TextView tvVideoSize, TextView tvVoiceRole,
      XTabLayout typeTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.ivDescClear = ivDescClear;
    this.llCreate = llCreate;
    this.llVideoSize = llVideoSize;
    this.llVoiceRole = llVoiceRole;
    this.rvNovelModelType = rvNovelModelType;
    this.rvTemplate = rvTemplate;
    this.switchAutoScene = switchAutoScene;
    this.titlebar = titlebar;
    this.tv1 = tv1;
    this.tvAiService = tvAiService;
    this.tvCreate = tvCreate;
    this.tvCreateRandomNovel = tvCreateRandomNovel;
    this.tvDescNum = tvDescNum;
    this.tvNumberPicker = tvNumberPicker;
    this.tvPaste = tvPaste;
    this.tvPrice = tvPrice;
    this.tvShowSubtilte = tvShowSubtilte;
    this.tvVideoSize = tvVideoSize;
    this.tvVoiceRole = tvVoiceRole;
    this.typeTabLayout = typeTabLayout;
  }

  /**
   * Wraps a view that was already inflated from main_activity_ai_novel_input, using the default
   * component.
   */
  public static MainActivityAiNovelInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; this is LayoutInflater's own
   * contract.
   */
  @NonNull
  public static MainActivityAiNovelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiNovelInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the base bind returns for this layout id to this type.
    return (MainActivityAiNovelInputBinding)bind(component, view, R.layout.main_activity_ai_novel_input);
  }

  @Deprecated
  @NonNull
  public static MainActivityAiNovelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainActivityAiNovelInputBinding)inflateInternal(inflater, R.layout.main_activity_ai_novel_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static MainActivityAiNovelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiNovelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainActivityAiNovelInputBinding)inflateInternal(inflater, R.layout.main_activity_ai_novel_input, null, false, component);
  }
}
