/*
 * Types the voice-role screen's binding, which exposes the status layout, the pull-to-refresh
 * container and the RecyclerView of voices. The inflate overloads create
 * video_commentary_voice_role, and bind wraps a root of that layout that is already inflated. The
 * overloads without a component forward DataBindingUtil's default component. The three final
 * fields are set once in the constructor from views the implementation has already cast to these
 * types.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.calvirix.video_commentary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for video_commentary_voice_role: the voices (rv) inside pull-to-refresh (refresh) and the status layout (msLayout).
 */
public abstract class VideoCommentaryVoiceRoleBinding extends ViewDataBinding {
    /**
     * Bound from R.id.ms_layout; this field uses the camel-case form of that id.
     */
    @NonNull
    public final MultipleStatusLayout msLayout;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rv;

    /**
     * The implementation supplies the views from slots 1 to 3 in this parameter order, with a
     * local field count of 0.
     */
    protected VideoCommentaryVoiceRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, MultipleStatusLayout msLayout, SmartRefreshLayout refresh, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msLayout = msLayout;
        this.refresh = refresh;
        this.rv = rv;
    }

    /**
     * root provides layout params, and the LinearLayout is added to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static VideoCommentaryVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryVoiceRoleBinding>inflateInternal(inflater, R.layout.video_commentary_voice_role, root, attachToRoot, component);
    }
    /**
     * Null parent, so the root keeps no layout params until a container adds it.
     */
    @NonNull
    public static VideoCommentaryVoiceRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryVoiceRoleBinding>inflateInternal(inflater, R.layout.video_commentary_voice_role, null, false, component);
    }
    /**
     * The view must be the root of a video_commentary_voice_role layout; the library's result is
     * cast to this type.
     */
    public static VideoCommentaryVoiceRoleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryVoiceRoleBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryVoiceRoleBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_voice_role);
    }
}
