/*
 * Keeps the payment dialog's two method rows in step with the view model's current payment type.
 * setVm and LiveData updates of curPaymentType set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the lock, re-registers the LiveData in
 * local slot 0 and sets each row's selected state. The close icon, the two agreement texts and the
 * pay button are only found by id and carry no bound value.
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
import com.calvirix.pay.vm.PaymentType;

/**
 * Selects the row of vm.curPaymentType: clWeChatPay for WeChatPay, clAliPay for AliPay.
 */
public class PayDialogPaymentBindingImpl extends PayDialogPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slots: 0 root, 1 clWeChatPay and 2 clAliPay (bound), 3 to 6 the id views below
        sIncludes = null;
        // The constructor casts slots 3 to 6 to ImageView, TextView, TextView and TextView, so an
        // id added or moved here must match those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTermsOfUse, 4);
        sViewsWithIds.put(R.id.tvPrivacyAgreement, 5);
        sViewsWithIds.put(R.id.btnPay, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PayDialogPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, the two bound rows and the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PayDialogPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local field 0: vm.curPaymentType
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clAliPay.setTag(null);
        this.clWeChatPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable, yet the 0x7 mask in executeBindings covers it, so
                // the first pass sets both rows before any setVm.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.calvirix.pay.vm.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvirix.pay.vm.PaymentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Any of the three bits triggers the same work, so a new view model both swaps the
            // observed LiveData and recomputes the selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // LiveData updates are reported with BR._all, so a new curPaymentType value sets
                // 0x1; returning true asks for a rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one lock, so a flag raised by another thread after this point is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvirix.pay.vm.PaymentViewModel vm = mVm;
        PaymentType vmCurPaymentTypeValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<PaymentType> vmCurPaymentType = null;
                if (vm != null) {
                    // read vm.curPaymentType
                    vmCurPaymentType = vm.getCurPaymentType();
                }
                // Runs even when vmCurPaymentType is null, so a replaced view model's LiveData is
                // no longer observed.
                updateLiveDataRegistration(0, vmCurPaymentType);
                if (vmCurPaymentType != null) {
                    vmCurPaymentTypeValue = vmCurPaymentType.getValue();
                }
            // Example: the value AliPay selects clAliPay and deselects clWeChatPay; a null vm or a
            // null value deselects both.
            this.clWeChatPay.setSelected(vmCurPaymentTypeValue == PaymentType.WeChatPay);
            this.clAliPay.setSelected(vmCurPaymentTypeValue == PaymentType.AliPay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.curPaymentType
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
