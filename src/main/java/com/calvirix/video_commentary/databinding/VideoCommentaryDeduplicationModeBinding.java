/*
 * Declares the typed face of a de-duplication mode row. The switch is a public field, and there
 * are two nullable variables, the mode bean and the config view model, with abstract setters and
 * plain getters. Static factories inflate this layout or attach an existing view. A subclass
 * decides when the values reach the views.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean;
import com.calvirix.video_commentary.R;
import com.calvirix.video_commentary.vm.CommentaryConfigViewModel;

/**
 * Binding for video_commentary_deduplication_mode: one de-duplication mode (bean) with its title and
 * a switch that is on while the view model's deduplicationModeId is the mode's id.
 */
public abstract class VideoCommentaryDeduplicationModeBinding extends ViewDataBinding {
    @NonNull
    public final Switch swSelected;

    @Nullable
    protected RemoveDuplicatesFunListBean mBean;
    @Nullable
    protected CommentaryConfigViewModel mVm;

    /**
     * The switch is the only view exposed; the layout's other views are reached only through the
     * subclass.
     */
    protected VideoCommentaryDeduplicationModeBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch swSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swSelected = swSelected;
    }

    /**
     * In the subclass below, the bean is stored and flagged dirty, and the title and the switch
     * change on the next rebind.
     */
    public abstract void setBean(@Nullable RemoveDuplicatesFunListBean bean);

    @Nullable
    public RemoveDuplicatesFunListBean getBean() {
        // Returns the value last passed to setBean, or null.
        return mBean;
    }

    /**
     * In the subclass below, a new view model makes the next rebind observe its
     * deduplicationModeId, so later changes to that LiveData re-evaluate the switch.
     */
    public abstract void setVm(@Nullable CommentaryConfigViewModel vm);

    @Nullable
    public CommentaryConfigViewModel getVm() {
        // Returns the value last passed to setVm, or null.
        return mVm;
    }

    @NonNull
    public static VideoCommentaryDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.video_commentary_deduplication_mode under root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<VideoCommentaryDeduplicationModeBinding>inflateInternal(inflater, R.layout.video_commentary_deduplication_mode, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDeduplicationModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<VideoCommentaryDeduplicationModeBinding>inflateInternal(inflater, R.layout.video_commentary_deduplication_mode, null, false, component);
    }
    public static VideoCommentaryDeduplicationModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryDeduplicationModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (VideoCommentaryDeduplicationModeBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_deduplication_mode);
    }
}
