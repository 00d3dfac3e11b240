/*
 * Declares the typed view holder for the account_coin_not_enough layout: six public view fields,
 * set once by the constructor. Static inflate and bind entry points route through ViewDataBinding
 * with that layout id, which returns the concrete binding for it. The layout declares no
 * variables, so callers only use the view fields.
 */
package com.calvirix.account.databinding;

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

import com.calvirix.account.R;

public abstract class AccountCoinNotEnoughBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final ImageView crown;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final LinearLayout topLayout;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     * AccountCoinNotEnoughBindingImpl passes 0.
     */
    protected AccountCoinNotEnoughBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close, TextView confirm, ImageView crown, TextView title1, TextView title2
        , LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.confirm = confirm;
        this.crown = crown;
        this.title1 = title1;
        this.title2 = title2;
        this.topLayout = topLayout;
    }
    /**
     * Uses the default binding component. With attachToRoot true, the inflated view is added to
     * root.
     */
    @NonNull
    public static AccountCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding associated with it,
        // cast to this type.
        return ViewDataBinding.<AccountCoinNotEnoughBinding>inflateInternal(inflater, R.layout.account_coin_not_enough, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root element's layout params are not
     * resolved against a container.
     */
    @NonNull
    public static AccountCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AccountCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AccountCoinNotEnoughBinding>inflateInternal(inflater, R.layout.account_coin_not_enough, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static AccountCoinNotEnoughBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountCoinNotEnoughBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccountCoinNotEnoughBinding)ViewDataBinding.bind(component, view, R.layout.account_coin_not_enough);
    }
}
