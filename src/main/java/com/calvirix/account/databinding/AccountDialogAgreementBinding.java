/*
 * Declares the typed view holder for the account_dialog_agreement layout: a title, a content text
 * and two buttons, exposed as public fields set once by the constructor. The static inflate and
 * bind methods pass that layout id to ViewDataBinding, which returns the concrete binding. The
 * layout declares no variables, so the fields are all callers use.
 */
package com.calvirix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;
import com.noober.background.view.BLTextView;

public abstract class AccountDialogAgreementBinding extends ViewDataBinding {
    @NonNull
    public final BLTextView tvAgree;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final BLTextView tvDeny;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * _localFieldCount comes from the subclass. AccountDialogAgreementBindingImpl passes 0, so
     * nothing is observed.
     */
    protected AccountDialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BLTextView tvAgree, AppCompatTextView tvContent, BLTextView tvDeny
        , AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDeny = tvDeny;
        this.tvTitle = tvTitle;
    }
    /**
     * Uses the default binding component. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static AccountDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and casts the returned binding to this type.
        return ViewDataBinding.<AccountDialogAgreementBinding>inflateInternal(inflater, R.layout.account_dialog_agreement, root, attachToRoot, component);
    }
    /**
     * Inflates detached, without a parent, so root layout params are not resolved against a
     * container.
     */
    @NonNull
    public static AccountDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AccountDialogAgreementBinding>inflateInternal(inflater, R.layout.account_dialog_agreement, null, false, component);
    }
    public static AccountDialogAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from account_dialog_agreement instead of inflating a new one.
     */
    @Deprecated
    public static AccountDialogAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccountDialogAgreementBinding)ViewDataBinding.bind(component, view, R.layout.account_dialog_agreement);
    }
}
