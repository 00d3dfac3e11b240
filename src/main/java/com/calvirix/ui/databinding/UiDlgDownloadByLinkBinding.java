/*
 * Holds the download-by-link dialog's link field and its three action views as final fields, and
 * offers the standard factories. Each inflate overload inflates ui_dlg_download_by_link through
 * the data binding library, which constructs the concrete subclass with the views. bind attaches a
 * binding to a tree that already exists. Factories that take no component use the default binding
 * component.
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
 * Typed holder for the views of ui_dlg_download_by_link: the download-by-link dialog (link field, paste, clear, OK).
 */
public abstract class UiDlgDownloadByLinkBinding extends ViewDataBinding {
    @NonNull
    public final EditText etLink;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvOk;

    /**
     * Arguments arrive in field-name order: etLink, tvClear, tvCopy, tvOk. Because the three
     * TextViews share a type, passing them in another order would compile and silently swap the
     * fields.
     */
    protected UiDlgDownloadByLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etLink, TextView tvClear, TextView tvCopy, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLink = etLink;
        this.tvClear = tvClear;
        this.tvCopy = tvCopy;
        this.tvOk = tvOk;
    }
    @NonNull
    public static UiDlgDownloadByLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UiDlgDownloadByLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UiDlgDownloadByLinkBinding>inflateInternal(inflater, R.layout.ui_dlg_download_by_link, root, attachToRoot, component);
    }
    @NonNull
    public static UiDlgDownloadByLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UiDlgDownloadByLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and never attaches, so the caller must add the returned root to a
        // window or view itself.
        return ViewDataBinding.<UiDlgDownloadByLinkBinding>inflateInternal(inflater, R.layout.ui_dlg_download_by_link, null, false, component);
    }
    public static UiDlgDownloadByLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UiDlgDownloadByLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the library returns, so a view from another layout would not
        // yield this type.
        return (UiDlgDownloadByLinkBinding)ViewDataBinding.bind(component, view, R.layout.ui_dlg_download_by_link);
    }
}
