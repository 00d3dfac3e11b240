/*
 * Connects the edit-subtitle screen's layout to typed view references. A static table gives each
 * view with an id a slot, and the constructor has mapBindings fill a ten-slot array from the
 * inflated tree. Slots 1 to 9 are then cast and handed to the base class as its fields. No view
 * takes a value from an expression, so the dirty flag only records whether a rebind is pending,
 * and setVariable and onFieldChange return false for every input.
 */
package com.calvirix.video_commentary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.R;

public class VideoCommentaryActEditSubtitleBindingImpl extends VideoCommentaryActEditSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; the views with ids follow
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the index the constructor casts for that view. The
        // highest slot plus one must equal the size given to mapBindings (9 + 1 = 10); a mismatch
        // puts the wrong view behind a cast.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.changeExclude, 2);
        sViewsWithIds.put(R.id.compose, 3);
        sViewsWithIds.put(R.id.estimate, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.liveWindow, 6);
        sViewsWithIds.put(R.id.playOrPause, 7);
        sViewsWithIds.put(R.id.playSeekbar, 8);
        sViewsWithIds.put(R.id.redub, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoCommentaryActEditSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoCommentaryActEditSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so nothing is watched. The casts follow the slot
        // table, for example slot 5 is the RecyclerView and slot 6 the NvsLiveWindow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.meicam.sdk.NvsLiveWindow) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view so
        // that later lookups of that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single full-rebind bit and asks the base
        // class for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted; false tells the caller the value was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions: a rebind only clears the dirty state
        synchronized(this) {
            // Cleared under the same lock that invalidateAll uses, so hasPendingBindings turns
            // false once this has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
