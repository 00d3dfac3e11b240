/*
 * Abstract base for the rules layout. It exposes the two close views so callers can attach
 * listeners, and it provides the static inflate and bind entry points for pay_rule. The layout
 * binds no variables, so the binding only holds view references.
 */
package com.calvirix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.pay.R;

/**
 * Binding for pay_rule: the coin rules with two close buttons.
 */
public abstract class PayRuleBinding extends ViewDataBinding {
    /**
     * Image close control, stored from the view the concrete binding found under R.id.btnClose.
     */
    @NonNull
    public final ImageView btnClose;
    /**
     * Text close control from R.id.btnClose2; its listener is set apart from btnClose's.
     */
    @NonNull
    public final TextView btnClose2;

    protected PayRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView btnClose2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnClose2 = btnClose2;
    }

    @NonNull
    public static PayRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters; the view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<PayRuleBinding>inflateInternal(inflater, R.layout.pay_rule, root, attachToRoot, component);
    }
    @NonNull
    public static PayRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PayRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PayRuleBinding>inflateInternal(inflater, R.layout.pay_rule, null, false, component);
    }
    public static PayRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PayRuleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated pay_rule, otherwise the returned binding is of
        // another class and this cast throws.
        return (PayRuleBinding)ViewDataBinding.bind(component, view, R.layout.pay_rule);
    }
}
