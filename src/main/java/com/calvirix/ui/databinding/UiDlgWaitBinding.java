/*
 * Exposes the wait dialog's loading picture, hint text and progress text as final fields, and
 * provides the standard ways to create the binding. inflate builds ui_dlg_wait with the data
 * binding library, which makes the concrete subclass and passes it the views. bind does the same
 * for a tree that is already inflated. The overloads without a component forward the default
 * binding component.
 */
package com.calvirix.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.ui.R;

/**
 * Typed holder for the views of ui_dlg_wait: the wait dialog (loading picture, hint, progress).
 */
public abstract class UiDlgWaitBinding extends ViewDataBinding {
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final TextView progress;

    /**
     * hint and progress are both TextViews, so passing one in the other's place compiles and swaps
     * the two fields. The implementation passes slot 2, then slot 3.
     */
    protected UiDlgWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView hint, ImageView ivLoading, TextView progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint = hint;
        this.ivLoading = ivLoading;
        this.progress = progress;
    }
    @NonNull
    public static UiDlgWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UiDlgWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UiDlgWaitBinding>inflateInternal(inflater, R.layout.ui_dlg_wait, root, attachToRoot, component);
    }
    @NonNull
    public static UiDlgWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UiDlgWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the tree unattached.
        return ViewDataBinding.<UiDlgWaitBinding>inflateInternal(inflater, R.layout.ui_dlg_wait, null, false, component);
    }
    public static UiDlgWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UiDlgWaitBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from ui_dlg_wait.
        return (UiDlgWaitBinding)ViewDataBinding.bind(component, view, R.layout.ui_dlg_wait);
    }
}
