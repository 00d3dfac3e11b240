/*
 * Fills the template picture layout's fields from a nine-slot bindings array and keeps the
 * included title bar in step with this binding. No values are bound into views here.
 * executeBindings clears the dirty bits and forwards to the title bar, and setVariable accepts any
 * id without storing it. Invalidation, pending checks and lifecycle owner changes go to the title
 * bar as well.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityAiDigitalHumanTemplatePicBindingImpl extends MainActivityAiDigitalHumanTemplatePicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root CoordinatorLayout, 1 is an inner ConstraintLayout, 2 is the
        // title bar binding, and 3 to 8 come from the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include's parent is slot 1, not the root. The title bar therefore sits inside the
        // inner ConstraintLayout.
        sIncludes.setIncludes(1, 
            new String[] {"main_layout_titlebar"},
            new int[] {2},
            new int[] {R.layout.main_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_collapsing, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.fl_works, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MainActivityAiDigitalHumanTemplatePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all nine slots from the view tree in one walk before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityAiDigitalHumanTemplatePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 marks one observed local field, the title bar. Casts follow the superclass
        // parameter order, so bindings[6] (flWorks) comes first.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner container is kept in a private field like the root, and its tag is likewise
        // cleared.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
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
                // Assigning 0x2 marks the whole binding stale. 0x1 is reserved for title bar
                // changes from onChangeTitlebar.
                mDirtyFlags = 0x2L;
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
                // Local field 0 is the only observed field, so every other id falls through to
                // false.
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only BR._all counts as a title bar change. Other field ids do not set the dirty bit.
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
        // Always returns true without storing anything, whatever the variable id or value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every bit is cleared because this layout has no expressions to evaluate. The title
            // bar still runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
}
