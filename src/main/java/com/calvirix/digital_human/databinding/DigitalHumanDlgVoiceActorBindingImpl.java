/*
 * Scans the inflated sheet once, fills eight slots (the root and seven id-tagged views) and passes
 * the typed slots to the parent. Because nothing is bound, the dirty flag goes from set by
 * invalidateAll to cleared by executeBindings with no view work in between, and it is only touched
 * while holding the binding's lock.
 */
package com.calvirix.digital_human.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.digital_human.R;

/**
 * The layout declares no variables or expressions, so the binding only exposes views.
 */
public class DigitalHumanDlgVoiceActorBindingImpl extends DigitalHumanDlgVoiceActorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below maps to the slot the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.speedSeekbar, 4);
        sViewsWithIds.put(R.id.speedValue, 5);
        sViewsWithIds.put(R.id.volumeSeekBar, 6);
        sViewsWithIds.put(R.id.volumeValue, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DigitalHumanDlgVoiceActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, then cancel, confirm, list, speed bar, speed value, volume bar
        // and volume value at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DigitalHumanDlgVoiceActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type at any id throws ClassCastException here; an id absent from the
        // layout leaves a null slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag to 0x1 after the field initialiser has run and queues the first
        // rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
