/*
 * Declares the typed face of the config dialog layout. It holds eight public views: three
 * switches, a tab layout, a BubbleSeekBar, a list, a linear layout and a confirm text. It also has
 * one nullable view-model variable whose setter a subclass supplies, and static factories that
 * inflate the layout or attach an existing view. The views are set once in the constructor and
 * never reassigned.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.video_commentary.R;
import com.calvirix.video_commentary.vm.CommentaryConfigViewModel;
import com.google.android.material.tabs.TabLayout;
import com.xw.repo.BubbleSeekBar;

/**
 * Binding for video_commentary_dlg_config: three tabs (subtitles, de-duplication modes, resolution);
 * the part of the tab vm.configTabId names shows, and the switches show the view model's choices.
 */
public abstract class VideoCommentaryDlgConfigBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llSettingSubtitlePosition;
    @NonNull
    public final RecyclerView rvDeduplication;
    @NonNull
    public final BubbleSeekBar seekProgress;
    @NonNull
    public final Switch switchAddSubtitle;
    @NonNull
    public final Switch switchRemoveSubtitle;
    @NonNull
    public final Switch switchSubtitleBg;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Holds whatever the subclass's setVm stores; getVm returns it, or null before any set.
     */
    @Nullable
    protected CommentaryConfigViewModel mVm;

    /**
     * The views arrive in alphabetical order of their field names, so a subclass must pass its
     * slots in that order and not in layout order.
     */
    protected VideoCommentaryDlgConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llSettingSubtitlePosition, RecyclerView rvDeduplication, BubbleSeekBar seekProgress,
        Switch switchAddSubtitle, Switch switchRemoveSubtitle, Switch switchSubtitleBg, TabLayout tab, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSettingSubtitlePosition = llSettingSubtitlePosition;
        this.rvDeduplication = rvDeduplication;
        this.seekProgress = seekProgress;
        this.switchAddSubtitle = switchAddSubtitle;
        this.switchRemoveSubtitle = switchRemoveSubtitle;
        this.switchSubtitleBg = switchSubtitleBg;
        this.tab = tab;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Abstract: the subclass decides how a new view model reaches the views; this class only
     * declares the field that holds it.
     */
    public abstract void setVm(@Nullable CommentaryConfigViewModel vm);

    @Nullable
    public CommentaryConfigViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static VideoCommentaryDlgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDlgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.video_commentary_dlg_config under root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<VideoCommentaryDlgConfigBinding>inflateInternal(inflater, R.layout.video_commentary_dlg_config, root, attachToRoot, component);
    }
    @NonNull
    public static VideoCommentaryDlgConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation for the overload without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryDlgConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, for callers that attach the root view
        // themselves.
        return ViewDataBinding.<VideoCommentaryDlgConfigBinding>inflateInternal(inflater, R.layout.video_commentary_dlg_config, null, false, component);
    }
    public static VideoCommentaryDlgConfigBinding bind(@NonNull View view) {
        // Attaches a binding to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryDlgConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (VideoCommentaryDlgConfigBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_dlg_config);
    }
}
