/*
 * Types the binding for video_commentary_my_task, which exposes only its root because the layout
 * has no views with ids. The inflate overloads create the layout and return the matching
 * implementation, while bind wraps a root view that already exists. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.R;

/**
 * Binding for video_commentary_my_task, a layout no screen of the module shows (its mapper names it): no views.
 */
public abstract class VideoCommentaryMyTaskBinding extends ViewDataBinding {

    /**
     * Takes no view arguments; the implementation passes 0 for the local field count.
     */
    protected VideoCommentaryMyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true, the inflated FrameLayout is added to root; otherwise root only
     * supplies layout params.
     */
    @NonNull
    public static VideoCommentaryMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryMyTaskBinding>inflateInternal(inflater, R.layout.video_commentary_my_task, root, attachToRoot, component);
    }
    /**
     * With a null parent and no attaching, the root gets no layout params until its container adds
     * it.
     */
    @NonNull
    public static VideoCommentaryMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryMyTaskBinding>inflateInternal(inflater, R.layout.video_commentary_my_task, null, false, component);
    }
    /**
     * The view must be the root of a video_commentary_my_task layout; the library's result is cast
     * to this type.
     */
    public static VideoCommentaryMyTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryMyTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryMyTaskBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_my_task);
    }
}
