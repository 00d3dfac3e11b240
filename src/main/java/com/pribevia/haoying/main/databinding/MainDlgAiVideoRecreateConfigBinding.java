/*
 * Data-binding base for the video recreate config layout, exposing its section containers,
 * subtitle switches, seek bar, list, tab strip and confirm button, plus one bindable
 * AIRecreateVideoModel variable. Inflate and bind overloads all resolve against
 * main_dlg_ai_video_recreate_config, using DataBindingUtil's default component when none is given.
 * The model is held here but set through the abstract setVm. The subclass implements setVm so that
 * it flags the model dirty and schedules a rebind. That rebind reads the model's LiveData into the
 * switches and section visibility.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.AIRecreateVideoModel;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLTextView;
import com.xw.repo.BubbleSeekBar;

public abstract class MainDlgAiVideoRecreateConfigBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRemoveMode;

    @NonNull
    public final LinearLayout llSettingSubtitle;

    @NonNull
    public final LinearLayout llSettingSubtitlePosition;

    @NonNull
    public final LinearLayout llVideoSize;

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
    public final BLTextView tvConfirm;

    /**
     * Holds the model last passed to setVm and stays null until that call.
     */
    @Bindable
    protected AIRecreateVideoModel mVm;

    /**
     * The views arrive already located by the subclass; _localFieldCount tells the base class how
     * many observed fields, here LiveData, it must track.
     */
    protected MainDlgAiVideoRecreateConfigBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llRemoveMode, LinearLayout llSettingSubtitle,
            LinearLayout llSettingSubtitlePosition, LinearLayout llVideoSize,
            RecyclerView rvDeduplication, BubbleSeekBar seekProgress, Switch switchAddSubtitle,
            Switch switchRemoveSubtitle, Switch switchSubtitleBg, TabLayout tab,
            BLTextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRemoveMode = llRemoveMode;
        this.llSettingSubtitle = llSettingSubtitle;
        this.llSettingSubtitlePosition = llSettingSubtitlePosition;
        this.llVideoSize = llVideoSize;
        this.rvDeduplication = rvDeduplication;
        this.seekProgress = seekProgress;
        this.switchAddSubtitle = switchAddSubtitle;
        this.switchRemoveSubtitle = switchRemoveSubtitle;
        this.switchSubtitleBg = switchSubtitleBg;
        this.tab = tab;
        this.tvConfirm = tvConfirm;
    }

    /**
     * The subclass implementation marks the binding dirty and requests a rebind, so views are
     * refreshed by a later executeBindings pass rather than within this call.
     */
    public abstract void setVm(@Nullable AIRecreateVideoModel vm);

    @Nullable
    public AIRecreateVideoModel getVm() {
        return mVm;
    }

    @NonNull
    public static MainDlgAiVideoRecreateConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainDlgAiVideoRecreateConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the root comes back unattached and its XML layout params
        // are not applied, so the caller must place it.
        return ViewDataBinding.<MainDlgAiVideoRecreateConfigBinding>inflateInternal(inflater, R.layout.main_dlg_ai_video_recreate_config, null, false, component);
    }

    @NonNull
    public static MainDlgAiVideoRecreateConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainDlgAiVideoRecreateConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainDlgAiVideoRecreateConfigBinding>inflateInternal(inflater, R.layout.main_dlg_ai_video_recreate_config, root, attachToRoot, component);
    }

    public static MainDlgAiVideoRecreateConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainDlgAiVideoRecreateConfigBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (MainDlgAiVideoRecreateConfigBinding)bind(component, view, R.layout.main_dlg_ai_video_recreate_config);
    }
}
