/*
 * Connects the inflated account_dlg_vip_retain tree to the twelve view fields of its parent. The
 * public constructor calls mapBindings once to fill a thirteen-slot array, with slot 0 holding the
 * FrameLayout root and slots 1 to 12 holding the views listed in sViewsWithIds, then casts each
 * slot into the parent constructor. A one-bit dirty flag marks a pending pass. invalidateAll sets
 * it and requests a rebind, and executeBindings resets it, since the layout binds nothing.
 */
package com.calvirix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.account.R;

/**
 * Binds no data: account_dlg_vip_retain has no variables or expressions, so this only maps its views.
 */
public class AccountDlgVipRetainBindingImpl extends AccountDlgVipRetainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are contentLayout 1, the decorations 2 to 7, currentPrice 8, originPrice 9,
        // discountValue 10, confirm 11 and abandon 12.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.decorate1, 2);
        sViewsWithIds.put(R.id.decorate2, 3);
        sViewsWithIds.put(R.id.decorate3, 4);
        sViewsWithIds.put(R.id.decorate4, 5);
        sViewsWithIds.put(R.id.decorate5, 6);
        sViewsWithIds.put(R.id.decorate6, 7);
        sViewsWithIds.put(R.id.currentPrice, 8);
        sViewsWithIds.put(R.id.originPrice, 9);
        sViewsWithIds.put(R.id.discountValue, 10);
        sViewsWithIds.put(R.id.confirm, 11);
        sViewsWithIds.put(R.id.abandon, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AccountDlgVipRetainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AccountDlgVipRetainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // abandon, the first argument, comes from slot 12, and originPrice, the last, from slot 9.
        // The order follows the parent's parameters, and a cast throws if a view's type differs.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Always returns true without storing anything; the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions: a pass only clears the flags.
        synchronized(this) {
            // Leaves hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
