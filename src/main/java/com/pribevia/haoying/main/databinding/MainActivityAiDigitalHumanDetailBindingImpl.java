/*
 * Fills the detail layout's typed fields from a six-slot bindings array and plays the bound video
 * URL in the PlayerView. Playback runs whenever that URL changes or the whole binding is
 * invalidated. setVideoUrl, or setVariable with BR.videoUrl, stores the string, sets a dirty bit
 * and schedules a rebind. executeBindings then takes the bits under the lock, calls playVideo if
 * they require it, and last runs the title bar's pending bindings. The title bar's invalidation,
 * lifecycle owner and pending state are tracked together with this binding's.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityAiDigitalHumanDetailBindingImpl extends MainActivityAiDigitalHumanDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 is the PlayerView, 2 is the included title bar,
        // and 3 to 5 come from the id table. The PlayerView has no entry in that table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {2},
            new int[] {R.layout.main_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_prview_img, 3);
        sViewsWithIds.put(R.id.ll_recreate, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MainActivityAiDigitalHumanDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityAiDigitalHumanDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The PlayerView's tag is cleared because it is the view that executeBindings writes the
        // video URL into.
        this.playerView.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Invalidate if requested
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means the title bar changed, 0x2 means videoUrl was set, and 0x4
                // means everything is stale. Assigning 0x4 makes the next pass replay the current
                // URL.
                mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.videoUrl is accepted. Its value is cast to String, so a non-String object throws
        // ClassCastException. Any other id returns false.
        if (BR.videoUrl == variableId) {
            setVideoUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoUrl(@Nullable java.lang.String VideoUrl) {
        this.mVideoUrl = VideoUrl;
        synchronized(this) {
            // ORing keeps any other pending bits. Listeners then get notified, and a rebind is
            // scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets bits for the next pass rather than having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoUrl = mVideoUrl;

        // The mask 0x6 combines the URL bit 0x2 with the full bit 0x4. After setVideoUrl the flags
        // are 0x2, and 0x2 & 0x6 = 0x2, so playVideo runs. After a title-bar-only change the flags
        // are 0x1, and 0x1 & 0x6 = 0, so playback is skipped. A null URL is passed on as is.
        if ((dirtyFlags & 0x6L) != 0) {

            com.calvirix.video_player.ViewBindExtKt.playVideo(this.playerView, videoUrl);
        }
        // The title bar always gets a binding pass, whichever bits were set.
        executeBindingsOn(titlebar);
    }
}
