/*
 * Concrete coin recharge binding: it maps the dialog tree into five slots, passes the four id
 * views to the parent and keeps the root LinearLayout. It observes no fields. After construction,
 * the only dirty bit ever set is 0x2 from invalidateAll, which executeBindings clears without
 * touching any view.
 */
package com.calvirix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.pay.BR;
import com.calvirix.pay.R;

/**
 * Holds vm for the dialog's views; the layout binds no expression of its own (the items bind vm.curProduct).
 */
public class PayDialogCoinRechargeBindingImpl extends PayDialogCoinRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are ivClose 1, rvCoinProduct 2, llRule 3 and btnPay 4; slot 0 is the root, so
        // mapBindings is asked for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.rvCoinProduct, 2);
        sViewsWithIds.put(R.id.llRule, 3);
        sViewsWithIds.put(R.id.btnPay, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PayDialogCoinRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayDialogCoinRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; the casts below pick slots 4, 1, 3, 2 to match the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and schedules executeBindings, which then just resets the flags.
                mDirtyFlags = 0x2L;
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
        // BR.vm (22) is the only id accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.calvirix.pay.vm.CoinRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvirix.pay.vm.CoinRechargeViewModel Vm) {
        // Only stores the reference: no dirty bit is set and no rebind or property notification
        // happens, so hasPendingBindings is unaffected.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // nothing to bind: vm is only held
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
