/*
 * Binds the main_activity_ai_novel_preview_detail layout and hands the video URL to the player
 * view. setVideoUrl, directly or through setVariable, stores the URL, sets a dirty bit and asks
 * for a rebind. executeBindings then reads and clears the flags under the lock. When the URL bit
 * or the full-rebind bit is set, it calls ViewBindExtKt.playVideo with the player view. The title
 * bar is rebound on every pass.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;

public class MainActivityAiNovelPreviewDetailBindingImpl extends MainActivityAiNovelPreviewDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root holding the title bar include, whose binding goes into
        // slot 2. Slot 1 is the player view, which is found by its tag rather than through the id
        // table. Slots 3 to 8 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {2},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_prev, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_content, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_next, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_scene_content, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_recreate, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_create_same, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityAiNovelPreviewDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityAiNovelPreviewDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order: ivPrev comes from slot 3 but is the
        // third argument, after ivContent (4) and ivNext (5).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x4 is the full-rebind bit, and a full pass also
                // passes the URL again.
                mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the videoUrl id is accepted; any other id returns false. A value that is not a
        // String throws ClassCastException at the cast.
        if (com.pribevia.haoying.main.BR.videoUrl == variableId) {
            setVideoUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoUrl(@Nullable String VideoUrl) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x2 also
        // reads this value.
        this.mVideoUrl = VideoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pribevia.haoying.main.BR.videoUrl);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding TitlebarBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setVideoUrl that arrives during
            // this pass sets a new bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoUrl = mVideoUrl;
        // 0x6 is the videoUrl bit 0x2 plus the full-rebind bit 0x4. After construction the flags
        // are 0x4, so playVideo runs with a null URL. A later title bar change alone gives 0x1,
        // and 0x1 & 0x6 is 0, so the player is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            com.calvirix.video_player.ViewBindExtKt.playVideo(this.playerView, videoUrl);
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): videoUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
