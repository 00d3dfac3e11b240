/*
 * Declares the binding type for the role popup item, which exposes a single role TextView and
 * provides the inflate and bind entry points for R.layout.video_commentary_item_role. The
 * overloads without a component delegate with DataBindingUtil's default component.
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
 * Binding for video_commentary_item_role: one role name of the role popup.
 */
public abstract class VideoCommentaryItemRoleBinding extends ViewDataBinding {
    @NonNull
    public final TextView role;

    /**
     * The subclass passes the view it found for the role id; the field is final, so it is fixed
     * for the binding's lifetime.
     */
    protected VideoCommentaryItemRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView role) {
        super(_bindingComponent, _root, _localFieldCount);
        this.role = role;
    }

    /**
     * A non-null root supplies layout params, and attachToRoot decides whether the inflated item
     * is also added to that root.
     */
    @NonNull
    public static VideoCommentaryItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemRoleBinding>inflateInternal(inflater, R.layout.video_commentary_item_role, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryItemRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemRoleBinding>inflateInternal(inflater, R.layout.video_commentary_item_role, null, false, component);
    }
    /**
     * The view must be the root of a video_commentary_item_role layout, because lookup goes by
     * that layout id.
     */
    public static VideoCommentaryItemRoleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryItemRoleBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryItemRoleBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_item_role);
    }
}
