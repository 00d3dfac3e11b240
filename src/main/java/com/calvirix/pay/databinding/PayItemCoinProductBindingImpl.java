/*
 * Shows one coin product and highlights it while the view model's current product is that same
 * object. setItem and setVm each raise their own dirty bit, and a change to vm.curProduct arrives
 * through the LiveData registered in slot 0 and raises 0x1. executeBindings recomputes the texts
 * only when item or the initial flag is dirty. It recomputes the selection and re-registers the
 * LiveData on any flag.
 */
package com.calvirix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.pay.BR;

/**
 * Binds item.title, "¥" + item.price and item.desc; the root is selected while vm.curProduct is this item.
 */
public class PayItemCoinProductBindingImpl extends PayItemCoinProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PayItemCoinProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three text views, all found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PayItemCoinProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local field 0: vm.curProduct
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable and lies in both masks 0xa and 0xf, so the first pass
                // sets the texts and the selection.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((com.calvirix.common.provider.pay.CoinProductListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.calvirix.pay.vm.CoinRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.calvirix.common.provider.pay.CoinProductListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 falls inside the 0xa mask, so a new item rewrites the texts as well as the
            // selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.calvirix.pay.vm.CoinRechargeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies outside 0xa: a new vm only swaps the observed LiveData and recomputes the
            // selection, leaving the texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // LiveData updates come in as BR._all; returning true makes a rebind follow.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvirix.common.provider.pay.CoinProductListBean item = mItem;
        com.calvirix.pay.vm.CoinRechargeViewModel vm = mVm;
        java.lang.String itemTitle = null;
        java.lang.String itemPrice = null;
        java.lang.String itemDesc = null;
        boolean selected = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa means item (0x2) or the initial flag (0x8); a change to vm or curProduct alone
            // skips reading the item fields.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.title, item.price, item.desc
                    itemTitle = item.getTitle();
                    // Plain string concatenation, so a price of 6 is shown as ¥6.
                    itemPrice = ("¥") + (item.getPrice());
                    itemDesc = item.getDesc();
                }
            }
                androidx.lifecycle.LiveData<com.calvirix.common.provider.pay.CoinProductListBean> vmCurProduct = null;
                if (vm != null) {
                    // read vm.curProduct
                    vmCurProduct = vm.getCurProduct();
                }
                // Runs on every pass, even with a null vm, so a replaced view model's curProduct
                // stops being observed.
                updateLiveDataRegistration(0, vmCurProduct);
                // vm.curProduct == item
                selected = item != null && vmCurProduct != null && vmCurProduct.getValue() == item;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: two beans with equal fields but separate instances leave the row
            // unselected, because the check uses ==.
            this.mboundView0.setSelected(selected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Only inside 0xa, so these texts keep their old values when just vm or curProduct
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.curProduct
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
