/*
 * Declares the binding type for a subtitle line and exposes two TextViews: content for the text
 * and role for the speaker. The static inflate and bind methods create or attach the binding for
 * R.layout.video_commentary_item_role_subtitle, and the overloads without a component delegate
 * with DataBindingUtil's default component.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.R;

/**
 * Binding for video_commentary_item_role_subtitle: a line with its speaker (role) and text (content); roleLayout and edit take the clicks.
 */
public abstract class VideoCommentaryItemRoleSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView role;

    /**
     * Parameter order is content, then role; the subclass must pass the views in that order or the
     * fields swap.
     */
    protected VideoCommentaryItemRoleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView role) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.role = role;
    }

    /**
     * A non-null root supplies layout params, and attachToRoot decides whether the line is also
     * added to that root.
     */
    @NonNull
    public static VideoCommentaryItemRoleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemRoleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemRoleSubtitleBinding>inflateInternal(inflater, R.layout.video_commentary_item_role_subtitle, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryItemRoleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemRoleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemRoleSubtitleBinding>inflateInternal(inflater, R.layout.video_commentary_item_role_subtitle, null, false, component);
    }
    /**
     * The view must be the root of a video_commentary_item_role_subtitle layout, because binding
     * looks it up by that layout id.
     */
    public static VideoCommentaryItemRoleSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryItemRoleSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryItemRoleSubtitleBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_item_role_subtitle);
    }
}
