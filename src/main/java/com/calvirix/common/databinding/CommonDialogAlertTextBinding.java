/*
 * Exposes the alert dialog layout's message, cancel and confirm text views as final typed fields.
 * Each short inflate or bind overload fills in DataBindingUtil.getDefaultComponent() and delegates
 * to the matching deprecated overload that takes an explicit component, which does the inflating
 * or binding. The concrete subclass passes the views to the protected constructor.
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
 * Typed holder for the views of common_dialog_alert_text (message, cancel, confirm).
 */
public abstract class CommonDialogAlertTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvMsg;

    /**
     * The parameters are in alphabetical order, not layout order, so the subclass reorders its
     * slots to match.
     */
    protected CommonDialogAlertTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCancel, TextView tvConfirm, TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMsg = tvMsg;
    }
    @NonNull
    public static CommonDialogAlertTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonDialogAlertTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must attach the
        // returned root.
        return ViewDataBinding.<CommonDialogAlertTextBinding>inflateInternal(inflater, R.layout.common_dialog_alert_text, root, attachToRoot, component);
    }
    @NonNull
    public static CommonDialogAlertTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonDialogAlertTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the root gets no layout params from a parent and comes back
        // unattached.
        return ViewDataBinding.<CommonDialogAlertTextBinding>inflateInternal(inflater, R.layout.common_dialog_alert_text, null, false, component);
    }
    public static CommonDialogAlertTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonDialogAlertTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of common_dialog_alert_text for the cast to this type to hold.
        return (CommonDialogAlertTextBinding)ViewDataBinding.bind(component, view, R.layout.common_dialog_alert_text);
    }
}
