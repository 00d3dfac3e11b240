/*
 * Abstract base for the coin product row. It holds the product being shown and the recharge view
 * model whose current product decides whether the row is selected. It also provides the static
 * inflate and bind entry points for pay_item_coin_product. Both variables are set through abstract
 * setters; the getters only return the last stored values.
 */
package com.calvirix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.common.provider.pay.CoinProductListBean;
import com.calvirix.pay.R;
import com.calvirix.pay.vm.CoinRechargeViewModel;

/**
 * Binding for pay_item_coin_product: a coin product (item), selected while it is vm.curProduct.
 */
public abstract class PayItemCoinProductBinding extends ViewDataBinding {

    /**
     * Null is allowed; the row then shows no product text and is never selected.
     */
    @Nullable
    protected CoinProductListBean mItem;

    /**
     * The row is selected only when vm's current product is this exact item object, compared by
     * identity.
     */
    @Nullable
    protected CoinRechargeViewModel mVm;

    protected PayItemCoinProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable CoinProductListBean item);

    @Nullable
    public CoinProductListBean getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable CoinRechargeViewModel vm);

    @Nullable
    public CoinRechargeViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PayItemCoinProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemCoinProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters; the inflated row is added to root only when
        // attachToRoot is true.
        return ViewDataBinding.<PayItemCoinProductBinding>inflateInternal(inflater, R.layout.pay_item_coin_product, root, attachToRoot, component);
    }
    @NonNull
    public static PayItemCoinProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemCoinProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PayItemCoinProductBinding>inflateInternal(inflater, R.layout.pay_item_coin_product, null, false, component);
    }
    public static PayItemCoinProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayItemCoinProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated pay_item_coin_product, otherwise the returned
        // binding is of another class and this cast throws.
        return (PayItemCoinProductBinding)ViewDataBinding.bind(component, view, R.layout.pay_item_coin_product);
    }
}
