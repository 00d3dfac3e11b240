/*
 * Gives typed access to the views of the main_activity_ai_account_result layout. Access is created
 * by inflating that layout or by attaching to a view already inflated from it. Each inflate and
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * passes it to the overload that takes one. Every path therefore ends in a ViewDataBinding helper
 * that receives R.layout.main_activity_ai_account_result. A concrete subclass fills the final
 * fields through the protected constructor, and callers then read them directly.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.R;

/**
 * Views of main_activity_ai_account_result that the code reads, each set once in the constructor.
 */
public abstract class MainActivityAiAccountResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopyBio;

  @NonNull
  public final TextView btnCopyNick;

  @NonNull
  public final TextView btnDlAvatar;

  @NonNull
  public final TextView btnDlBackground;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivPreviewAvatar;

  @NonNull
  public final ImageView ivPreviewBg;

  /**
   * Holds the binding object of the included title bar layout rather than a view, so the title
   * bar's own views are reached through this object's fields.
   */
  @NonNull
  public final MainLayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPreviewBio;

  @NonNull
  public final TextView tvPreviewNick;

  /**
   * Arguments arrive in the same order as the fields they fill. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its table of observed local fields.
   */
  protected MainActivityAiAccountResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCopyBio, TextView btnCopyNick, TextView btnDlAvatar, TextView btnDlBackground, ImageView ivAvatar, ImageView ivBackground, ImageView ivPreviewAvatar, ImageView ivPreviewBg, MainLayoutTitlebarBinding titlebar, TextView tvBio, TextView tvNickname, TextView tvPreviewBio, TextView tvPreviewNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyBio = btnCopyBio;
    this.btnCopyNick = btnCopyNick;
    this.btnDlAvatar = btnDlAvatar;
    this.btnDlBackground = btnDlBackground;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivPreviewAvatar = ivPreviewAvatar;
    this.ivPreviewBg = ivPreviewBg;
    this.titlebar = titlebar;
    this.tvBio = tvBio;
    this.tvNickname = tvNickname;
    this.tvPreviewBio = tvPreviewBio;
    this.tvPreviewNick = tvPreviewNick;
  }

  @NonNull
  public static MainActivityAiAccountResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiAccountResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout parameters for the inflated
    // root. When it is true, the root is also added to the parent.
    return ViewDataBinding.<MainActivityAiAccountResultBinding>inflateInternal(inflater, R.layout.main_activity_ai_account_result, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityAiAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityAiAccountResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<MainActivityAiAccountResultBinding>inflateInternal(inflater, R.layout.main_activity_ai_account_result, null, false, component);
  }

  public static MainActivityAiAccountResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityAiAccountResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view instead of inflating a new one. The result is cast to this
    // type, so the view must come from this layout.
    return (MainActivityAiAccountResultBinding)bind(component, view, R.layout.main_activity_ai_account_result);
  }
}
