/*
 * Gives typed access to the subtitle row's three views and offers two ways to get a binding:
 * inflate a new copy of the layout, or bind a root view that is already inflated. Every factory
 * hands off to the data binding library with R.layout.video_commentary_item_subtitle. The
 * overloads without a component pass DataBindingUtil's default component. The view fields are
 * final and set once in the constructor, so they stay valid as long as the binding lives.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.R;

/**
 * Binding for video_commentary_item_subtitle: a commentary line's start time and text.
 */
public abstract class VideoCommentaryItemSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final TextView time;

    /**
     * Takes views the subclass has already looked up; the subclass passes a local field count of 0
     * because the layout observes nothing.
     */
    protected VideoCommentaryItemSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, LinearLayout mainLayout, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.mainLayout = mainLayout;
        this.time = time;
    }

    /**
     * The parent supplies layout params; when attachToRoot is true the inflated row is also added
     * to it.
     */
    @NonNull
    public static VideoCommentaryItemSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemSubtitleBinding>inflateInternal(inflater, R.layout.video_commentary_item_subtitle, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent, so LayoutInflater keeps no layout params for the root; the
     * container that later adds the view supplies them.
     */
    @NonNull
    public static VideoCommentaryItemSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemSubtitleBinding>inflateInternal(inflater, R.layout.video_commentary_item_subtitle, null, false, component);
    }
    /**
     * Expects the root view of an inflated video_commentary_item_subtitle layout, and casts the
     * library's result to this type.
     */
    public static VideoCommentaryItemSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryItemSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryItemSubtitleBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_item_subtitle);
    }
}
