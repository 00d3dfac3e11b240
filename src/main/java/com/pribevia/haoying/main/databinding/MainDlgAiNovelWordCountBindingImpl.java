/*
 * Turns the word-count dialog's inflated view tree into typed fields and tracks whether a rebind
 * is pending. The public constructor collects the root plus seven views found by id into an array
 * and passes them to the base type's fields in the base constructor's argument order. It then
 * calls invalidateAll, which sets a dirty flag and requests a rebind. executeBindings later clears
 * that flag under the same lock. No variables or observed fields are accepted, so a rebind changes
 * no view.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_dlg_ai_novel_word_count. It only looks up views and evaluates no expressions, so rebinding
 * just clears the dirty flag.
 */
public class MainDlgAiNovelWordCountBindingImpl extends MainDlgAiNovelWordCountBinding {

    /**
     * No include tags are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is an array slot, so the size 8 passed to mapBindings covers slots 0 through
        // 7.
        sViewsWithIds.put(R.id.etCount, 1);
        sViewsWithIds.put(R.id.tv800, 2);
        sViewsWithIds.put(R.id.tv1600, 3);
        sViewsWithIds.put(R.id.tv2400, 4);
        sViewsWithIds.put(R.id.tv3600, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.tvConfirm, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainDlgAiNovelWordCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainDlgAiNovelWordCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2 (tv800) goes
        // fifth, after slots 3 to 5. The 0 declares no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag below links the root view back
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and bit 1 is the only one set here.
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
        boolean variableSet = true;
        // No variable id is accepted, so callers get false for every id and can tell nothing was
        // stored.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a flag set concurrently by invalidateAll is
            // not lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
