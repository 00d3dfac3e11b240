/*
 * Exposes the loading dialog layout's image view and message view as final typed fields. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that inflate or bind the layout. The concrete subclass hands the views to the
 * protected constructor.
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
 * Typed holder for the views of common_dialog_pro (loading image and message).
 */
public abstract class CommonDialogProBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGif;
    @NonNull
    public final TextView tvContent;

    /**
     * The subclass passes the image view first and the text view second, matching slots 1 and 2.
     */
    protected CommonDialogProBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivGif, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGif = ivGif;
        this.tvContent = tvContent;
    }
    @NonNull
    public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<CommonDialogProBinding>inflateInternal(inflater, R.layout.common_dialog_pro, root, attachToRoot, component);
    }
    @NonNull
    public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller attaches the returned root itself.
        return ViewDataBinding.<CommonDialogProBinding>inflateInternal(inflater, R.layout.common_dialog_pro, null, false, component);
    }
    public static CommonDialogProBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonDialogProBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of common_dialog_pro for the cast to this type to hold.
        return (CommonDialogProBinding)ViewDataBinding.bind(component, view, R.layout.common_dialog_pro);
    }
}
