/*
 * Types the volume panel's binding, which exposes a confirm TextView, a BubbleSeekBar and a
 * TextView for the value. The inflate overloads create video_commentary_voice_volume, and bind
 * wraps an existing root of that layout. The overloads without a component pass DataBindingUtil's
 * default component. The fields are final and are filled once from the implementation's lookup.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.R;
import com.xw.repo.BubbleSeekBar;

/**
 * Binding for video_commentary_voice_volume: the volume bar (tvProgress), its value and the confirm button.
 */
public abstract class VideoCommentaryVoiceVolumeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvConfirm;
    /**
     * Despite the tv prefix, this field holds a BubbleSeekBar, not a TextView.
     */
    @NonNull
    public final BubbleSeekBar tvProgress;
    @NonNull
    public final TextView tvVolumeValue;

    /**
     * Parameters arrive in slot order 1 to 3 from the implementation, with a local field count of
     * 0.
     */
    protected VideoCommentaryVoiceVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvConfirm, BubbleSeekBar tvProgress, TextView tvVolumeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.tvProgress = tvProgress;
        this.tvVolumeValue = tvVolumeValue;
    }

    /**
     * root gives layout params, and it becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static VideoCommentaryVoiceVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryVoiceVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryVoiceVolumeBinding>inflateInternal(inflater, R.layout.video_commentary_voice_volume, root, attachToRoot, component);
    }
    /**
     * Null parent and no attaching, so the root LinearLayout gets no layout params until it is
     * placed.
     */
    @NonNull
    public static VideoCommentaryVoiceVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryVoiceVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryVoiceVolumeBinding>inflateInternal(inflater, R.layout.video_commentary_voice_volume, null, false, component);
    }
    /**
     * Expects the root of an inflated video_commentary_voice_volume layout; the library's result
     * is cast to this type.
     */
    public static VideoCommentaryVoiceVolumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryVoiceVolumeBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryVoiceVolumeBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_voice_volume);
    }
}
