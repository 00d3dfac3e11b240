/*
 * Gives typed, final access to nine views of the edit-subtitle screen, plus the standard ways to
 * create the binding. Each inflate overload builds video_commentary_act_edit_subtitle through the
 * data binding library, which constructs the concrete subclass and hands it the views. bind
 * attaches to a tree already inflated from that layout. Overloads without a component argument
 * forward the default binding component.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.video_commentary.R;
import com.meicam.sdk.NvsLiveWindow;

/**
 * Binding for video_commentary_act_edit_subtitle: the preview (liveWindow, play, seek bar), the commentary lines (list), exclude, re-dub and compose.
 */
public abstract class VideoCommentaryActEditSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView changeExclude;
    @NonNull
    public final TextView compose;
    @NonNull
    public final TextView estimate;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NvsLiveWindow liveWindow;
    @NonNull
    public final ImageView playOrPause;
    @NonNull
    public final SeekBar playSeekbar;
    @NonNull
    public final TextView redub;

    /**
     * Views must come in this parameter order, which is alphabetical by field name. changeExclude,
     * compose, estimate and redub are all TextViews, so a mix-up compiles and silently swaps
     * fields. The local field count sizes the base class's tracking of observable fields.
     */
    protected VideoCommentaryActEditSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView changeExclude, TextView compose, TextView estimate, RecyclerView list, NvsLiveWindow liveWindow, ImageView playOrPause, SeekBar playSeekbar, TextView redub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.changeExclude = changeExclude;
        this.compose = compose;
        this.estimate = estimate;
        this.list = list;
        this.liveWindow = liveWindow;
        this.playOrPause = playOrPause;
        this.playSeekbar = playSeekbar;
        this.redub = redub;
    }

    @NonNull
    public static VideoCommentaryActEditSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component given, the default one set on DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryActEditSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated tree to root; false only uses root for its
        // layout params.
        return ViewDataBinding.<VideoCommentaryActEditSubtitleBinding>inflateInternal(inflater, R.layout.video_commentary_act_edit_subtitle, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryActEditSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryActEditSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller places the returned root itself.
        return ViewDataBinding.<VideoCommentaryActEditSubtitleBinding>inflateInternal(inflater, R.layout.video_commentary_act_edit_subtitle, null, false, component);
    }
    public static VideoCommentaryActEditSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryActEditSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from video_commentary_act_edit_subtitle.
        return (VideoCommentaryActEditSubtitleBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_act_edit_subtitle);
    }
}
