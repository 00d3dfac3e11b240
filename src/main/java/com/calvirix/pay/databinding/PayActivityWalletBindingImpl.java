/*
 * Keeps the two coin counts on screen in step with the view model's accountInfo LiveData. Three
 * dirty bits record why a rebind is due. setModel and onFieldChange raise bits, and requestRebind
 * schedules executeBindings. executeBindings takes and clears the bits under the lock, rereads
 * model.accountInfo, re-points the LiveData observer and writes both texts.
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
 * Binds model.accountInfo: amount3_pay (bought coins) to tvCount, amount3_free (given coins) to tvFreeCount.
 */
public class PayActivityWalletBindingImpl extends PayActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slots: 0 root, 1 tvCount and 2 tvFreeCount (bound), 3 to 5 the id views below
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.bill, 4);
        sViewsWithIds.put(R.id.btnPay, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PayActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PayActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local field 0: model.accountInfo
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings read on the two bound text views, as was done for the
        // root.
        this.tvCount.setTag(null);
        this.tvFreeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but executeBindings tests 0x7, so a full invalidate still
                // rereads the model.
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
        // Any id but BR.model (16) returns false; the cast throws ClassCastException for a value
        // that is not a WalletViewModel.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calvirix.pay.vm.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calvirix.pay.vm.WalletViewModel Model) {
        // Example: a new model sets 0x2, and 0x2 & 0x7 is non-zero, so the next executeBindings
        // rereads accountInfo from it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that its model property changed, then requests the
        // rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the accountInfo LiveData registered in executeBindings. Only fieldId
            // BR._all sets 0x1, and returning true lets ViewDataBinding request the rebind.
            case 0 :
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
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvirix.pay.vm.WalletViewModel model = mModel;
        java.lang.String modelAccountInfoAmount3Pay = null;
        java.lang.String modelAccountInfoAmount3Free = null;

        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<com.calvirix.pay.bean.AccountCoinInfoBean> modelAccountInfo = null;
                com.calvirix.pay.bean.AccountCoinInfoBean modelAccountInfoValue = null;
                if (model != null) {
                    // read model.accountInfo
                    modelAccountInfo = model.getAccountInfo();
                }
                // Runs even when model is null: registering null drops the observer from an
                // earlier model, and a new LiveData replaces the old one in slot 0.
                updateLiveDataRegistration(0, modelAccountInfo);
                if (modelAccountInfo != null) {
                    modelAccountInfoValue = modelAccountInfo.getValue();
                }
                // With no model, no LiveData or no value yet, both strings stay null, and both
                // text views are set to null.
                if (modelAccountInfoValue != null) {
                    modelAccountInfoAmount3Pay = modelAccountInfoValue.getAmount3_pay();
                    modelAccountInfoAmount3Free = modelAccountInfoValue.getAmount3_free();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, modelAccountInfoAmount3Pay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeCount, modelAccountInfoAmount3Free);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.accountInfo
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
