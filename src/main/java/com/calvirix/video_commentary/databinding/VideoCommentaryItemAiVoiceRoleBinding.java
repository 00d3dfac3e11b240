/*
 * Declares the binding type for one voice-role list item. It holds the layout2 container and a
 * single NovelVoiceRoleBean variable, mItem. setItem is abstract so the subclass can mark the
 * binding dirty and schedule a rebind; getItem returns the stored value, which is null until
 * something is set. The inflate and bind overloads follow the usual pattern: the versions without
 * a component delegate with DataBindingUtil's default component.
 */
package com.calvirix.video_commentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.R;
import com.calvirix.video_commentary.bean.NovelVoiceRoleBean;

/**
 * Binding for video_commentary_item_ai_voice_role: one voice (item) by its name; layout2 shows the
 * chosen one as selected.
 */
public abstract class VideoCommentaryItemAiVoiceRoleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout2;

    @Nullable
    protected NovelVoiceRoleBean mItem;

    protected VideoCommentaryItemAiVoiceRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout2 = layout2;
    }

    /**
     * An implementation must both store the item and request a rebind; assigning mItem directly
     * would leave the views unchanged.
     */
    public abstract void setItem(@Nullable NovelVoiceRoleBean item);

    /**
     * Returns the bean last passed to setItem, or through setVariable with BR.item, and null
     * before either call.
     */
    @Nullable
    public NovelVoiceRoleBean getItem() {
        return mItem;
    }

    @NonNull
    public static VideoCommentaryItemAiVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemAiVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemAiVoiceRoleBinding>inflateInternal(inflater, R.layout.video_commentary_item_ai_voice_role, root, attachToRoot, component);
    }
    /**
     * No parent and no attachment, so the item's root layout params are resolved only when it is
     * added to a list.
     */
    @NonNull
    public static VideoCommentaryItemAiVoiceRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoCommentaryItemAiVoiceRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VideoCommentaryItemAiVoiceRoleBinding>inflateInternal(inflater, R.layout.video_commentary_item_ai_voice_role, null, false, component);
    }
    public static VideoCommentaryItemAiVoiceRoleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoCommentaryItemAiVoiceRoleBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoCommentaryItemAiVoiceRoleBinding)ViewDataBinding.bind(component, view, R.layout.video_commentary_item_ai_voice_role);
    }
}
