/*
 * Scans the inflated tree once, puts each id-tagged view into a numbered slot, and passes the
 * slots to the parent constructor. As the layout binds no data, the dirty flag is bookkeeping
 * only: invalidateAll sets it and schedules a rebind, executeBindings clears it, and no view is
 * touched. The flag is only read or written under the binding's lock, since a long write is not
 * guaranteed atomic without one.
 */
package com.calvirix.digital_human.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.digital_human.R;

/**
 * The layout declares no variables or expressions, so the binding only exposes views.
 */
public class DigitalHumanActDigitalHumanBindingImpl extends DigitalHumanActDigitalHumanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below maps to the slot the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.caption, 3);
        sViewsWithIds.put(R.id.compose, 4);
        sViewsWithIds.put(R.id.dub, 5);
        sViewsWithIds.put(R.id.emptyLayout, 6);
        sViewsWithIds.put(R.id.guide, 7);
        sViewsWithIds.put(R.id.liveWindow, 8);
        sViewsWithIds.put(R.id.previewTouch, 9);
        sViewsWithIds.put(R.id.previewWidget, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.ratio, 12);
        sViewsWithIds.put(R.id.replaceMask, 13);
        sViewsWithIds.put(R.id.role, 14);
        sViewsWithIds.put(R.id.subtitleList, 15);
        sViewsWithIds.put(R.id.textContent, 16);
        sViewsWithIds.put(R.id.textContentLayout, 17);
        sViewsWithIds.put(R.id.voiceActor, 18);
        sViewsWithIds.put(R.id.voiceFlag, 19);
        sViewsWithIds.put(R.id.voiceSource, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DigitalHumanActDigitalHumanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root plus the twenty ids above, so this count has to grow with every id
        // added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast fixes the view type the layout must declare at that id; a mismatch throws
     * ClassCastException here, while an id absent from the layout leaves its slot null.
     */
    private DigitalHumanActDigitalHumanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.meicam.sdk.NvsLiveWindow) bindings[8]
            , (com.calvirix.digital_human.widget.PreviewTouchView) bindings[9]
            , (com.calvirix.digital_human.widget.PreviewWidgetView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings matched on the root, leaving the plain tag
        // free for app use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initialiser, so it replaces the all-ones start value with 0x1 and
        // schedules the first rebind, which changes nothing.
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

    /**
     * The layout has no variables, so every id, BR.vm included, is refused and the caller sees
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
