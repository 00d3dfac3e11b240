/*
 * Declares the binding type for the download-by-link layout and exposes its four id'd views as
 * final fields, which the subclass constructor fills. The static inflate and bind methods are the
 * entry points. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate R.layout.video_commentary_download_by_link or bind an
 * existing view through ViewDataBinding.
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
 * Binding for video_commentary_download_by_link: the link field with paste, clear and OK.
 */
public abstract class VideoCommentaryDownloadByLinkBinding extends ViewDataBinding {
    @NonNull
    public final EditText etLink;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvOk;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * fields are assigned in parameter order, so callers must pass the views in this order.
     */
    protected VideoCommentaryDownloadByLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etLink, TextView tvClear, TextView tvCopy, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etLink = etLink;
        this.tvClear = tvClear;
        this.tvCopy = tvCopy;
        this.tvOk = tvOk;
    }

    /**
     * As with LayoutInflater, a non-null root supplies layout params for the inflated view, and
     * attachToRoot decides whether the view is also added to that root.
     */
    @NonNull
    public static VideoCommentaryDownloadByLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDownloadByLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryDownloadByLinkBinding>inflateInternal(inflater, R.layout.video_commentary_download_by_link, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach, so the root view gets no parent layout params
     * until the caller adds it somewhere.
     */
    @NonNull
    public static VideoCommentaryDownloadByLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDownloadByLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryDownloadByLinkBinding>inflateInternal(inflater, R.layout.video_commentary_download_by_link, null, false, component);
    }
    /**
     * The view must be the root of a video_commentary_download_by_link layout, because binding
     * looks the view up by this layout id.
     */
    public static VideoCommentaryDownloadByLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryDownloadByLinkBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryDownloadByLinkBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_download_by_link);
    }
}
