/*
 * Declares the binding type for a role list row, which exposes its index and name TextViews. The
 * static inflate and bind methods create or attach the binding for
 * R.layout.video_commentary_item_role_name, and the overloads without a component delegate with
 * DataBindingUtil's default component.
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
 * Binding for video_commentary_item_role_name: a role's number and name.
 */
public abstract class VideoCommentaryItemRoleNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView index;
    @NonNull
    public final TextView name;

    /**
     * The two views are assigned in parameter order, index then name, so a caller that swaps the
     * arguments swaps the fields.
     */
    protected VideoCommentaryItemRoleNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView index, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.index = index;
        this.name = name;
    }

    /**
     * A non-null root supplies layout params, and attachToRoot decides whether the row is also
     * added to that root.
     */
    @NonNull
    public static VideoCommentaryItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemRoleNameBinding>inflateInternal(inflater, R.layout.video_commentary_item_role_name, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryItemRoleNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemRoleNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemRoleNameBinding>inflateInternal(inflater, R.layout.video_commentary_item_role_name, null, false, component);
    }
    /**
     * The view must be the root of a video_commentary_item_role_name layout, because binding looks
     * it up by that layout id.
     */
    public static VideoCommentaryItemRoleNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryItemRoleNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryItemRoleNameBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_item_role_name);
    }
}
