/*
 * Data-binding base for the voice volume layout main_dlg_ai_voice_volume, giving direct references
 * to its confirm button, BubbleSeekBar and volume text, with no bindable variables. All overloads
 * of inflate and bind reach ViewDataBinding with this layout id, filling in DataBindingUtil's
 * default component where none is passed. A subclass supplies the located views through the
 * protected constructor.
 */
package com.pribevia.haoying.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;
import com.xw.repo.BubbleSeekBar;

public abstract class MainDlgAiVoiceVolumeBinding extends ViewDataBinding {

    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final BubbleSeekBar tvProgress;

    @NonNull
    public final TextView tvVolumeValue;

    /**
     * Views are stored exactly as the subclass found them; _localFieldCount is how many observed
     * fields the subclass tracks.
     */
    protected MainDlgAiVoiceVolumeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BLTextView tvConfirm, BubbleSeekBar tvProgress,
            TextView tvVolumeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.tvProgress = tvProgress;
        this.tvVolumeValue = tvVolumeValue;
    }

    @NonNull
    public static MainDlgAiVoiceVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainDlgAiVoiceVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the root's XML layout params are dropped and the
        // caller must place the view itself.
        return ViewDataBinding.<MainDlgAiVoiceVolumeBinding>inflateInternal(inflater, R.layout.main_dlg_ai_voice_volume, null, false, component);
    }

    @NonNull
    public static MainDlgAiVoiceVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainDlgAiVoiceVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is added to root at once; the binding is returned
        // either way.
        return ViewDataBinding.<MainDlgAiVoiceVolumeBinding>inflateInternal(inflater, R.layout.main_dlg_ai_voice_volume, root, attachToRoot, component);
    }

    public static MainDlgAiVoiceVolumeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainDlgAiVoiceVolumeBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainDlgAiVoiceVolumeBinding)bind(component, view, R.layout.main_dlg_ai_voice_volume);
    }
}
