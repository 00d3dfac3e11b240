/*
 * Concrete binding for the image-to-image input layout: mapBindings finds the views once and puts
 * them in an 8-slot array, the private constructor passes them to the parent, and a two-bit dirty
 * mask tracks pending work. With no variables or expressions, executeBindings only clears the mask
 * and runs the title bar's pending bindings. Invalidation, pending checks and lifecycle ownership
 * are forwarded to the title bar.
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

public class MainActivityAiImageToImageBindingImpl extends MainActivityAiImageToImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the included title bar, and 2 to 7 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // For example btn_create lands in slot 7 and becomes btnCreate.
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_preview, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_upload_hint, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_local_upload, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.et_prompt, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_tags, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_create, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityAiImageToImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityAiImageToImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for observing the title bar; each cast depends on
        // the slot numbers above.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar a child of this binding, so its rebind requests are handled through
        // this one.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Must follow the titlebar assignment, since invalidateAll touches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit here, above the title bar bit 0x1; it overwrites
                // the all-ones starting value.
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
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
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
        // Only BR._all sets bit 0x1; returning true signals that the change needs a rebind.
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
            // Cleared first, so changes raised during the pass set bits for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
