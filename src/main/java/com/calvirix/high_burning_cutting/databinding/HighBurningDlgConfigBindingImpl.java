/*
 * Shows one page of the config sheet at a time from vm.configTabId: 0 shows the de-duplication
 * page, 1 the size page, and any other value, null, or a missing vm hides both. Dirty bits 0x1
 * (the LiveData's value), 0x2 (vm) and 0x4 (everything) each lead to a full recompute, since both
 * visibilities hang on the same value. Views found by id are handed out but not bound here.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.high_burning_cutting.BR;
import com.calvirix.high_burning_cutting.R;

/**
 * Shows the de-duplication page while vm.configTabId is 0 and the size page while it is 1.
 */
public class HighBurningDlgConfigBindingImpl extends HighBurningDlgConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id; slots 1 and 2, the two pages, are found by their binding
        // tags.
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.rv_deduplication, 4);
        sViewsWithIds.put(R.id.seek_progress, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HighBurningDlgConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two pages and the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HighBurningDlgConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local field 0: vm.configTabId
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.xw.repo.BubbleSeekBar) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two pages once mapBindings has found them.
        this.llRemoveMode.setTag(null);
        this.llVideoSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone requests a full rebind.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2: a new vm means a new LiveData to watch and new visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A value change of the watched configTabId arrives as BR._all; setting 0x1 and
                // returning true asks for a rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock keeps a change made during the
        // update from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel vm = mVm;
        // Both start as GONE, which is what they keep when vm or its value is null.
        int removeModeVisibility = View.GONE;
        int videoSizeVisibility = View.GONE;

        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmConfigTabId = null;
                if (vm != null) {
                    // read vm.configTabId
                    vmConfigTabId = vm.getConfigTabId();
                }
                // Watches configTabId as local field 0, dropping any earlier LiveData; with a null
                // vm it stops watching. Updates reach it only after a lifecycle owner is set.
                updateLiveDataRegistration(0, vmConfigTabId);
                java.lang.Integer tabId = vmConfigTabId != null ? vmConfigTabId.getValue() : null;
                // vm.configTabId == 0 ? View.VISIBLE : View.GONE, and == 1 for the size page
                removeModeVisibility = tabId != null && tabId == 0 ? View.VISIBLE : View.GONE;
                // Example: tabId 1 gives the remove page GONE and the size page VISIBLE; tabId 2
                // hides both.
                videoSizeVisibility = tabId != null && tabId == 1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both pages are set on every rebind, so after each rebind at most one of them is
            // visible.
            this.llRemoveMode.setVisibility(removeModeVisibility);
            this.llVideoSize.setVisibility(videoSizeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.configTabId
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
