/*
 * Wires the video-to-script layout's views into the abstract binding's fields and keeps the
 * included title bar in step. The layout declares no variables, so the dirty mask tracks only a
 * full invalidate (0x2) and a title bar change (0x1). executeBindings just clears the mask and
 * runs the title bar's bindings. Invalidation, pending checks and the lifecycle owner are
 * forwarded to the child title bar.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;

public class MainActivityVideoToScriptBindingImpl extends MainActivityVideoToScriptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: root at 0, the title bar include at 1, and the twelve id'd views at 2 to
        // 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // These slot numbers are the indexes the private constructor casts out of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_title, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_section, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_import_card, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_local_upload, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_link_extract, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_video_selected, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_video_thumb, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_video_name, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_video_duration, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_next, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_error, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_error, 13);
    }
    /**
     * Starts with every bit set, so the binding is dirty before the constructor's invalidateAll
     * narrows the mask.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MainActivityVideoToScriptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-element array in a single walk of the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainActivityVideoToScriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot: ivVideoThumb comes from slot 8 (iv_video_thumb) and
        // llError from slot 12 (ll_error). The 1 is the single observed local field, the title
        // bar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (com.noober.background.view.BLLinearLayout) bindings[12]
            , (com.noober.background.view.BLLinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was used only while mapping, so it is cleared afterwards.
        this.rootLayout.setTag(null);
        // Registers the title bar as a child so its bindings run when this binding executes.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Schedules the first pass, which here only runs the title bar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-invalidate bit, since this layout has no variable bits. The
                // assignment drops any earlier bits.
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
        // Pending work in the child counts as pending for this binding.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the child title bar observe lifecycle-aware data too.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the title bar, is the only one, matching the count of 1 passed to super.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-object change marks bit 0x1; any other field id returns false.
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
            // No bit is read after clearing, because this binding has no expressions of its own to
            // apply.
            mDirtyFlags = 0;
        }
        // Title bar bindings run on every pass.
        executeBindingsOn(titlebar);
    }

    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
