/*
 * Exposes the four id-bearing views of common_tip_dialog as final fields and offers inflate and
 * bind entry points. The layout has no variables, so the subclass only maps the views and has
 * nothing to rebind.
 */
package com.calvirix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.common.R;

/**
 * Typed holder for the views of common_tip_dialog (title, close icon, rule text, button).
 */
public abstract class CommonTipDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final TextView btnClose2;
    @NonNull
    public final TextView ruleContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is 0 because nothing is observed here. The subclass passes the views from
     * its mapped slots, so the arguments must follow this parameter order, not the order of the
     * views in the layout.
     */
    protected CommonTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnClose, TextView btnClose2, TextView ruleContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnClose2 = btnClose2;
        this.ruleContent = ruleContent;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component set through DataBindingUtil, if there is one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonTipDialogBinding>inflateInternal(inflater, R.layout.common_tip_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller adds the returned root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommonTipDialogBinding>inflateInternal(inflater, R.layout.common_tip_dialog, null, false, component);
    }
    /**
     * Wraps a view already inflated from common_tip_dialog. The root of another layout will not
     * cast to this type.
     */
    public static CommonTipDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonTipDialogBinding)ViewDataBinding.bind(component, view, R.layout.common_tip_dialog);
    }
}
