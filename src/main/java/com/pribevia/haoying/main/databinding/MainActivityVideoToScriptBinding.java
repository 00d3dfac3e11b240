/*
 * Declares typed references to the video-to-script screen's views, plus static factories that
 * inflate or bind layout main_activity_video_to_script. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind with that layout id. Overloads without a
 * component pass DataBindingUtil's default component. The fields are final and set once by the
 * protected constructor, which a concrete subclass calls with the views it found in the tree.
 */
package com.pribevia.haoying.main.databinding;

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

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class MainActivityVideoToScriptBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivVideoThumb;

    @NonNull
    public final BLLinearLayout llError;

    @NonNull
    public final BLLinearLayout llImportCard;

    @NonNull
    public final LinearLayout llVideoSelected;

    /**
     * A child binding for the included title bar layout, not a View. Reach its views through its
     * own fields.
     */
    @NonNull
    public final MainLayoutTitlebarBinding titlebar;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final BLTextView tvLinkExtract;

    @NonNull
    public final BLTextView tvLocalUpload;

    @NonNull
    public final BLTextView tvNext;

    @NonNull
    public final TextView tvSection;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final TextView tvVideoName;

    /**
     * Callers must pass views in exactly this parameter order. Several parameters share a type
     * (six TextViews), so a swapped argument still compiles and binds the wrong view.
     */
    protected MainActivityVideoToScriptBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivVideoThumb, BLLinearLayout llError,
        BLLinearLayout llImportCard, LinearLayout llVideoSelected,
        MainLayoutTitlebarBinding titlebar, TextView tvError, BLTextView tvLinkExtract,
        BLTextView tvLocalUpload, BLTextView tvNext, TextView tvSection, TextView tvTitle,
        TextView tvVideoDuration, TextView tvVideoName) {
        // _localFieldCount sizes the base class's table of observed child fields and objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoThumb = ivVideoThumb;
        this.llError = llError;
        this.llImportCard = llImportCard;
        this.llVideoSelected = llVideoSelected;
        this.titlebar = titlebar;
        this.tvError = tvError;
        this.tvLinkExtract = tvLinkExtract;
        this.tvLocalUpload = tvLocalUpload;
        this.tvNext = tvNext;
        this.tvSection = tvSection;
        this.tvTitle = tvTitle;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoName = tvVideoName;
    }

    @NonNull
    public static MainActivityVideoToScriptBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload with no parent and attach false, so the returned
        // root has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityVideoToScriptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root supplies only
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActivityVideoToScriptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout main_activity_video_to_script and returns the binding
        // created for its root.
        return ViewDataBinding.<MainActivityVideoToScriptBinding>inflateInternal(inflater, R.layout.main_activity_video_to_script, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MainActivityVideoToScriptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MainActivityVideoToScriptBinding>inflateInternal(inflater, R.layout.main_activity_video_to_script, null, false, component);
    }

    /**
     * For a view already inflated from this layout; no new views are created.
     */
    public static MainActivityVideoToScriptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityVideoToScriptBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id, and the result is cast to this
        // type.
        return (MainActivityVideoToScriptBinding)bind(component, view, R.layout.main_activity_video_to_script);
    }
}
