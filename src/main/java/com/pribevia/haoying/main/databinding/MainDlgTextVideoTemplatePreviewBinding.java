/*
 * Declares typed access to main_dlg_text_video_template_preview: five views as final fields, among
 * them a media3 PlayerView, set once by a subclass. It also holds two bindable strings, the video
 * and image URLs. The setters are abstract, so a concrete subclass decides how a new value is
 * stored and bound; the getters only return the protected fields. The static inflate and bind
 * overloads without a component supply DataBindingUtil's default and forward to the deprecated
 * ones, which pass the layout id to inflateInternal or to the base bind.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import com.pribevia.haoying.main.R;
import java.lang.String;

/**
 * Views of main_dlg_text_video_template_preview that the code reads, each set once in the constructor.
 */
public abstract class MainDlgTextVideoTemplatePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvPreviewPlaceholder;

  @Bindable
  protected String mVideoUrl;

  @Bindable
  protected String mImgUrl;

  /**
   * Only the views are set here; both URL fields start as null.
   */
  protected MainDlgTextVideoTemplatePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnUse, ImageView ivPreview, PlayerView playerView, TextView tvPreviewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUse = btnUse;
    this.ivPreview = ivPreview;
    this.playerView = playerView;
    this.tvPreviewPlaceholder = tvPreviewPlaceholder;
  }

  /**
   * The annotation allows a null URL; what that does to the views depends on the subclass.
   */
  public abstract void setVideoUrl(@Nullable String videoUrl);

  @Nullable
  public String getVideoUrl() {
    // Returns the field as it stands, which is null if no setter has stored a value.
    return mVideoUrl;
  }

  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  @NonNull
  public static MainDlgTextVideoTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgTextVideoTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDlgTextVideoTemplatePreviewBinding>inflateInternal(inflater, R.layout.main_dlg_text_video_template_preview, root, attachToRoot, component);
  }

  @NonNull
  public static MainDlgTextVideoTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDlgTextVideoTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainDlgTextVideoTemplatePreviewBinding>inflateInternal(inflater, R.layout.main_dlg_text_video_template_preview, null, false, component);
  }

  public static MainDlgTextVideoTemplatePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDlgTextVideoTemplatePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root of this layout; the library picks the binding from the layout id.
    return (MainDlgTextVideoTemplatePreviewBinding)bind(component, view, R.layout.main_dlg_text_video_template_preview);
  }
}
