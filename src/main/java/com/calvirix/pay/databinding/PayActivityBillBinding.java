/*
 * Typed view holder for the bill screen layout, plus the static ways to obtain it. inflate builds
 * the view tree and its binding together, while bind wraps a view tree that already exists. All
 * paths go through ViewDataBinding with R.layout.pay_activity_bill, and the concrete object is a
 * PayActivityBillBindingImpl, which fills the four view fields through this constructor. It has no
 * binding variables.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.calvirix.pay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for pay_activity_bill: back, and the bill list (rv) inside its pull-to-refresh (refresh) and status layout (msLayout).
 */
public abstract class PayActivityBillBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once by the constructor from the subclass's mapped
     * views.
     */
    @NonNull
    public final TextView back;
    @NonNull
    public final MultipleStatusLayout msLayout;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rv;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the bill subclass
     * passes 0.
     */
    protected PayActivityBillBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, MultipleStatusLayout msLayout, SmartRefreshLayout refresh, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.msLayout = msLayout;
        this.refresh = refresh;
        this.rv = rv;
    }

    @NonNull
    public static PayActivityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set by DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayActivityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the returned view is not
        // added to it.
        return ViewDataBinding.<PayActivityBillBinding>inflateInternal(inflater, R.layout.pay_activity_bill, root, attachToRoot, component);
    }
    @NonNull
    public static PayActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayActivityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PayActivityBillBinding>inflateInternal(inflater, R.layout.pay_activity_bill, null, false, component);
    }
    public static PayActivityBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayActivityBillBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through DataBinderMapperImpl.getDataBinder, so the view must carry the tag
        // layout/pay_activity_bill_0 or it throws.
        return (PayActivityBillBinding)ViewDataBinding.bind(component, view, R.layout.pay_activity_bill);
    }
}
