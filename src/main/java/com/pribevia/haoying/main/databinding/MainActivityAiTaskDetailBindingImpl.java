/*
 * Binds the AI task detail screen, whose only observable content is the included title bar
 * binding. mapBindings collects the root, the title bar and twelve id-bearing views into 14 slots,
 * and the constructor casts those slots into the base class fields. Each binding pass just clears
 * this binding's dirty bits and runs the title bar's pending bindings. The bits 0x1 (title bar
 * changed) and 0x2 (full invalidation) only decide whether a pass is pending.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;

public class MainActivityAiTaskDetailBindingImpl extends MainActivityAiTaskDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 slots hold the root at 0, the included title bar at 1 and the id-only views at 2
        // to 13; each index must match the cast for that slot in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_1, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_pic, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_watermark, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_tips, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_model, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_style, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_time, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_recreate, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_recreate, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_price, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_download, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;
    public MainActivityAiTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainActivityAiTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, the title bar binding, which is registered below as
        // field 0.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLImageView) bindings[3]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Registers the title bar so its changes arrive in onFieldChange as field 0.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Schedules the first pass, which runs the title bar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; the title bar's own flags are reset separately by
                // the next call.
                mDirtyFlags = 0x2L;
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
        // The binding still counts as pending when only the title bar has work left.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar observes any LiveData under the same owner as this binding.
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
        // Only whole-object changes set 0x1 and request a rebind; any other field id is ignored.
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
        synchronized(this) {
            // No view in this layout reads a variable, so apart from the title bar, clearing the
            // bits is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
}
