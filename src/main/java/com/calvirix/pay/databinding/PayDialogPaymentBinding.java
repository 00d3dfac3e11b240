/*
 * Holds the payment dialog's six id views and the PaymentViewModel behind them. A concrete
 * subclass hands over the views once through the protected constructor and also implements setVm;
 * getVm returns the stored mVm. The static inflate and bind methods all use
 * R.layout.pay_dialog_payment, and the mapper builds PayDialogPaymentBindingImpl for views tagged
 * layout/pay_dialog_payment_0.
 */
package com.calvirix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.pay.R;
import com.calvirix.pay.vm.PaymentViewModel;

/**
 * Binding for pay_dialog_payment: the WeChat and Alipay rows (the one of vm.curPaymentType selected), the agreement links, btnPay and ivClose.
 */
public abstract class PayDialogPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAliPay;
    @NonNull
    public final ConstraintLayout clWeChatPay;
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvPrivacyAgreement;
    @NonNull
    public final TextView tvTermsOfUse;

    /**
     * Null until setVm is called.
     */
    @Nullable
    protected PaymentViewModel mVm;

    /**
     * Parameters arrive in the order the fields are declared; each is stored once and never
     * reassigned, because the fields are final.
     */
    protected PayDialogPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAliPay, ConstraintLayout clWeChatPay, TextView btnPay, ImageView ivClose, TextView tvPrivacyAgreement, TextView tvTermsOfUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAliPay = clAliPay;
        this.clWeChatPay = clWeChatPay;
        this.btnPay = btnPay;
        this.ivClose = ivClose;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvTermsOfUse = tvTermsOfUse;
    }

    public abstract void setVm(@Nullable PaymentViewModel vm);

    @Nullable
    public PaymentViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PayDialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayDialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates pay_dialog_payment; root is the parent for layout params and receives the view
        // only when attachToRoot is true.
        return ViewDataBinding.<PayDialogPaymentBinding>inflateInternal(inflater, R.layout.pay_dialog_payment, root, attachToRoot, component);
    }
    @NonNull
    public static PayDialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayDialogPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned unattached.
        return ViewDataBinding.<PayDialogPaymentBinding>inflateInternal(inflater, R.layout.pay_dialog_payment, null, false, component);
    }
    public static PayDialogPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayDialogPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // A view from another layout, or one without its layout tag, throws in
        // DataBinderMapperImpl.getDataBinder.
        return (PayDialogPaymentBinding)ViewDataBinding.bind(component, view, R.layout.pay_dialog_payment);
    }
}
