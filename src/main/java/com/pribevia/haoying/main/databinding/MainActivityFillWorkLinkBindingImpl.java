/*
 * Binds the fill-work-link layout to its views. mapBindings walks the inflated tree into an
 * 11-slot array, and the constructor hands slots 1 to 10 to the superclass fields. Slot 1 holds an
 * included titlebar binding. One dirty-flag word, guarded by synchronizing on this binding, is
 * written by invalidateAll, the titlebar change handler and executeBindings, and read by
 * hasPendingBindings. Invalidation, pending checks, the lifecycle owner and executing bindings are
 * each also passed on to the titlebar binding. The model is stored, but nothing here reads it.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;

public class MainActivityFillWorkLinkBindingImpl extends MainActivityFillWorkLinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the slot count passed to mapBindings. Slot 0 is the root, and its
        // include of main_layout_titlebar lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Each entry maps a view id to its slot, e.g. btn_submit to 10, which the constructor then
        // casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_book_cover, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_keyword, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_status, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_promotion_time, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_novel_name, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_account_selector, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_selected_account, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.et_work_link, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_submit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityFillWorkLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every slot first, because super() must be the first call and it needs the views
        // as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainActivityFillWorkLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single field for the titlebar, matching case 0 in
        // onFieldChange and flag bit 0x1. Arguments follow the superclass parameter order, not
        // slot order, so slot 10 comes first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (com.noober.background.view.BLImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must come after super, since that is what assigns the titlebar field.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Marks the whole binding dirty so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 lies outside the titlebar bit, so the word stays
                // nonzero and hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        // Clear flags on this binding are not enough; a titlebar with pending work also counts.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.model is accepted and every other id returns false. A non-null value of the
            // wrong type throws ClassCastException at the cast.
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
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mModel = Model;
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
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other field id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work runs, so an invalidation that
            // arrives during the pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // The titlebar's pending bindings run as part of this pass; nothing else is evaluated
        // here.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
    flag mapping end*/
}
