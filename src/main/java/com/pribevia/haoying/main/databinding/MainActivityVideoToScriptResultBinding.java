/*
 * Declares typed references to the video-to-script result layout: a video preview surface,
 * playback controls (seek bar, current and total time, play/pause), a RecyclerView list, and a
 * bottom bar with a copy button, plus the included title bar binding. The inflate and bind
 * overloads all end in inflateInternal or the base bind with layout
 * main_activity_video_to_script_result. Overloads without a component use DataBindingUtil's
 * default. The fields are final and filled once by the protected constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.R;
import com.meicam.sdk.NvsLiveWindow;
import com.noober.background.view.BLTextView;

public abstract class MainActivityVideoToScriptResultBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView curTime;

    @NonNull
    public final RecyclerView list;

    /**
     * The video preview surface; its type comes from a separate video SDK package.
     */
    @NonNull
    public final NvsLiveWindow liveWindow;

    @NonNull
    public final ImageView playOrPause;

    @NonNull
    public final SeekBar playSeekbar;

    /**
     * A child binding for the included title bar; its views are reached through its own fields.
     */
    @NonNull
    public final MainLayoutTitlebarBinding titlebar;

    @NonNull
    public final TextView totalTime;

    @NonNull
    public final BLTextView tvCopy;

    /**
     * Arguments must follow this order. curTime and totalTime are both TextViews, so swapping them
     * compiles but shows the times in the wrong places.
     */
    protected MainActivityVideoToScriptResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomLayout, TextView curTime, RecyclerView list,
        NvsLiveWindow liveWindow, ImageView playOrPause, SeekBar playSeekbar,
        MainLayoutTitlebarBinding titlebar, TextView totalTime, BLTextView tvCopy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.curTime = curTime;
        this.list = list;
        this.liveWindow = liveWindow;
        this.playOrPause = playOrPause;
        this.playSeekbar = playSeekbar;
        this.titlebar = titlebar;
        this.totalTime = totalTime;
        this.tvCopy = tvCopy;
    }

    @NonNull
    public static MainActivityVideoToScriptResultBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityVideoToScriptResultBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainActivityVideoToScriptResultBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates layout main_activity_video_to_script_result and returns its
        // binding.
        return ViewDataBinding.<MainActivityVideoToScriptResultBinding>inflateInternal(inflater, R.layout.main_activity_video_to_script_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MainActivityVideoToScriptResultBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainActivityVideoToScriptResultBinding>inflateInternal(inflater, R.layout.main_activity_video_to_script_result, null, false, component);
    }

    public static MainActivityVideoToScriptResultBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityVideoToScriptResultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind looks up the binding by layout id, and the result is cast to this type.
        return (MainActivityVideoToScriptResultBinding)bind(component, view, R.layout.main_activity_video_to_script_result);
    }
}
