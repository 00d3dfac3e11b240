/*
 * Abstract base for the bill row binding. It holds the bound BillItem and offers the static entry
 * points that inflate or bind the pay_item_bill layout and return the concrete binding. Each
 * overload without a component passes DataBindingUtil's default component on.
 */
package com.calvirix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.pay.R;
import com.calvirix.pay.bean.BillItem;

/**
 * Binding for pay_item_bill: one coin record (item) shows its note, time and amount.
 */
public abstract class PayItemBillBinding extends ViewDataBinding {

    /**
     * Written only by the concrete setItem; getItem returns whatever was last set, null included.
     */
    @Nullable
    protected BillItem mItem;

    protected PayItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable BillItem item);

    @Nullable
    public BillItem getItem() {
        return mItem;
    }

    @NonNull
    public static PayItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters, and the inflated row is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PayItemBillBinding>inflateInternal(inflater, R.layout.pay_item_bill, root, attachToRoot, component);
    }
    @NonNull
    public static PayItemBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and the caller must add the returned
        // root itself.
        return ViewDataBinding.<PayItemBillBinding>inflateInternal(inflater, R.layout.pay_item_bill, null, false, component);
    }
    public static PayItemBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayItemBillBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated pay_item_bill; a view bound to another layout
        // yields another binding class and this cast throws.
        return (PayItemBillBinding)ViewDataBinding.bind(component, view, R.layout.pay_item_bill);
    }
}
