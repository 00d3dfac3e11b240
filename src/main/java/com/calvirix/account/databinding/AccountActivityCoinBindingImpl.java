/*
 * Fills three text views from a VipViewModel: two coin amounts from its user info and a pay label
 * from its selected product. setModel, a change in either LiveData, and invalidateAll each set
 * their own bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits under a lock and recomputes only the values whose bits are set. It also re-registers both
 * LiveData objects in observer slots 0 and 1 and writes the new text. Observer callbacks come back
 * through onFieldChange, which maps slot 0 or 1 to its bit.
 */
package com.calvirix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.account.BR;
import com.calvirix.account.R;

public class AccountActivityCoinBindingImpl extends AccountActivityCoinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; 17 slots are mapped, and slots 0 to 3 hold the root and
        // the three text views that receive data.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vStatusBarSpace, 4);
        sViewsWithIds.put(R.id.flUserVipInfo, 5);
        sViewsWithIds.put(R.id.tvCoins, 6);
        sViewsWithIds.put(R.id.rv_coin, 7);
        sViewsWithIds.put(R.id.tv_coin_info_title, 8);
        sViewsWithIds.put(R.id.tv_coin_info, 9);
        sViewsWithIds.put(R.id.tv_coin_title, 10);
        sViewsWithIds.put(R.id.iv_coin_detail, 11);
        sViewsWithIds.put(R.id.tv_desc_title, 12);
        sViewsWithIds.put(R.id.iv_coin_rule, 13);
        sViewsWithIds.put(R.id.top, 14);
        sViewsWithIds.put(R.id.iv_close, 15);
        sViewsWithIds.put(R.id.tv_buy_back, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8; every
     * access after construction is made under the object's lock.
     */
    private long mDirtyFlags = -1L;

    public AccountActivityCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccountActivityCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives the two observer slots that executeBindings fills with
        // model.userInfo and model.selectItem.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (com.noober.background.view.BLImageView) bindings[11]
            , (com.noober.background.view.BLImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // tvPay receives text from the model just like mboundView1 and mboundView2, so its lookup
        // tag is cleared as well once mapping is done.
        this.tvPay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both 0xd and 0xe, so a full refresh recomputes every text.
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
        // Only BR.model is accepted and any other id returns false; a value that is not a
        // VipViewModel makes the cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((com.calvirix.account.vm.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for user info and 1 for
        // the selected item.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserInfo((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo>) object, fieldId);
            case 1 :
                return onChangeModelSelectItem((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.pay.ProductListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserInfo(androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo> ModelUserInfo, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData update reports, marks the
        // binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectItem(androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.pay.ProductListBean> ModelSelectItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.calvirix.account.vm.VipViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new model refreshes the coin amounts and the
            // pay label and re-registers both LiveData slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change that arrives during the
        // pass sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvirix.account.vm.VipViewModel model = mModel;
        java.lang.String modelUserInfoValueUserCoinFloatAmountString = null;
        java.lang.String modelUserInfoValueUserCoinForeverAmountString = null;
        java.lang.String modelSelectItemPriceString = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers user info, model and refresh; a selected-item change alone (0x2) skips
            // this block and leaves the coin texts unchanged.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData<com.calvirix.common.provider.account.UserInfo> modelUserInfo = null;
                com.calvirix.common.provider.account.UserInfo modelUserInfoValue = null;
                com.calvirix.common.provider.account.UserCoin modelUserInfoValueUserCoin = null;
                int modelUserInfoValueUserCoinFloatAmount = 0;
                int modelUserInfoValueUserCoinForeverAmount = 0;

                if (model != null) {
                    // read model.userInfo
                    modelUserInfo = model.getUserInfo();
                }
                // Re-registering on each pass keeps slot 0 on the current model's LiveData; with a
                // null model, null is passed and the earlier observation is dropped.
                updateLiveDataRegistration(0, modelUserInfo);

                if (modelUserInfo != null) {
                    modelUserInfoValue = modelUserInfo.getValue();
                }
                if (modelUserInfoValue != null) {
                    modelUserInfoValueUserCoin = modelUserInfoValue.getUserCoin();
                }
                // Any null link from the model to the user coin leaves both amounts at 0, so both
                // texts read "0"; an amount of 120 becomes "120".
                if (modelUserInfoValueUserCoin != null) {
                    modelUserInfoValueUserCoinFloatAmount = modelUserInfoValueUserCoin.getFloatAmount();
                    modelUserInfoValueUserCoinForeverAmount = modelUserInfoValueUserCoin.getForeverAmount();
                }

                modelUserInfoValueUserCoinFloatAmountString = ("") + (modelUserInfoValueUserCoinFloatAmount);
                modelUserInfoValueUserCoinForeverAmountString = ("") + (modelUserInfoValueUserCoinForeverAmount);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData<com.calvirix.common.provider.pay.ProductListBean> modelSelectItem = null;
                com.calvirix.common.provider.pay.ProductListBean modelSelectItemValue = null;

                if (model != null) {
                    // read model.selectItem
                    modelSelectItem = model.getSelectItem();
                }
                // Uses the same slot scheme as user info, with slot 1, so a new selection reaches
                // onChangeModelSelectItem.
                updateLiveDataRegistration(1, modelSelectItem);

                // With no LiveData or no value, the label ends in 0.0, because the float 0f is
                // formatted that way.
                if (modelSelectItem != null) {
                    modelSelectItemValue = modelSelectItem.getValue();
                }

                // price of the selected product, 0 when nothing is selected
                modelSelectItemPriceString = ("确认并支付￥") + ((modelSelectItemValue != null) ? (modelSelectItemValue.getPrice()) : (0f));
            }
        }
        // mboundView1 gets the forever amount and mboundView2 the float amount; they are written
        // only when those values were recomputed above.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelUserInfoValueUserCoinForeverAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUserInfoValueUserCoinFloatAmountString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, modelSelectItemPriceString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.userInfo
        flag 1 (0x2L): model.selectItem
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
