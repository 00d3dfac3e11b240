/*
 * Typed view holder for the wallet screen, holding five text views and the WalletViewModel that
 * feeds the two counts. setModel is left to PayActivityWalletBindingImpl, which stores mModel,
 * marks it dirty and rebinds; getModel only reads the stored reference. inflate and bind both
 * resolve through R.layout.pay_activity_wallet.
 */
package com.calvirix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.pay.R;
import com.calvirix.pay.vm.WalletViewModel;

/**
 * Binding for pay_activity_wallet: the bought and the given coins of model.accountInfo, back, bill and btnPay.
 */
public abstract class PayActivityWalletBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView bill;
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvFreeCount;

    /**
     * Null until setModel is called; while it is null, the two counts bind to null.
     */
    @Nullable
    protected WalletViewModel mModel;

    protected PayActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, TextView bill, TextView btnPay, TextView tvCount, TextView tvFreeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bill = bill;
        this.btnPay = btnPay;
        this.tvCount = tvCount;
        this.tvFreeCount = tvFreeCount;
    }

    /**
     * Also reached through setVariable(BR.model, ...), which casts the value, so an object that is
     * not a WalletViewModel throws ClassCastException.
     */
    public abstract void setModel(@Nullable WalletViewModel model);

    @Nullable
    public WalletViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static PayActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null; it is only forwarded.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only supplies layout params unless attachToRoot is true, in which case the inflated
        // view is added to it.
        return ViewDataBinding.<PayActivityWalletBinding>inflateInternal(inflater, R.layout.pay_activity_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static PayActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PayActivityWalletBinding>inflateInternal(inflater, R.layout.pay_activity_wallet, null, false, component);
    }
    public static PayActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must carry the tag layout/pay_activity_wallet_0, or
        // DataBinderMapperImpl.getDataBinder throws.
        return (PayActivityWalletBinding)ViewDataBinding.bind(component, view, R.layout.pay_activity_wallet);
    }
}
