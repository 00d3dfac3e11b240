/*
 * Gives typed access to the change-text dialog's views and the usual ways to create that access.
 * The inflate overloads build ui_dlg_change_text through the data binding library, which creates
 * the concrete binding and passes it the views. bind wraps a tree already inflated from that
 * layout. Overloads without a component argument forward the default binding component.
 */
package com.calvirix.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.ui.R;

/**
 * Typed holder for the views of ui_dlg_change_text: the change-text dialog (title, text field, cancel and confirm).
 */
public abstract class UiDlgChangeTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView title;

    /**
     * The implementation passes views in this parameter order (cancel, confirm, content, title),
     * which differs from their slot order. Swapping two of the TextView arguments would put a view
     * in the wrong field without any error.
     */
    protected UiDlgChangeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, TextView confirm, EditText content, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }
    @NonNull
    public static UiDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UiDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends its layout params and the inflated tree comes
        // back unattached.
        return ViewDataBinding.<UiDlgChangeTextBinding>inflateInternal(inflater, R.layout.ui_dlg_change_text, root, attachToRoot, component);
    }
    @NonNull
    public static UiDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UiDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UiDlgChangeTextBinding>inflateInternal(inflater, R.layout.ui_dlg_change_text, null, false, component);
    }
    public static UiDlgChangeTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UiDlgChangeTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from ui_dlg_change_text.
        return (UiDlgChangeTextBinding)ViewDataBinding.bind(component, view, R.layout.ui_dlg_change_text);
    }
}
