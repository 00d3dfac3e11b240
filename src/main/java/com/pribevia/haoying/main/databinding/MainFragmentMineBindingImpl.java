/*
 * Binds the "mine" screen layout to a HomeMineViewModel. The constructor places every view into a
 * slot of a 39-entry array. After that, setModel or a change in any of five observed LiveData
 * values sets bits in mDirtyFlags. executeBindings then takes and clears those bits and re-reads
 * only the LiveData whose bits are set. It re-registers each under the slot number that
 * onFieldChange switches on, and pushes text, visibility, selection and avatar values into the
 * views. Every read and write of mDirtyFlags is guarded by synchronized(this), so notifications
 * and a running pass cannot lose each other's bits.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainFragmentMineBindingImpl extends MainFragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views reached only by id to fixed slots 12 to 38 of the bindings array. The
        // constructor below casts those exact slots, so renumbering one here means changing the
        // matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 12);
        sViewsWithIds.put(R.id.btn_setting, 13);
        sViewsWithIds.put(R.id.ll_user, 14);
        sViewsWithIds.put(R.id.ll_func_num, 15);
        sViewsWithIds.put(R.id.ll_forever_coin, 16);
        sViewsWithIds.put(R.id.ll_vip_coin, 17);
        sViewsWithIds.put(R.id.ll_pic, 18);
        sViewsWithIds.put(R.id.ll_novel, 19);
        sViewsWithIds.put(R.id.ll_vip, 20);
        sViewsWithIds.put(R.id.vipFlag, 21);
        sViewsWithIds.put(R.id.vipRights, 22);
        sViewsWithIds.put(R.id.buyCoin, 23);
        sViewsWithIds.put(R.id.ll_func, 24);
        sViewsWithIds.put(R.id.tv_func_spread, 25);
        sViewsWithIds.put(R.id.tv_func_account, 26);
        sViewsWithIds.put(R.id.tv_func_wallet, 27);
        sViewsWithIds.put(R.id.tv_func_my_team, 28);
        sViewsWithIds.put(R.id.tv_my_work, 29);
        sViewsWithIds.put(R.id.tv_func_pic_teaching, 30);
        sViewsWithIds.put(R.id.tv_func_novel_teaching, 31);
        sViewsWithIds.put(R.id.tv_func_novel_licensing, 32);
        sViewsWithIds.put(R.id.iv_video_commmission, 33);
        sViewsWithIds.put(R.id.ll_other_func, 34);
        sViewsWithIds.put(R.id.tv_menu_qq_group, 35);
        sViewsWithIds.put(R.id.tv_menu_invite_code, 36);
        sViewsWithIds.put(R.id.tv_invite, 37);
        sViewsWithIds.put(R.id.tv_algorithm_filing, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public MainFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the slot count. Indices 0 to 11 hold the views whose tags are cleared in the
        // private constructor, and 12 to 38 come from sViewsWithIds. mapBindings fills the array
        // that the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private MainFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, matching cases 0 to 4 in
        // onFieldChange. Each later argument is cast from a fixed slot, so a slot holding a view
        // of another type fails here with ClassCastException.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (com.noober.background.view.BLLinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            );
        // Clears the tags on every view that carries a bound expression once mapBindings has used
        // them. setRootTag then lets this binding be found again from its root view.
        this.btnVipState.setTag(null);
        this.imVipLevel.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvId.setTag(null);
        this.tvName.setTag(null);
        this.tvVip.setTag(null);
        this.tvVipDesc.setTag(null);
        setRootTag(root);
        // The pass starts with bit 0x40 set. Because 0x40 is part of every group mask in
        // executeBindings, the first pass recomputes and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every group. Any
                // per-field bits set earlier become redundant.
                mDirtyFlags = 0x40L;
        }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits a LiveData change added after the last
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is recognized, and any other id returns false without touching
        // state. A value passed under BR.model that is not a HomeMineViewModel fails with
        // ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.HomeMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.HomeMineViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is part of every group mask (0x61, 0x62, 0x64, 0x68, 0x70). A new model,
            // including null, therefore refreshes every bound view and moves each LiveData
            // registration to the new model's values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number executeBindings passed to updateLiveDataRegistration.
        // Each case casts to that slot's LiveData type and sets one dirty bit; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelUserInfo((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo>) object, fieldId);
            case 2 :
                return onChangeModelVipTimeStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelUserCount((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.AiUserInfoCount>) object, fieldId);
            case 4 :
                return onChangeModelIsVip1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsVip, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true tells the base class a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserInfo(androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo> ModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVipTimeStr(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVipTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUserCount(androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.AiUserInfoCount> ModelUserCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 reads the same model.isVip() accessor as slot 0, but its bit 0x10 drives only the
     * selected state of imVipLevel.
     */
    private boolean onChangeModelIsVip1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and requests another pass, instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.vm.HomeMineViewModel model = mModel;
        java.lang.String modelIsVipBtnVipStateText = null;
        java.lang.String modelIsVipTvVipText = null;
        java.lang.Boolean modelIsVipGetValue = null;
        boolean modelIsVipModelIsVipGetValue = false;
        boolean modelIsVip1ModelIsVipGetValue = false;
        java.lang.String tvIdText = null;
        androidx.lifecycle.LiveData<com.calvirix.common.provider.account.UserInfo> modelUserInfo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsVip = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsVip2 = null;
        com.calvirix.common.provider.account.UserInfo modelUserInfoGetValue = null;
        java.lang.String userInfoNicknameRoot = null;
        androidx.lifecycle.LiveData<java.lang.String> modelVipTimeStr = null;
        java.lang.String modelUserCountBizhiTaskCountJavaLangString = null;
        java.lang.String modelUserCountForeverAmountJavaLangString = null;
        java.lang.String userInfoUserNoRoot = null;
        androidx.lifecycle.LiveData<com.calvirix.common.provider.account.AiUserInfoCount> modelUserCount = null;
        java.lang.String modelUserCountFloatAmountJavaLangString = null;
        java.lang.String modelVipTimeStrGetValue = null;
        java.lang.String modelUserCountNovelCountJavaLangString = null;
        com.calvirix.common.provider.account.AiUserInfoCount userCount = null;
        java.lang.String ivHeadGlideUrl = null;

        // 0x7f covers bits 0 to 6. When none is set nothing is read, and the view blocks below
        // test the same flags, so they skip too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 combines isVip slot 0 (0x1), a new model (0x20) and invalidateAll (0x40).
            // With a null model, null is registered for slot 0, which drops any earlier observer
            // there.
            if ((dirtyFlags & 0x61L) != 0) {
                    modelIsVip2 = model != null ? model.isVip() : null;
                    updateLiveDataRegistration(0, modelIsVip2);


                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelIsVip2 != null) {
                        modelIsVipGetValue = modelIsVip2.getValue();
                    }

                    // safeUnbox turns a missing model, LiveData or value into false, so the
                    // non-VIP labels show until true arrives.
                    modelIsVipModelIsVipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsVipGetValue);

                    if((dirtyFlags & 0x61L) != 0) {
                        if(modelIsVipModelIsVipGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // For example, a value of true selects the first literal and main_my_is_vip,
                    // while false or null selects the second literal and main_my_is_not_vip.
                    modelIsVipBtnVipStateText = ((modelIsVipModelIsVipGetValue) ? ("续费会员") : ("立刻开通"));
                    modelIsVipTvVipText = ((modelIsVipModelIsVipGetValue) ? (tvVip.getResources().getString(R.string.main_my_is_vip)) : (tvVip.getResources().getString(R.string.main_my_is_not_vip)));
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    modelUserInfo = model != null ? model.getUserInfo() : null;
                    updateLiveDataRegistration(1, modelUserInfo);


                if ((dirtyFlags & 0x62L) != 0) {
                    if (modelUserInfo != null) {
                        modelUserInfoGetValue = modelUserInfo.getValue();
                    }


                    // With no user info, avatar, nickname and user number stay null and are still
                    // passed on to setCircleImg, tvName and the id text.
                    if (modelUserInfoGetValue != null) {
                        ivHeadGlideUrl = modelUserInfoGetValue.getAvatar();
                        userInfoNicknameRoot = modelUserInfoGetValue.getNickname();
                        userInfoUserNoRoot = modelUserInfoGetValue.getUserNo();
                    }


                    // String concatenation turns a null user number into the word null, so before
                    // user info loads tvId shows the prefix followed by null.
                    tvIdText = "用户ID:" + userInfoUserNoRoot;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    modelVipTimeStr = model != null ? model.getVipTimeStr() : null;
                    updateLiveDataRegistration(2, modelVipTimeStr);


                if ((dirtyFlags & 0x64L) != 0) {
                    if (modelVipTimeStr != null) {
                        modelVipTimeStrGetValue = modelVipTimeStr.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    modelUserCount = model != null ? model.getUserCount() : null;
                    updateLiveDataRegistration(3, modelUserCount);


                if ((dirtyFlags & 0x68L) != 0) {
                    if (modelUserCount != null) {
                        userCount = modelUserCount.getValue();
                    }

                    // counts fall back to 0 while no value is loaded
                    int userCountForeverAmount = 0;
                    int userCountNovelCount = 0;
                    int userCountFloatAmount = 0;
                    int userCountBizhiTaskCount = 0;
                    if (userCount != null) {
                        userCountForeverAmount = userCount.getForeverAmount();
                        userCountNovelCount = userCount.getNovelCount();
                        userCountFloatAmount = userCount.getFloatAmount();
                        userCountBizhiTaskCount = userCount.getBizhiTaskCount();
                    }
                    // For example, a forever amount of 120 becomes "120". With no AiUserInfoCount
                    // loaded, each of the four views shows "0".
                    modelUserCountForeverAmountJavaLangString = "" + userCountForeverAmount;
                    modelUserCountNovelCountJavaLangString = "" + userCountNovelCount;
                    modelUserCountFloatAmountJavaLangString = "" + userCountFloatAmount;
                    modelUserCountBizhiTaskCountJavaLangString = "" + userCountBizhiTaskCount;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    modelIsVip = model != null ? model.isVip() : null;
                    updateLiveDataRegistration(4, modelIsVip);


                if ((dirtyFlags & 0x70L) != 0) {
                    // A null model, LiveData or value becomes false here, which deselects
                    // imVipLevel.
                    modelIsVip1ModelIsVipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsVip != null ? modelIsVip.getValue() : null);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Views are written only after all values are computed, each block gated by its own
            // group's bits. tvVipDesc is touched by two groups: visibility from isVip (0x61) and
            // text from vipTimeStr (0x64).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVipState, modelIsVipBtnVipStateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVip, modelIsVipTvVipText);
            // Receives the raw Boolean, which may be null, rather than the unboxed value used for
            // the labels.
            com.calvirix.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvVipDesc, modelIsVipGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.imVipLevel.setSelected(modelIsVip1ModelIsVipGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.calvirix.common.ext.ViewBindExtKt.setCircleImg(this.ivHead, ivHeadGlideUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, tvIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoNicknameRoot);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // mboundView6 receives the float amount and mboundView7 the bizhi task count, an order
            // different from how the values were computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelUserCountForeverAmountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelUserCountFloatAmountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelUserCountBizhiTaskCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelUserCountNovelCountJavaLangString);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // When the model or its vipTimeStr LiveData is null, this passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipDesc, modelVipTimeStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isVip()
        flag 1 (0x2L): model.userInfo
        flag 2 (0x4L): model.vipTimeStr
        flag 3 (0x8L): model.userCount
        flag 4 (0x10L): model.isVip()
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): model.isVip() false
        flag 8 (0x100L): model.isVip() true
        flag 9 (0x200L): model.isVip() false
        flag 10 (0x400L): model.isVip() true
    flag mapping end*/
}
