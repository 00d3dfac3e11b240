/*
 * Concrete binding for the image-to-image result layout: mapBindings fills a 5-slot array once,
 * the private constructor hands those views to the parent, and a dirty mask drives rebinding. No
 * expressions are bound, so executeBindings just clears the mask and runs the title bar's pending
 * bindings. Invalidation, pending checks and lifecycle ownership are passed on to the title bar as
 * well.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.haoying.main.BR;

public class MainActivityAiImageToImageResultBindingImpl extends MainActivityAiImageToImageResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the title bar, and 2 to 4 the result frame, image and save
        // button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar include is a direct child of the root and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_result, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_result, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_save, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityAiImageToImageResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityAiImageToImageResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument 1 is the local field count, covering the title bar at slot 0.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titlebar);
        // Records this binding on the root view so later lookups for that view return it.
        setRootTag(root);
        // Schedules the first full bind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x2, replacing the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if any own bit is set or the title bar still has work.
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
        // Accepts any id and keeps nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
        // A whole-binding change on the title bar sets bit 0x1 and returns true so a rebind
        // follows; other field ids change nothing.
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
            // Clearing before the work lets changes made during it register for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
