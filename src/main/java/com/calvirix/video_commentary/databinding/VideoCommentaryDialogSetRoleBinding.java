/*
 * Declares the typed face of the set-role dialog layout: two public view fields, an add-role text
 * and a list, filled once by the constructor. Static factories inflate the layout or attach an
 * existing view. There are no variables, so callers fill the views directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.video_commentary.R;

/**
 * Binding for video_commentary_dialog_set_role: the role names (list) and the add button.
 */
public abstract class VideoCommentaryDialogSetRoleBinding extends ViewDataBinding {
    @NonNull
    public final TextView addNewRole;
    @NonNull
    public final RecyclerView list;

    /**
     * Only stores the views the subclass looked up; _localFieldCount is passed to the base
     * unchanged.
     */
    protected VideoCommentaryDialogSetRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addNewRole, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewRole = addNewRole;
        this.list = list;
    }

    @NonNull
    public static VideoCommentaryDialogSetRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the four-argument overload below
        // does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDialogSetRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.video_commentary_dialog_set_role under root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<VideoCommentaryDialogSetRoleBinding>inflateInternal(inflater, R.layout.video_commentary_dialog_set_role, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryDialogSetRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDialogSetRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<VideoCommentaryDialogSetRoleBinding>inflateInternal(inflater, R.layout.video_commentary_dialog_set_role, null, false, component);
    }
    public static VideoCommentaryDialogSetRoleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryDialogSetRoleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (VideoCommentaryDialogSetRoleBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_dialog_set_role);
    }
}
