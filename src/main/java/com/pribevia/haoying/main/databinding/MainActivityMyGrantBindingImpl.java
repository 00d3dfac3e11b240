/*
 * Concrete binding for a layout whose root LinearLayout holds an included title bar binding plus
 * five views that carry ids. The static tables tell mapBindings which slot of a seven-entry array
 * each view fills, and the private constructor casts those slots into the base class fields. The
 * dirty-flag methods keep this binding and the title bar in step: invalidating, checking for
 * pending work, setting the lifecycle owner and executing all pass through to the title bar. The
 * model is only stored, because executeBindings writes nothing from it to any view.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;

public class MainActivityMyGrantBindingImpl extends MainActivityMyGrantBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the included title bar and 2 to 6 are the views with
        // ids; setIncludes tells slot 0 that main_layout_titlebar fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is tied to a fixed slot, and the private constructor reads the same indices, so
        // the two must change together.
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.hsv_category_filters, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_category_filters, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.hsv_status_filters, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_status_filters, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rv_promotions, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityMyGrantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityMyGrantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 means one watched field, the title bar as local field 0, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar a child of this binding, so a rebind request from the title bar is
        // routed up to this one.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Replaces the all-ones start value so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; assigning rather than OR-ing drops
                // the title bar bit 0x1.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so executeBindingsOn refreshes its views on the
        // next pass.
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
        // Work pending in the title bar counts here, since this binding runs it.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and nothing is stored.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.MyGrantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.MyGrantViewModel Model) {
        // No requestRebind follows, so setting a model does not schedule a pass.
        this.mModel = Model;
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
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebar(
            com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-object change dirties this binding; any other field id returns false and
        // leaves the flags alone.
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
            // Flags are cleared under the lock before the work, so a change that lands during the
            // pass sets bits for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
