/*
 * Declares the typed view holder for the account_dialog_bind_phone layout: three public TextViews
 * set once by the constructor. The static inflate and bind entry points pass that layout id to
 * ViewDataBinding, which creates or finds the concrete binding and casts it to this type. Callers
 * use only the view fields because the layout declares no variables.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;

public abstract class AccountDialogBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TextView tvOk;
    /**
     * _localFieldCount is the number of observable fields the concrete subclass tracks.
     */
    protected AccountDialogBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDesc, TextView tvEnd, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvEnd = tvEnd;
        this.tvOk = tvOk;
    }
    /**
     * Uses the default binding component. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static AccountDialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountDialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AccountDialogBindPhoneBinding>inflateInternal(inflater, R.layout.account_dialog_bind_phone, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so root layout params are not resolved
     * against a container.
     */
    @NonNull
    public static AccountDialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountDialogBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AccountDialogBindPhoneBinding>inflateInternal(inflater, R.layout.account_dialog_bind_phone, null, false, component);
    }
    /**
     * Binds a view already inflated from account_dialog_bind_phone instead of inflating a new one.
     */
    public static AccountDialogBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountDialogBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccountDialogBindPhoneBinding)ViewDataBinding.bind(component, view, R.layout.account_dialog_bind_phone);
    }
}
