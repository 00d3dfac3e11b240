/*
 * Builds the video preview binding: mapBindings fills a four-slot array, and the private
 * constructor casts the slots into the base fields, then forces an initial rebind. setVideoUrl and
 * setVariable store a URL and set dirty bit 0x1, while invalidateAll sets 0x2. executeBindings
 * takes the bits under the lock and, if either is set, hands the current URL to the player view
 * through the playVideo extension function. Each change therefore reaches the player on the next
 * rebind.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_act_video_preview. Dirty bits: one per variable in declaration order (videoUrl), then one for
 * a full invalidate.
 */
public class MainActVideoPreviewBindingImpl extends MainActVideoPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Three ids plus the root in slot 0 give the size 4 used by the public constructor.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.player_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainActVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // playerView sits in slot 3 but is the second base argument, and tvSave from slot 2 comes
        // third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; setVideoUrl uses 0x1. Assigning it replaces any
                // earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the videoUrl id is handled. A non-String value throws ClassCastException at the
        // cast.
        if (BR.videoUrl == variableId) {
            setVideoUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideoUrl(@Nullable java.lang.String VideoUrl) {
        // Stored before the dirty bit is set, so the rebind that bit causes reads the new URL.
        this.mVideoUrl = VideoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on videoUrl are told before the rebind is scheduled.
        notifyPropertyChanged(BR.videoUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setVideoUrl racing in between sets the bit again, so
        // the newer URL is applied on the next pass.
        java.lang.String videoUrl = mVideoUrl;
        // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // first pass plays whatever mVideoUrl holds, null if unset. After setVideoUrl, 0x1 & 0x3 =
        // 1 plays the new URL.
        if ((dirtyFlags & 0x3L) != 0) {
            com.calvirix.video_player.ViewBindExtKt.playVideo(this.playerView, videoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
