/*
 * Implements the video-preview binding with one expression: the player view receives videoUrl
 * through playVideo. setVideoUrl and invalidateAll each set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock, and calls playVideo when either
 * bit is set. The back button and the save text are looked up but never bound.
 */
package com.calvirix.video_commentary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.BR;
import com.calvirix.video_commentary.R;

public class VideoCommentaryActVideoPreviewBindingImpl extends VideoCommentaryActVideoPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the player (tagged binding_1: it carries app:videoUrl).
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 must match the indices the constructor reads, and 3 + 1 = 4 is the size
        // given to mapBindings.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoCommentaryActVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoCommentaryActVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes back, player and save in that order, so the slots are passed
        // as 2, 1, 3 rather than in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the player, as is done for the root.
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the first bind call playVideo even if no URL was set; in
                // that case it receives null.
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
        // Only videoUrl is recognised. A value that is not a String fails the cast with
        // ClassCastException.
        if (BR.videoUrl == variableId) {
            setVideoUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoUrl(@Nullable String VideoUrl) {
        // Only the flag update is locked. There is no equality check, so setting the same URL
        // again still plays it again on the next bind.
        this.mVideoUrl = VideoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and clearing the flags in one locked step matters: a setVideoUrl that arrives
            // while playVideo runs sets its bit again and causes another rebind, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoUrl = mVideoUrl;
        // 0x3: videoUrl (0x1) or full rebind (0x2)
        if ((dirtyFlags & 0x3L) != 0) {
            // app:videoUrl="@{videoUrl}" (video_player's binding adapter)
            com.calvirix.video_player.ViewBindExtKt.playVideo(this.playerView, videoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
