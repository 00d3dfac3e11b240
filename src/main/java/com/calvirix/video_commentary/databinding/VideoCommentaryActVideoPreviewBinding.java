/*
 * Declares the typed face of the video-preview layout: three public view fields filled once by the
 * constructor, a nullable URL variable whose setter a subclass supplies, and static factories.
 * Each inflate overload ends in inflateInternal with this layout's id, and bind attaches a view
 * that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.calvirix.video_commentary.R;

/**
 * Binding for video_commentary_act_video_preview: back, save and the player, which plays videoUrl.
 */
public abstract class VideoCommentaryActVideoPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final TextView tvSave;

    /**
     * Set through setVideoUrl; null leaves the player untouched.
     */
    @Nullable
    protected String mVideoUrl;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already looked up, so this constructor only stores them.
     */
    protected VideoCommentaryActVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView back, PlayerView playerView, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.playerView = playerView;
        this.tvSave = tvSave;
    }

    /**
     * In the subclass below, the value is stored, flagged dirty and a rebind is requested, so the
     * player changes on the next bind and not during this call.
     */
    public abstract void setVideoUrl(@Nullable String videoUrl);

    @Nullable
    public String getVideoUrl() {
        // Returns the value last passed to setVideoUrl, or null before any call; it does not read
        // anything back from the player.
        return mVideoUrl;
    }

    @NonNull
    public static VideoCommentaryActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.video_commentary_act_video_preview under root, attaching it only when
        // attachToRoot is true, and returns the binding tied to it.
        return ViewDataBinding.<VideoCommentaryActVideoPreviewBinding>inflateInternal(inflater, R.layout.video_commentary_act_video_preview, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryActVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<VideoCommentaryActVideoPreviewBinding>inflateInternal(inflater, R.layout.video_commentary_act_video_preview, null, false, component);
    }
    public static VideoCommentaryActVideoPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryActVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (VideoCommentaryActVideoPreviewBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_act_video_preview);
    }
}
