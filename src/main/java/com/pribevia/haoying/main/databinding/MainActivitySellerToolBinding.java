/*
 * Holds typed references to the views of the main_activity_seller_tool layout: a banner card, a
 * row of feature cards, quick-entry tiles, a list of common tools and an included title bar. It
 * also offers static factories that build the binding either by inflating that layout or by
 * wrapping a view that is already inflated. The abstract class only stores the views.
 * MainActivitySellerToolBindingImpl finds them in the view tree and passes them to the protected
 * constructor. Callers choose an inflate or bind overload and then read the final fields to attach
 * listeners or set content.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

/**
 * Every field is final and is assigned exactly once in the constructor, so a reference read from a
 * binding never changes for that binding's lifetime.
 */
public abstract class MainActivitySellerToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiCreationImage;

  @NonNull
  public final TextView aiCreationMajorText;

  @NonNull
  public final TextView aiCreationMinorText;

  @NonNull
  public final BLConstraintLayout bannerCard;

  @NonNull
  public final BLLinearLayout cardAiDubbing;

  @NonNull
  public final BLLinearLayout cardChangeBg;

  @NonNull
  public final BLLinearLayout cardChangeGoods;

  @NonNull
  public final BLLinearLayout cardDigitalHuman;

  @NonNull
  public final BLLinearLayout cardGoodsGraphic;

  @NonNull
  public final LinearLayout commonToolsContainer;

  @NonNull
  public final BLLinearLayout entryGoodsBuling;

  @NonNull
  public final BLLinearLayout entryGoodsImageCreation;

  @NonNull
  public final BLLinearLayout entryGoodsRecreation;

  @NonNull
  public final BLLinearLayout entryLongVideoGoods;

  @NonNull
  public final LinearLayout llMainCards;

  @NonNull
  public final LinearLayout llQuickEntries;

  /**
   * titlebar is a nested binding for an included layout, not a View. The title bar's own views are
   * reached through its fields.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final LinearLayout toolGoodsAnchor;

  @NonNull
  public final LinearLayout toolGoodsCopyMake;

  @NonNull
  public final LinearLayout toolGoodsCopyRecreate;

  @NonNull
  public final LinearLayout toolGoodsShortRecreate;

  @NonNull
  public final LinearLayout toolSubtitleAdjust;

  @NonNull
  public final LinearLayout toolSubtitleRecognition;

  @NonNull
  public final LinearLayout toolVideoExtract;

  @NonNull
  public final LinearLayout toolVideoToScript;

  /**
   * Parameters arrive already resolved and are stored as given. _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields. Callers must keep this exact parameter
   * order: many parameters share LinearLayout or BLLinearLayout types, so a swapped pair would
   * still compile and bind the wrong view.
   */
  protected MainActivitySellerToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiCreationImage, TextView aiCreationMajorText, TextView aiCreationMinorText,
      BLConstraintLayout bannerCard, BLLinearLayout cardAiDubbing, BLLinearLayout cardChangeBg,
      BLLinearLayout cardChangeGoods, BLLinearLayout cardDigitalHuman,
      BLLinearLayout cardGoodsGraphic, LinearLayout commonToolsContainer,
      BLLinearLayout entryGoodsBuling, BLLinearLayout entryGoodsImageCreation,
      BLLinearLayout entryGoodsRecreation, BLLinearLayout entryLongVideoGoods,
      LinearLayout llMainCards, LinearLayout llQuickEntries, MainLayoutTitlebarBinding titlebar,
      LinearLayout toolGoodsAnchor, LinearLayout toolGoodsCopyMake,
      LinearLayout toolGoodsCopyRecreate, LinearLayout toolGoodsShortRecreate,
      LinearLayout toolSubtitleAdjust, LinearLayout toolSubtitleRecognition,
      LinearLayout toolVideoExtract, LinearLayout toolVideoToScript) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCreationImage = aiCreationImage;
    this.aiCreationMajorText = aiCreationMajorText;
    this.aiCreationMinorText = aiCreationMinorText;
    this.bannerCard = bannerCard;
    this.cardAiDubbing = cardAiDubbing;
    this.cardChangeBg = cardChangeBg;
    this.cardChangeGoods = cardChangeGoods;
    this.cardDigitalHuman = cardDigitalHuman;
    this.cardGoodsGraphic = cardGoodsGraphic;
    this.commonToolsContainer = commonToolsContainer;
    this.entryGoodsBuling = entryGoodsBuling;
    this.entryGoodsImageCreation = entryGoodsImageCreation;
    this.entryGoodsRecreation = entryGoodsRecreation;
    this.entryLongVideoGoods = entryLongVideoGoods;
    this.llMainCards = llMainCards;
    this.llQuickEntries = llQuickEntries;
    this.titlebar = titlebar;
    this.toolGoodsAnchor = toolGoodsAnchor;
    this.toolGoodsCopyMake = toolGoodsCopyMake;
    this.toolGoodsCopyRecreate = toolGoodsCopyRecreate;
    this.toolGoodsShortRecreate = toolGoodsShortRecreate;
    this.toolSubtitleAdjust = toolSubtitleAdjust;
    this.toolSubtitleRecognition = toolSubtitleRecognition;
    this.toolVideoExtract = toolVideoExtract;
    this.toolVideoToScript = toolVideoToScript;
  }

  @NonNull
  public static MainActivitySellerToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component DataBindingUtil currently holds as default, which is null unless the app
    // registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySellerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached. The caller must put
    // binding.getRoot() into a hierarchy itself, for example through setContentView.
    return ViewDataBinding.<MainActivitySellerToolBinding>inflateInternal(inflater, R.layout.main_activity_seller_tool, null, false, component);
  }

  /**
   * Prefer this overload when the parent's layout params matter, because the parent supplies them
   * even when attachToRoot is false.
   */
  @NonNull
  public static MainActivitySellerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySellerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySellerToolBinding>inflateInternal(inflater, R.layout.main_activity_seller_tool, root, attachToRoot, component);
  }

  /**
   * The view passed in must be the root of an inflated main_activity_seller_tool layout, because
   * the binding is built for that layout id.
   */
  public static MainActivitySellerToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySellerToolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind with this layout id and casts the result to
    // this type.
    return (MainActivitySellerToolBinding) bind(component, view, R.layout.main_activity_seller_tool);
  }
}
