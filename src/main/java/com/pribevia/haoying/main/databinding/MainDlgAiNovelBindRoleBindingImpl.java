/*
 * Builds the concrete binding for the role-binding dialog. It resolves each view id to a slot in
 * an array and passes the slots to the base constructor. The layout has no variables or observed
 * fields, so its rebind cycle moves only one dirty bit: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it. mDirtyFlags is the only shared state, and every read
 * or write of it happens inside synchronized(this).
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_dlg_ai_novel_bind_role. It only looks up views and evaluates no expressions, so rebinding
 * just clears the dirty flag.
 */
public class MainDlgAiNovelBindRoleBindingImpl extends MainDlgAiNovelBindRoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes read in the private constructor. For example,
        // etRole1Desc is slot 4, so it is cast from bindings[4]. Ids mix underscore and camel-case
        // names and must match the layout exactly.
        sViewsWithIds.put(R.id.switch_bind_role1, 1);
        sViewsWithIds.put(R.id.llRole1, 2);
        sViewsWithIds.put(R.id.etRole1Name, 3);
        sViewsWithIds.put(R.id.etRole1Desc, 4);
        sViewsWithIds.put(R.id.rgRole1Gender, 5);
        sViewsWithIds.put(R.id.rb_role1_gender_women, 6);
        sViewsWithIds.put(R.id.rbRole1GenderMen, 7);
        sViewsWithIds.put(R.id.switch_bind_role2, 8);
        sViewsWithIds.put(R.id.llRole2, 9);
        sViewsWithIds.put(R.id.etRole2Name, 10);
        sViewsWithIds.put(R.id.etRole2Desc, 11);
        sViewsWithIds.put(R.id.rgRole2Gender, 12);
        sViewsWithIds.put(R.id.rbRole2GenderWomen, 13);
        sViewsWithIds.put(R.id.rbRole2GenderMen, 14);
        sViewsWithIds.put(R.id.tvCreate, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainDlgAiNovelBindRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus fifteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainDlgAiNovelBindRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked because nothing is observed. The casts follow the base
        // constructor's field-name order, so the indexes jump around. For example,
        // rbRole1GenderMen reads slot 7 while rbRole1GenderWomen reads slot 6.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared first; setRootTag then stores this binding on the root so
        // the data binding library can find it from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first bind pass, and replaces the all-ones starting value of mDirtyFlags with
        // 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, since there are no variables. requestRebind is called
                // after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected and false is returned.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing inside one lock keeps a concurrent invalidateAll from slipping in
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
