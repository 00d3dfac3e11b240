/*
 * Fills the income screen from a DistributionViewModel. The invite code, the bound account and the
 * income amounts each come from a LiveData on vm and are written into text views. A five-bit dirty
 * mask records what changed: bits 0 to 2 stand for the three LiveData, bit 3 for vm and bit 4 for
 * a full rebind. setVm, invalidateAll and the onChange handlers set bits and request a rebind.
 * executeBindings then reads and clears the mask, re-registers the LiveData observers and updates
 * only the views whose bits are set.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityDistributionIncomeBindingImpl extends MainActivityDistributionIncomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Views found only by id take slots 6 to 15. Slots 0 to 5 hold the root and the views with
        // bound text, for 16 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.ll_my_invite_code, 7);
        sViewsWithIds.put(R.id.iv_copy_invite_code, 8);
        sViewsWithIds.put(R.id.cl_all_income, 9);
        sViewsWithIds.put(R.id.tv_income_list, 10);
        sViewsWithIds.put(R.id.ll_income_info, 11);
        sViewsWithIds.put(R.id.ll_account, 12);
        sViewsWithIds.put(R.id.tv_binding_account, 13);
        sViewsWithIds.put(R.id.tv_payouts, 14);
        sViewsWithIds.put(R.id.tv_tip, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MainActivityDistributionIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainActivityDistributionIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, one per LiveData observed in slots 0, 1 and 2.
        // tvAllIncome comes from slot 2 and tvAccount from slot 5.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.noober.background.view.BLLinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers used while mapping. Only the root keeps a tag, the
        // one set by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAccount.setTag(null);
        this.tvAllIncome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x19, 0x1a, 0x1c and
                // 0x1f), so the next pass refreshes all views.
                mDirtyFlags = 0x10L;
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
        // Only BR.vm is accepted. Any other id returns false to tell the caller the variable does
        // not belong here.
        if (BR.vm == variableId) {
            setVm((com.pribevia.haoying.main.vm.DistributionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pribevia.haoying.main.vm.DistributionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in all three branch masks, so a new vm re-reads all three LiveData and
            // re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        // Observers of the vm property itself are told about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the slots passed to updateLiveDataRegistration in
        // executeBindings: 0 for inviteCode, 1 for bindingAccount and 2 for userIncomeInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInviteCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBindingAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmUserIncomeInfo((androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.DistributionIncomeInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInviteCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmInviteCode, int fieldId) {
        // A LiveData change arrives as BR._all. Bit 0x1 then selects the invite-code branch on the
        // next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBindingAccount(androidx.lifecycle.MutableLiveData<java.lang.String> VmBindingAccount, int fieldId) {
        // Bit 0x2 selects the bound-account branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserIncomeInfo(androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.DistributionIncomeInfoBean> VmUserIncomeInfo, int fieldId) {
        // Bit 0x4 selects the income branch, which refreshes all three amount views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so an update that arrives while views are
        // being written sets fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserIncomeInfoTotleAmountText = null;
        java.lang.String vmInviteCodeGetValue = null;
        com.pribevia.haoying.main.bean.DistributionIncomeInfoBean vmUserIncomeInfoValue = null;
        java.lang.String vmUserIncomeInfoRemainingAmountText = null;
        com.pribevia.haoying.main.vm.DistributionViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.pribevia.haoying.main.bean.DistributionIncomeInfoBean> vmUserIncomeInfo = null;
        java.lang.String vmBindingAccountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmInviteCode = null;
        float vmUserIncomeInfoTotleAmount = 0f;
        float vmUserIncomeInfoRemainingAmount = 0f;
        float vmUserIncomeInfoWithdrawnAmount = 0f;
        java.lang.String vmUserIncomeInfoWithdrawnAmountText = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBindingAccount = null;

        // With a mask of 0, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is inviteCode (0x1), vm (0x8) and full (0x10) combined. For example, a change
            // only to bindingAccount leaves 0x2, which skips this block and the income block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.inviteCode
                        vmInviteCode = vm.getInviteCode();
                    }
                    // When vm is null, registering null drops the old observer for slot 0.
                    // Otherwise the new LiveData is observed, so its changes reach
                    // onChangeVmInviteCode.
                    updateLiveDataRegistration(0, vmInviteCode);


                    if (vmInviteCode != null) {
                        // read vm.inviteCode.getValue()
                        vmInviteCodeGetValue = vmInviteCode.getValue();
                    }
            }
            // 0x1a is bindingAccount (0x2), vm (0x8) and full (0x10) combined.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.bindingAccount
                        vmBindingAccount = vm.getBindingAccount();
                    }
                    updateLiveDataRegistration(1, vmBindingAccount);


                    if (vmBindingAccount != null) {
                        // read vm.bindingAccount.getValue()
                        vmBindingAccountGetValue = vmBindingAccount.getValue();
                    }
            }
            // 0x1c is userIncomeInfo (0x4), vm (0x8) and full (0x10) combined.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.userIncomeInfo
                        vmUserIncomeInfo = vm.getUserIncomeInfo();
                    }
                    updateLiveDataRegistration(2, vmUserIncomeInfo);


                    if (vmUserIncomeInfo != null) {
                        // read vm.userIncomeInfo.getValue()
                        vmUserIncomeInfoValue = vmUserIncomeInfo.getValue();
                    }


                    // If the LiveData holds no bean, all three floats keep their 0f defaults.
                    if (vmUserIncomeInfoValue != null) {
                        // read vm.userIncomeInfo.getValue().getTotleAmount()
                        vmUserIncomeInfoTotleAmount = vmUserIncomeInfoValue.getTotleAmount();
                        // read vm.userIncomeInfo.getValue().getRemainingAmount()
                        vmUserIncomeInfoRemainingAmount = vmUserIncomeInfoValue.getRemainingAmount();
                        // read vm.userIncomeInfo.getValue().getWithdrawnAmount()
                        vmUserIncomeInfoWithdrawnAmount = vmUserIncomeInfoValue.getWithdrawnAmount();
                    }


                    // amounts are shown as plain text, 0.0 while no income info is set
                    vmUserIncomeInfoTotleAmountText = "" + vmUserIncomeInfoTotleAmount;
                    // Float concatenation uses Float.toString, so 12.5f shows as "12.5" and 3f as
                    // "3.0". Values of 10 million or more switch to exponent form, for example
                    // "1.0E7".
                    vmUserIncomeInfoRemainingAmountText = "" + vmUserIncomeInfoRemainingAmount;
                    vmUserIncomeInfoWithdrawnAmountText = "" + vmUserIncomeInfoWithdrawnAmount;
            }
        }
        // When vm or its value is null, null text is passed and the view shows no text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmInviteCodeGetValue);
        }
        // The withdrawn amount goes to mboundView3, the remaining amount to mboundView4 and the
        // total to tvAllIncome.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserIncomeInfoWithdrawnAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUserIncomeInfoRemainingAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllIncome, vmUserIncomeInfoTotleAmountText);
        }
        // tvAccount shows the bound account, or no text while it is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, vmBindingAccountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.inviteCode
        flag 1 (0x2L): vm.bindingAccount
        flag 2 (0x4L): vm.userIncomeInfo
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
