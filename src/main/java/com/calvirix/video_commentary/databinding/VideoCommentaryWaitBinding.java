/*
 * Types the waiting screen's binding, which exposes the loading image, its hint text and the
 * progress text. The inflate overloads create video_commentary_wait, and bind wraps a root of that
 * layout that is already inflated. The overloads without a component use DataBindingUtil's default
 * component. The three final fields are set once, in constructor order hint, ivLoading and
 * progress, matching the implementation's slots 1 to 3.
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

import com.calvirix.video_commentary.R;

/**
 * Binding for video_commentary_wait: the loading picture, its hint and the progress.
 */
public abstract class VideoCommentaryWaitBinding extends ViewDataBinding {
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final TextView progress;

    /**
     * Takes views already found and cast by the implementation; the local field count is 0 because
     * nothing is observed.
     */
    protected VideoCommentaryWaitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hint, ImageView ivLoading, TextView progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint = hint;
        this.ivLoading = ivLoading;
        this.progress = progress;
    }

    /**
     * When attachToRoot is true the FrameLayout is added to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static VideoCommentaryWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryWaitBinding>inflateInternal(inflater, R.layout.video_commentary_wait, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent, so the root keeps no layout params until a container adds it.
     */
    @NonNull
    public static VideoCommentaryWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryWaitBinding>inflateInternal(inflater, R.layout.video_commentary_wait, null, false, component);
    }
    /**
     * The view must be the root of a video_commentary_wait layout; the library's result is cast to
     * this type.
     */
    public static VideoCommentaryWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryWaitBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryWaitBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_wait);
    }
}
