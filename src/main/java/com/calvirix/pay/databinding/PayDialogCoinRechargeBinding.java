/*
 * Typed view holder for the coin recharge dialog, with its four id views and a
 * CoinRechargeViewModel held as mVm. The concrete PayDialogCoinRechargeBindingImpl supplies the
 * views and implements setVm. inflate and bind obtain it through
 * R.layout.pay_dialog_coin_recharge, and getVm returns whatever setVm last stored.
 */
package com.calvirix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.pay.R;
import com.calvirix.pay.vm.CoinRechargeViewModel;

/**
 * Binding for pay_dialog_coin_recharge: the coin products (rvCoinProduct), the rules link (llRule), btnPay and ivClose.
 */
public abstract class PayDialogCoinRechargeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnPay;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llRule;
    @NonNull
    public final RecyclerView rvCoinProduct;

    /**
     * Null until setVm is called; getVm returns it unchanged.
     */
    @Nullable
    protected CoinRechargeViewModel mVm;

    /**
     * Receives the views in the parameter order btnPay, ivClose, llRule, rvCoinProduct, which
     * differs from their mapping slots 4, 1, 3, 2 in the subclass.
     */
    protected PayDialogCoinRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnPay, ImageView ivClose, LinearLayout llRule, RecyclerView rvCoinProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.ivClose = ivClose;
        this.llRule = llRule;
        this.rvCoinProduct = rvCoinProduct;
    }

    /**
     * Also reached by setVariable(BR.vm, ...) in the subclass.
     */
    public abstract void setVm(@Nullable CoinRechargeViewModel vm);

    @Nullable
    public CoinRechargeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PayDialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null and is passed on as it is.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayDialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params, and the dialog content is not
        // added to it.
        return ViewDataBinding.<PayDialogCoinRechargeBinding>inflateInternal(inflater, R.layout.pay_dialog_coin_recharge, root, attachToRoot, component);
    }
    @NonNull
    public static PayDialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayDialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout params of the root element are not applied.
        return ViewDataBinding.<PayDialogCoinRechargeBinding>inflateInternal(inflater, R.layout.pay_dialog_coin_recharge, null, false, component);
    }
    public static PayDialogCoinRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayDialogCoinRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws through DataBinderMapperImpl when the view's tag is missing or is not
        // layout/pay_dialog_coin_recharge_0.
        return (PayDialogCoinRechargeBinding)ViewDataBinding.bind(component, view, R.layout.pay_dialog_coin_recharge);
    }
}
