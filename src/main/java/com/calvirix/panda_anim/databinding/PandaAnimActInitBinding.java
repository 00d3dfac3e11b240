/*
 * Gives typed, non-null access to the twenty-five views of the init layout and the static
 * factories that create it. An implementing subclass locates the views and passes them to the
 * constructor, which only stores them. The views include three import ImageViews, the importLayout
 * and importedLayout containers, llImportVideoSuccess, tvVideoName and tvReselectVideo. There are
 * also five size rows, two RecyclerViews for scenes and styles, the showSubtitle Switch, and back,
 * commit, draftList and guide. Each inflate or bind overload without a component forwards to its
 * deprecated counterpart with DataBindingUtil's default component, and that counterpart uses the
 * init layout resource.
 */
package com.calvirix.panda_anim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.panda_anim.R;
import com.noober.background.view.BLTextView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class PandaAnimActInitBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout commit;

  @NonNull
  public final TextView draftList;

  @NonNull
  public final BLTextView guide;

  @NonNull
  public final ImageView importByAIText;

  @NonNull
  public final ImageView importByLink;

  @NonNull
  public final ImageView importByLocal;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final RelativeLayout importedLayout;

  @NonNull
  public final LinearLayout llImportVideoSuccess;

  // The five llSize LinearLayouts and five tvSize BLTextViews share the suffixes 11, 169, 34, 43
  // and 916, so each row's container and label can be matched by name.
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
  public final RecyclerView sceneList;

  // This is the platform android.widget.Switch, not an AndroidX variant, so its look and API
  // follow the framework widget.
  @NonNull
  public final Switch showSubtitle;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView tvReselectVideo;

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
  public final TextView tvVideoName;

  // Arguments are assigned by position, so the subclass must pass views in exactly this order.
  // Swapping two of the same type, such as two llSize LinearLayouts or two tvSize BLTextViews,
  // would still compile but would bind the wrong views.
  protected PandaAnimActInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, FrameLayout commit, TextView draftList, BLTextView guide,
      ImageView importByAIText, ImageView importByLink, ImageView importByLocal,
      LinearLayout importLayout, RelativeLayout importedLayout,
      LinearLayout llImportVideoSuccess, LinearLayout llSize11, LinearLayout llSize169,
      LinearLayout llSize34, LinearLayout llSize43, LinearLayout llSize916,
      RecyclerView sceneList, Switch showSubtitle, RecyclerView styleList, TextView tvReselectVideo,
      BLTextView tvSize11, BLTextView tvSize169, BLTextView tvSize34, BLTextView tvSize43,
      BLTextView tvSize916, TextView tvVideoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commit = commit;
    this.draftList = draftList;
    this.guide = guide;
    this.importByAIText = importByAIText;
    this.importByLink = importByLink;
    this.importByLocal = importByLocal;
    this.importLayout = importLayout;
    this.importedLayout = importedLayout;
    this.llImportVideoSuccess = llImportVideoSuccess;
    this.llSize11 = llSize11;
    this.llSize169 = llSize169;
    this.llSize34 = llSize34;
    this.llSize43 = llSize43;
    this.llSize916 = llSize916;
    this.sceneList = sceneList;
    this.showSubtitle = showSubtitle;
    this.styleList = styleList;
    this.tvReselectVideo = tvReselectVideo;
    this.tvSize11 = tvSize11;
    this.tvSize169 = tvSize169;
    this.tvSize34 = tvSize34;
    this.tvSize43 = tvSize43;
    this.tvSize916 = tvSize916;
    this.tvVideoName = tvVideoName;
  }

  @NonNull
  public static PandaAnimActInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimActInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return an unattached root, so a parent's layout params
    // are not applied during inflation.
    return ViewDataBinding.<PandaAnimActInitBinding>inflateInternal(inflater, R.layout.panda_anim_act_init, null, false, component);
  }

  @NonNull
  public static PandaAnimActInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PandaAnimActInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PandaAnimActInitBinding>inflateInternal(inflater, R.layout.panda_anim_act_init, root, attachToRoot, component);
  }

  public static PandaAnimActInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PandaAnimActInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the generated implementation, and the cast narrows the
    // general ViewDataBinding it returns.
    return (PandaAnimActInitBinding)bind(component, view, R.layout.panda_anim_act_init);
  }
}
