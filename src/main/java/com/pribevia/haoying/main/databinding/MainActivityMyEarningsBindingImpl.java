/*
 * Implements the earnings binding: it finds the root LinearLayout, the included title bar, the
 * amount text and four buttons once, stores them through MainActivityMyEarningsBinding's
 * constructor, and keeps pending work in a dirty-bit long guarded by synchronized(this).
 * setVariable routes the model id to setModel, which only keeps the reference, and executeBindings
 * reads no model value but just runs the title bar's bindings. Invalidation, pending checks and
 * the lifecycle owner are all passed on to that title bar binding.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.vm.SpreadViewModel;

public class MainActivityMyEarningsBindingImpl extends MainActivityMyEarningsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 title bar, 2 tv_amount, 3 btn_withdraw, 4 btn_my_promo, 5
        // btn_withdraw_record, 6 btn_personal_info.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_amount, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_withdraw, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_my_promo, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_withdraw_record, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_personal_info, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityMyEarningsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityMyEarningsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers are mixed: btnMyPromo
        // takes slot 4 while btnWithdraw takes slot 3.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit here; 0x1 is the title bar bit set in
            // onChangeTitlebar.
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
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id leaves the binding untouched and returns false
        // so the caller knows it was not applied.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.SpreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SpreadViewModel model) {
        // Only keeps the reference: no dirty bit is set and no rebind is requested here.
        this.mModel = model;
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
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only BR._all, a change of the whole title bar binding, marks bit 0x1; other field ids
        // return false and schedule nothing.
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
            // Flags are cleared before the nested bindings run, so a change raised meanwhile sets
            // a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
