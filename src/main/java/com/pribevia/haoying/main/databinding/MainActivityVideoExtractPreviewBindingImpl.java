/*
 * Binds the video-extract preview layout's views to typed fields and keeps one String variable,
 * videoUrl, in step with a PlayerView. Setting videoUrl or invalidating sets bits in a dirty mask
 * and requests a rebind. executeBindings later reads and clears that mask under the lock, and if
 * the videoUrl bit or the full-invalidate bit is set it passes the URL to playVideo. The included
 * title bar is a child binding: invalidation, pending checks, lifecycle owner and execution are
 * all forwarded to it.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;

public class MainActivityVideoExtractPreviewBindingImpl extends MainActivityVideoExtractPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, PlayerView at 1, and the main_layout_titlebar include, which sits
        // under the root and is placed at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {2},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Views that have ids but no expressions get fixed slots 3 to 5, so the constructor can
        // cast bindings[3..5] directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.video_card, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_aigc_label, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_save, 5);
    }
    /**
     * Bit 0x1 means the title bar changed, 0x2 means videoUrl changed, 0x4 means invalidate
     * everything. -1 marks every bit dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MainActivityVideoExtractPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 6-element array using the slot indexes
        // set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityVideoExtractPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the title bar, at local id 0, which is
        // the id onFieldChange switches on. Each cast must match its slot, for example video_card
        // is 3 and tv_save is 5.
        super(bindingComponent, root, 1
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was used only to find this view while mapping, so it is cleared afterwards.
        this.rootLayout.setTag(null);
        this.playerView.setTag(null);
        // Makes the title bar a child of this binding, so a rebind here can also run its bindings.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Forces the first pass, which calls playVideo with videoUrl even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in, because a full pass already covers the
                // narrower bits.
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
        // Pending work in the child counts as pending here too.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only videoUrl is accepted; any other id returns false. A value that is not a String
        // throws ClassCastException at the cast.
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
        // The field is written before the flag is set, so the next executeBindings sees the new
        // URL.
        this.mVideoUrl = VideoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoUrl);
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
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setter racing with this pass
            // sets bits for a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoUrl = mVideoUrl;

        // 0x6 is 0x2 | 0x4, so playVideo runs after setVideoUrl or invalidateAll. A title-bar-only
        // mask of 0x1 gives 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            com.calvirix.video_player.ViewBindExtKt.playVideo(this.playerView, videoUrl);
        }
        // The title bar's bindings run on every pass, whatever the flags.
        executeBindingsOn(titlebar);
    }

    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): videoUrl
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
