/*
 * Connects a VipViewModel's selected-product LiveData to the pay button text. mapBindings collects
 * eleven views into slots, and the constructor passes ten of them to the parent while keeping the
 * root. setModel marks the model dirty and requests a rebind. executeBindings reads
 * model.getSelectItem(), re-registers the observer on local field 0 and writes the label plus the
 * price into tvPay. When the selected product later changes, onFieldChange raises flag 0x1, which
 * triggers the same recomputation.
 */
package com.calvirix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.account.BR;
import com.calvirix.account.R;

/**
 * Binds a VipViewModel to the VIP page: the pay button shows the selected plan's price. The other
 * views are only mapped.
 */
public class AccountVip3BindingImpl extends AccountVip3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is tvPay, found by its tag because it carries an expression; slots 2 to 10 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.funcList, 4);
        sViewsWithIds.put(R.id.iv_rights, 5);
        sViewsWithIds.put(R.id.iv_vip_level, 6);
        sViewsWithIds.put(R.id.iv_user_comment, 7);
        sViewsWithIds.put(R.id.rv_vip, 8);
        sViewsWithIds.put(R.id.ll_attention, 9);
        sViewsWithIds.put(R.id.tv_user, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AccountVip3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 must exceed the highest slot number, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountVip3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: model.selectItem at local id 0.
        super(bindingComponent, root, 1
            , (com.stx.xhb.androidx.XBanner) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The lookup tags of the root and tvPay are cleared after mapping, leaving both views'
        // tags free.
        this.tvPay.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned and queues the first pass with the full-pass flag
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because executeBindings tests the 0x7 mask. It also replaces
                // the all-ones initial value during construction.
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel((com.calvirix.account.vm.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.calvirix.account.vm.VipViewModel Model) {
        // The field is written before the flag, so the pass that follows reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps bits already pending, such as a selectItem change, instead of replacing
            // them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, model.selectItem, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectItem((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.pay.ProductListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelectItem(androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.pay.ProductListBean> ModelSelectItem, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true makes the library schedule a
        // rebind.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that lands during this pass
        // sets them again and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same model.
        com.calvirix.account.vm.VipViewModel model = mModel;
        androidx.lifecycle.LiveData<com.calvirix.common.provider.pay.ProductListBean> modelSelectItem = null;
        com.calvirix.common.provider.pay.ProductListBean modelSelectItemValue = null;
        float modelSelectItemPrice = 0.0F;
        java.lang.String tvPayText = null;

        // Any of the three bits recomputes the text. For example, a selectItem change alone sets
        // 0x1, which matches the mask.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // read model.selectItem
                        modelSelectItem = model.getSelectItem();
                    }
                    // Called even when modelSelectItem is null, which drops the observer from an
                    // earlier model's LiveData. Otherwise it observes the new LiveData, but
                    // updates arrive only when the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, modelSelectItem);

                    if (modelSelectItem != null) {
                        // read model.selectItem.getValue()
                        modelSelectItemValue = modelSelectItem.getValue();
                    }

                    // With no selected plan the price reads 0.0.
                    if (modelSelectItemValue != null) {
                        // read model.selectItem.getValue().price
                        modelSelectItemPrice = modelSelectItemValue.getPrice();
                    }

                    // read ('确认并支付￥') + (model.selectItem.getValue().price)
                    tvPayText = (("确认并支付￥") + (modelSelectItemPrice));
        }
        // The same mask as above, so tvPay is written on every pass that rebuilt tvPayText. A
        // selected product priced 19.9f gives the label followed by 19.9. With no model or no
        // value, the label ends in 0.0.
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, tvPayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.selectItem
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
