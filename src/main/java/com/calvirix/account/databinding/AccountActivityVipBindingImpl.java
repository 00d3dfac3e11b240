/*
 * Binds a VipViewModel to the VIP page layout. It watches three LiveData of the model (user info,
 * selected product and VIP status) and records each change as a bit in mDirtyFlags. setModel and
 * the LiveData callbacks in onFieldChange only set bits and ask for a rebind. executeBindings
 * later snapshots and clears the bits, then recomputes and writes only the outputs whose input
 * mask overlaps the snapshot. The VIP status adds derived bits (0x20/0x40 for the time line,
 * 0x80/0x100 for the name line), so nickname and vipTime are read only when the user is a VIP.
 */
package com.calvirix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.account.BR;
import com.calvirix.account.R;

public class AccountActivityVipBindingImpl extends AccountActivityVipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps the resource id of each view that has an id but no bound expression to its slot in
        // the bindings array. These are slots 7 to 29, after the root (0) and the six views that
        // carry expressions (1 to 6).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vStatusBarSpace, 7);
        sViewsWithIds.put(R.id.flUserVipInfo, 8);
        sViewsWithIds.put(R.id.iv_bg_img, 9);
        sViewsWithIds.put(R.id.iv_icon, 10);
        sViewsWithIds.put(R.id.messageContainer, 11);
        sViewsWithIds.put(R.id.nextMessage, 12);
        sViewsWithIds.put(R.id.currentMessage, 13);
        sViewsWithIds.put(R.id.flVideo, 14);
        sViewsWithIds.put(R.id.vv_video, 15);
        sViewsWithIds.put(R.id.iv_temp_img, 16);
        sViewsWithIds.put(R.id.tvCoins, 17);
        sViewsWithIds.put(R.id.rv_vip, 18);
        sViewsWithIds.put(R.id.autoRenewTip, 19);
        sViewsWithIds.put(R.id.tv_vip_level_title, 20);
        sViewsWithIds.put(R.id.iv_vip_level, 21);
        sViewsWithIds.put(R.id.iv_user_comment, 22);
        sViewsWithIds.put(R.id.tv_desc_title, 23);
        sViewsWithIds.put(R.id.iv_rights, 24);
        sViewsWithIds.put(R.id.top, 25);
        sViewsWithIds.put(R.id.iv_close, 26);
        sViewsWithIds.put(R.id.tv_buy_back, 27);
        sViewsWithIds.put(R.id.ll_attention, 28);
        sViewsWithIds.put(R.id.tv_user, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views carry bound expressions but have no public field in the parent. Slots 3, 4 and 5
     * hold the two amount texts and the auto-renew row.
     */
    @NonNull
    private final android.widget.TextView foreverAmountView;
    @NonNull
    private final android.widget.TextView floatAmountView;
    @NonNull
    private final android.widget.LinearLayout autoRenewLayout;

    public AccountActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 30-slot array. Slot 0 is the root,
        // slots 1 to 6 are found by their binding tag, and slots 7 to 29 are found by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AccountActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching LiveData registrations 0 to 2 in
        // executeBindings and onFieldChange. Each cast depends on slot order, so a layout change
        // that moves a slot must be mirrored here.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (com.noober.background.view.BLImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (com.noober.background.view.BLImageView) bindings[22]
            , (com.noober.background.view.BLImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.VideoView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.foreverAmountView = (android.widget.TextView) bindings[3];
        this.foreverAmountView.setTag(null);
        this.floatAmountView = (android.widget.TextView) bindings[4];
        this.floatAmountView.setTag(null);
        this.autoRenewLayout = (android.widget.LinearLayout) bindings[5];
        this.autoRenewLayout.setTag(null);
        this.tvPay.setTag(null);
        this.tvUserName.setTag(null);
        this.tvVipTime.setTag(null);
        // Ties this binding to the root view so that later lookups on the root return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind and replaces the all-ones start value of mDirtyFlags with
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone forces a full rebind, because every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c, 0x1d) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one added by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and changes nothing. A value that
        // is not a VipViewModel fails the cast with a ClassCastException.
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
        // Bit 0x8 is part of every mask in executeBindings. A new model therefore recomputes every
        // view and re-registers all three LiveData against the new model's instances.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 is userInfo, 1 is
        // selectItem and 2 is isVip. Any other id returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserInfo((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo>) object, fieldId);
            case 1 :
                return onChangeModelSelectItem((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.pay.ProductListBean>) object, fieldId);
            case 2 :
                return onChangeModelIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserInfo(androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo> ModelUserInfo, int fieldId) {
        // A LiveData update arrives as BR._all. Returning true tells the base class to schedule a
        // rebind for the bit just set.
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
    private boolean onChangeModelIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsVip, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null model or a null LiveData value. The amounts stay 0, the
        // price 0.0, and autorenewal and isVip false, so the views show "0", a price of 0.0 and
        // the non-VIP texts instead of throwing.
        int modelUserInfoCoinsForeverAmount = 0;
        androidx.lifecycle.LiveData<com.calvirix.common.provider.account.UserInfo> modelUserInfo = null;
        java.lang.String modelIsVipIsFalseViewTvVipTimeAndroidStringVip = null;
        com.calvirix.account.vm.VipViewModel model = mModel;
        java.lang.String tvForeverAmountAndroidStringAllIntModelUserInfoCoinsForeverAmount = null;
        com.calvirix.common.provider.account.UserCoin modelUserInfoCoins = null;
        java.lang.String tvPayAndroidStringVibeInteger = null;
        float modelSelectItemPrice = 0.0F;
        java.lang.String modelUserInfoLiveDataNickname = null;
        boolean modelSelectItemAutorenewal = false;
        androidx.lifecycle.LiveData<com.calvirix.common.provider.pay.ProductListBean> modelSelectItem = null;
        int modelUserInfoCoinsFloatAmount = 0;
        boolean modelIsVip = false;
        java.lang.Boolean modelIsVipValue = null;
        com.calvirix.common.provider.pay.ProductListBean modelSelectItemValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsVipLiveData = null;
        java.lang.String tvVipTimeAndroidStringExpirationTimeS = null;
        com.calvirix.common.provider.account.UserInfo modelUserInfoValue = null;
        java.lang.String tvFloatAmountAndroidStringAllIntModelUserInfoCoinsFloatAmount = null;
        java.lang.String modelIsVipIsFalseViewTvForeverAmountModelUserInfoLiveDataNicknameString = null;

        // 0x1f covers the five input bits. The derived bits 0x20 to 0x100 are set only inside this
        // block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is userInfo (0x1), model (0x8) and full (0x10). Example: a userCoin with
                // foreverAmount 120 and floatAmount 5 gives the texts "120" and "5".
                if ((dirtyFlags & 0x19L) != 0) {
                        // read model.userInfo
                        modelUserInfo = null;
                        if (model != null) {
                            // read model.userInfo
                            modelUserInfo = model.getUserInfo();
                        }
                        // Registering the current LiveData, or null, moves the observer whenever
                        // the model or its LiveData instance changes.
                        updateLiveDataRegistration(0, modelUserInfo);

                        if (modelUserInfo != null) {
                            // read model.userInfo.getValue()
                            modelUserInfoValue = modelUserInfo.getValue();
                        }


                        if (modelUserInfoValue != null) {
                            // read model.userInfo.getValue().userCoin
                            modelUserInfoCoins = modelUserInfoValue.getUserCoin();
                        }


                        if (modelUserInfoCoins != null) {
                            // read model.userInfo.getValue().userCoin.foreverAmount
                            modelUserInfoCoinsForeverAmount = modelUserInfoCoins.getForeverAmount();
                            // read model.userInfo.getValue().userCoin.floatAmount
                            modelUserInfoCoinsFloatAmount = modelUserInfoCoins.getFloatAmount();
                        }


                        // read ('') + (model.userInfo.getValue().userCoin.foreverAmount)
                        tvForeverAmountAndroidStringAllIntModelUserInfoCoinsForeverAmount = ("" + modelUserInfoCoinsForeverAmount);
                        // read ('') + (model.userInfo.getValue().userCoin.floatAmount)
                        tvFloatAmountAndroidStringAllIntModelUserInfoCoinsFloatAmount = ("" + modelUserInfoCoinsFloatAmount);
                }
                // 0x1a is selectItem (0x2), model and full. Float concatenation gives "30.0" for a
                // price of 30.0F and "19.9" for 19.9F after the fixed prefix.
                if ((dirtyFlags & 0x1aL) != 0) {


                        // read model.selectItem
                        modelSelectItem = null;
                        if (model != null) {
                            // read model.selectItem
                            modelSelectItem = model.getSelectItem();
                        }
                        updateLiveDataRegistration(1, modelSelectItem);

                        if (modelSelectItem != null) {
                            // read model.selectItem.getValue()
                            modelSelectItemValue = modelSelectItem.getValue();
                        }


                        if (modelSelectItemValue != null) {
                            // read model.selectItem.getValue().autorenewal
                            modelSelectItemAutorenewal = modelSelectItemValue.getAutorenewal();
                            // read model.selectItem.getValue().price
                            modelSelectItemPrice = modelSelectItemValue.getPrice();
                        }


                        // read ('确认并支付￥')+(model.selectItem.getValue().price)
                        tvPayAndroidStringVibeInteger = (("确认并支付￥") + (modelSelectItemPrice));
                }
                // 0x1d is userInfo, isVip, model and full, because the name line depends on both
                // the status and the nickname. A change to user info alone therefore also re-reads
                // isVip.
                if ((dirtyFlags & 0x1dL) != 0) {


                        // read model.isVip
                        modelIsVipLiveData = null;
                        if (model != null) {
                            // read model.isVip
                            modelIsVipLiveData = model.isVip();
                        }
                        updateLiveDataRegistration(2, modelIsVipLiveData);

                        if (modelIsVipLiveData != null) {
                            // read model.isVip.getValue()
                            modelIsVipValue = modelIsVipLiveData.getValue();
                        }

                        // read safe_unbox(model.isVip.getValue())
                        modelIsVip = androidx.databinding.ViewDataBinding.safeUnbox(modelIsVipValue);
                    // 0x1c (isVip, model, full) decides the time line. With dirty bits 0x1 and
                    // isVip true, only 0x100 is added, so tvVipTime is left untouched.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(modelIsVip) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(modelIsVip) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        }

        // The nickname is read here independently because the 0x19 block is skipped when only
        // isVip changed (dirty 0x4).
        if ((dirtyFlags & 0x100L) != 0) {

                        // read model.userInfo
                        modelUserInfo = null;
                        if (model != null) {
                            // read model.userInfo
                            modelUserInfo = model.getUserInfo();
                        }
                        updateLiveDataRegistration(0, modelUserInfo);


                        if (modelUserInfo != null) {
                            // read model.userInfo.getValue()
                            modelUserInfoValue = modelUserInfo.getValue();
                        }


                        if (modelUserInfoValue != null) {
                            // read model.userInfo.getValue().nickname
                            modelUserInfoLiveDataNickname = modelUserInfoValue.getNickname();
                        }
        }

                // vipTime is read only for VIPs. It is not registered as an observed field, so
                // changing it alone does not trigger a rebind.
                if ((dirtyFlags & 0x40L) != 0) {

                        // read model.vipTime
                        tvVipTimeAndroidStringExpirationTimeS = null;
                        if (model != null) {
                            // read model.vipTime
                            tvVipTimeAndroidStringExpirationTimeS = model.getVipTime();
                        }
                }

                // A non-VIP gets the first fixed literal. A VIP gets vipTime as returned,
                // including null.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read !isVip ? '您尚未开通会员' : model.vipTime
                        modelIsVipIsFalseViewTvVipTimeAndroidStringVip = ((!modelIsVip) ? "您尚未开通会员" : tvVipTimeAndroidStringExpirationTimeS);
                }
                // A non-VIP gets the fixed literal. A VIP gets the nickname, which stays null when
                // the user info or its value is null.
                if ((dirtyFlags & 0x1dL) != 0) {

                        // read !isVip ? '好映会员' : model.userInfo.getValue().nickname
                        modelIsVipIsFalseViewTvForeverAmountModelUserInfoLiveDataNicknameString = ((!modelIsVip) ? "好映会员" : modelUserInfoLiveDataNickname);
                }
        // Writes use the same masks as the reads, so each view is set only when one of its inputs
        // changed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.foreverAmountView, tvForeverAmountAndroidStringAllIntModelUserInfoCoinsForeverAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floatAmountView, tvFloatAmountAndroidStringAllIntModelUserInfoCoinsFloatAmount);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The product's autorenewal flag is passed to bindVisibilityByShowOrGone for the
            // auto-renew row.
            com.calvirix.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.autoRenewLayout, modelSelectItemAutorenewal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, tvPayAndroidStringVibeInteger);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, modelIsVipIsFalseViewTvForeverAmountModelUserInfoLiveDataNicknameString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTime, modelIsVipIsFalseViewTvVipTimeAndroidStringVip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userInfo
        flag 1 (0x2L): model.selectItem
        flag 2 (0x4L): model.isVip
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag 5 (0x20L): tvVipTime, model.isVip is false: '您尚未开通会员'
        flag 6 (0x40L): tvVipTime, model.isVip is true: model.vipTime
        flag 7 (0x80L): tvUserName, model.isVip is false: '好映会员'
        flag 8 (0x100L): tvUserName, model.isVip is true: model.userInfo nickname
    flag mapping end*/
}
