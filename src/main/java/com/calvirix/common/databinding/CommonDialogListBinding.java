/*
 * Exposes the list dialog layout's two option views and its cancel view as final typed fields. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which inflate or bind the layout. The concrete subclass passes the views
 * to the protected constructor.
 */
package com.calvirix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.common.R;

/**
 * Typed holder for the views of common_dialog_list (two options and cancel).
 */
public abstract class CommonDialogListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOption1;
    @NonNull
    public final TextView tvOption2;

    /**
     * All three parameters are TextViews, so a wrong argument order would compile and silently
     * swap the cancel and option views.
     */
    protected CommonDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCancel, TextView tvOption1, TextView tvOption2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
    }
    @NonNull
    public static CommonDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the inflated root.
        return ViewDataBinding.<CommonDialogListBinding>inflateInternal(inflater, R.layout.common_dialog_list, root, attachToRoot, component);
    }
    @NonNull
    public static CommonDialogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonDialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is unattached and has no parent-derived
        // layout params.
        return ViewDataBinding.<CommonDialogListBinding>inflateInternal(inflater, R.layout.common_dialog_list, null, false, component);
    }
    public static CommonDialogListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonDialogListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of common_dialog_list for the cast to this type to hold.
        return (CommonDialogListBinding)ViewDataBinding.bind(component, view, R.layout.common_dialog_list);
    }
}
