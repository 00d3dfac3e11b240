/*
 * Declares the typed face of the change-text dialog layout: a title, an editable content field and
 * cancel and confirm texts, stored once as public fields. Static factories inflate the layout or
 * attach an existing view. No variables are declared, so callers read and write these views
 * directly.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.R;

/**
 * Binding for video_commentary_dlg_change_text: title, the text field and its two buttons.
 */
public abstract class VideoCommentaryDlgChangeTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final EditText content;
    @NonNull
    public final TextView title;

    /**
     * The views arrive in the order cancel, confirm, content, title, which is the order the
     * subclass passes its slots 1 to 4.
     */
    protected VideoCommentaryDlgChangeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView confirm, EditText content, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }

    @NonNull
    public static VideoCommentaryDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.video_commentary_dlg_change_text under root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<VideoCommentaryDlgChangeTextBinding>inflateInternal(inflater, R.layout.video_commentary_dlg_change_text, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation for the overload without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDlgChangeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<VideoCommentaryDlgChangeTextBinding>inflateInternal(inflater, R.layout.video_commentary_dlg_change_text, null, false, component);
    }
    public static VideoCommentaryDlgChangeTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryDlgChangeTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (VideoCommentaryDlgChangeTextBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_dlg_change_text);
    }
}
