/*
 * Fills the script-check binding. The static table lists nine view ids with their slot numbers,
 * mapBindings collects the matching views plus the root into a ten-slot array, and the private
 * constructor casts slots 1 to 9 into the parent's fields. A dirty flag set in the constructor
 * marks one pending rebind, and executeBindings answers it by just clearing the flag.
 */
package com.calvirix.panda_anim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.panda_anim.R;

/**
 * The layout declares no variables or expressions, so the binding only exposes views.
 */
public class PandaAnimActScriptCheckBindingImpl extends PandaAnimActScriptCheckBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below maps to the slot the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.commit, 2);
        sViewsWithIds.put(R.id.liveWindow, 3);
        sViewsWithIds.put(R.id.previewTouch, 4);
        sViewsWithIds.put(R.id.previewWidgetView, 5);
        sViewsWithIds.put(R.id.roleList, 6);
        sViewsWithIds.put(R.id.setStoryboard, 7);
        sViewsWithIds.put(R.id.settingRole, 8);
        sViewsWithIds.put(R.id.storyboardList, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PandaAnimActScriptCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root and 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PandaAnimActScriptCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table's slot numbers; for example, slot 4 holds previewTouch and must
        // be a PreviewTouchView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.meicam.sdk.NvsLiveWindow) bindings[3]
            , (com.calvirix.panda_anim.widget.PreviewTouchView) bindings[4]
            , (com.calvirix.panda_anim.widget.PreviewWidgetView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears slot 0's tag; setRootTag then stores this binding on root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, because nothing else can become dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass rather than running it now.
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
        // Every call returns true and stores nothing, because no variable fields exist to receive
        // a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so no change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings turns false; there is nothing else to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
