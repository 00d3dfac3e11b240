/*
 * Types the binding for the role popup, whose one exposed view is the RecyclerView list. The
 * inflate overloads create video_commentary_popup_role_list, and bind wraps an existing root of
 * that layout. The overloads without a component pass DataBindingUtil's default component on to
 * the forms that take one. The list field is final and is filled once from the views the
 * implementation looked up.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.video_commentary.R;

/**
 * Binding for video_commentary_popup_role_list: the roles to pick from.
 */
public abstract class VideoCommentaryPopupRoleListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * Receives the RecyclerView from slot 1 of the implementation's array; the local field count
     * is 0.
     */
    protected VideoCommentaryPopupRoleListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    /**
     * root gives layout params, and the FrameLayout is added to it only when attachToRoot is true.
     */
    @NonNull
    public static VideoCommentaryPopupRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryPopupRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryPopupRoleListBinding>inflateInternal(inflater, R.layout.video_commentary_popup_role_list, root, attachToRoot, component);
    }
    /**
     * Null parent and no attaching, so the root keeps no layout params until it is placed in a
     * container.
     */
    @NonNull
    public static VideoCommentaryPopupRoleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryPopupRoleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryPopupRoleListBinding>inflateInternal(inflater, R.layout.video_commentary_popup_role_list, null, false, component);
    }
    /**
     * Expects the root of an inflated popup role list layout; the library's result is cast to this
     * type.
     */
    public static VideoCommentaryPopupRoleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryPopupRoleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryPopupRoleListBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_popup_role_list);
    }
}
