/*
 * Keeps the mine-screen views in step with a HomeMineViewModel. setModel and the five LiveData
 * change handlers set bits in mDirtyFlags and ask for a rebind, and executeBindings takes and
 * clears those bits, re-reads only the values whose groups are marked, and writes text, avatar,
 * visibility and selection to the views. Bits 0x1 to 0x10 belong to observed slots 0 to 4 (vip
 * time string, isVip, user info, user count, isVip again), 0x20 to the model variable and 0x40 to
 * a full invalidation. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.calvirix.common.provider.account.AiUserInfoCount;

public class MainFragmentMineV2BindingImpl extends MainFragmentMineV2Binding  {

    /**
     * There are no included layouts, so mapBindings is passed null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 9 through 21 of the bindings array; slots 0 to 8 are filled from
     * views tagged in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutTop, 9);
        sViewsWithIds.put(R.id.btn_setting, 10);
        sViewsWithIds.put(R.id.ll_user, 11);
        sViewsWithIds.put(R.id.ll_func_num, 12);
        sViewsWithIds.put(R.id.ll_forever_coin, 13);
        sViewsWithIds.put(R.id.ll_vip_coin, 14);
        sViewsWithIds.put(R.id.ll_vip, 15);
        sViewsWithIds.put(R.id.vipFlag, 16);
        sViewsWithIds.put(R.id.tv_vip, 17);
        sViewsWithIds.put(R.id.vipRights, 18);
        sViewsWithIds.put(R.id.buyCoin, 19);
        sViewsWithIds.put(R.id.tvMyWork, 20);
        sViewsWithIds.put(R.id.tvCustomerService, 21);
    }
    /**
     * Root FrameLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the forever amount from the user count as text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the float amount from the user count as text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    public MainFragmentMineV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots because the highest slot used is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainFragmentMineV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching cases 0 to 4 in onFieldChange
        // and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clears the tags that were used to find the bound views during mapBindings.
        this.btnVipState.setTag(null);
        this.imVipLevel.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvId.setTag(null);
        this.tvName.setTag(null);
        this.tvVipDesc.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x40, replacing the all-ones initial value, and schedules a first
        // pass, so every view is filled once even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every group mask (0x61, 0x62, 0x64, 0x68, 0x70), so this
                // single bit makes every group recompute on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false so the caller knows this binding
        // has no such variable.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.HomeMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed: each group then registers null, which drops the observers on the
     * previous model's LiveData, and writes empty or default values to its views.
     */
    public void setModel(@Nullable com.pribevia.haoying.main.vm.HomeMineViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is in every group mask, so a new model makes every group re-read its LiveData
            // and re-register its observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed slot localFieldId to its handler; returning true leads to
        // a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVipTimeStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelUserInfo((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo>) object, fieldId);
            case 3 :
                return onChangeModelUserCount((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.AiUserInfoCount>) object, fieldId);
            case 4 :
                return onChangeModelIsVip1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVipTimeStr(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVipTimeStr, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id marks bit 0x1; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which refreshes the button label and the visibility of tvVipDesc.
     */
    private boolean onChangeModelIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which refreshes the avatar, id and nickname.
     */
    private boolean onChangeModelUserInfo(androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo> ModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which refreshes the two amount labels.
     */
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
     * A second observation of model.isVip(), kept in slot 4 with its own bit 0x10; it drives only
     * the selected state of imVipLevel.
     */
    private boolean onChangeModelIsVip1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsVip1, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost. For example, a user
        // count change sets only 0x8; 0x8 & 0x68 is nonzero and every other mask gives zero, so
        // only the two amount labels are computed and written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.vm.HomeMineViewModel model = mModel;
        androidx.lifecycle.LiveData<AiUserInfoCount> modelUserCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsVip1 = null;
        java.lang.String modelUserInfoUserNo = null;
        java.lang.String fkImCoreStringValueOfModelUserCountFloatAmountInt0 = null;
        com.calvirix.common.provider.account.AiUserInfoCount modelUserCountGetValue = null;
        java.lang.String fkImCoreStringValueOfModelUserCountForeverAmountInt0 = null;
        int modelUserCountForeverAmountInt0 = 0;
        int modelUserCountFloatAmountInt0 = 0;
        java.lang.Boolean modelIsVipInt1ViewDataBindingSafeUnboxModelIsVip = null;
        com.calvirix.common.provider.account.UserInfo modelUserInfoGetValue = null;
        java.lang.String modelVipTimeStrGetValue = null;
        java.lang.String modelUserInfoNickname = null;
        androidx.lifecycle.LiveData<java.lang.String> modelVipTimeStr = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsVip = null;
        androidx.lifecycle.LiveData<com.calvirix.common.provider.account.UserInfo> modelUserInfo1 = null;
        java.lang.String tvIdConcatUserNo = null;
        boolean modelIsVipInt1 = false;
        java.lang.String modelUserInfoAvatar = null;
        java.lang.Boolean modelIsVipGetValue = null;
        boolean modelIsVipInt0 = false;
        java.lang.String modelIsVipInt0ModelIsVipContinueBtnTextBtnOpenBtnText = null;

        // 0x7f is the union of bits 0x1 to 0x40; zero means no value needs computing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the time string bit 0x1 plus the model bit 0x20 and the invalidate bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.vipTimeStr
                        modelVipTimeStr = model.getVipTimeStr();
                    }
                    // Runs even when the LiveData is null, so a previous model's LiveData stops
                    // triggering this slot.
                    updateLiveDataRegistration(0, modelVipTimeStr);


                    if (modelVipTimeStr != null) {
                        // read model.vipTimeStr.getValue()
                        modelVipTimeStrGetValue = modelVipTimeStr.getValue();
                    }
            }
            // 0x62 is isVip bit 0x2 plus the model and invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (model != null) {
                        // read model.isVip
                        modelIsVip = model.isVip();
                    }
                    updateLiveDataRegistration(1, modelIsVip);


                    // If isVip or its value is null, safeUnbox below gives false, so the button
                    // gets the second label, the same as for a non-VIP user.
                    if (modelIsVip != null) {
                        // read model.isVip.getValue()
                        modelIsVipGetValue = modelIsVip.getValue();
                    }


                    // read model.isVip.getValue()
                    modelIsVipInt0 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsVipGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(modelIsVipInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.isVip.getValue() ? "立刻续费" : "立刻开通"
                    modelIsVipInt0ModelIsVipContinueBtnTextBtnOpenBtnText = ((modelIsVipInt0) ? ("立刻续费") : ("立刻开通"));
            }
            // 0x64 is the user info bit 0x4 plus the model and invalidate bits.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (model != null) {
                        // read model.userInfo
                        modelUserInfo1 = model.getUserInfo();
                    }
                    // Observes the user info in slot 2, or drops the observer when it is null.
                    updateLiveDataRegistration(2, modelUserInfo1);


                    if (modelUserInfo1 != null) {
                        // read model.userInfo.getValue()
                        modelUserInfoGetValue = modelUserInfo1.getValue();
                    }


                    // With no user info, the number, avatar and nickname stay null; the id text
                    // then becomes the prefix followed by "null", since Java string concatenation
                    // prints null that way.
                    if (modelUserInfoGetValue != null) {
                        // read model.userInfo.getValue().getUserNo()
                        modelUserInfoUserNo = modelUserInfoGetValue.getUserNo();
                        // read model.userInfo.getValue().getAvatar()
                        modelUserInfoAvatar = modelUserInfoGetValue.getAvatar();
                        // read model.userInfo.getValue().getNickname()
                        modelUserInfoNickname = modelUserInfoGetValue.getNickname();
                    }


                    // read ("用户ID:") + (model.userInfo.getValue().getUserNo())
                    tvIdConcatUserNo = ("用户ID:") + (modelUserInfoUserNo);
            }
            // 0x68 is the user count bit 0x8 plus the model and invalidate bits.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (model != null) {
                        // read model.userCount
                        modelUserCount = model.getUserCount();
                    }
                    updateLiveDataRegistration(3, modelUserCount);


                    if (modelUserCount != null) {
                        // read model.userCount.getValue()
                        modelUserCountGetValue = modelUserCount.getValue();
                    }


                    // When there is no count value, both amounts stay 0 and both labels show "0";
                    // a forever amount of 12 becomes "12" through "" + 12.
                    if (modelUserCountGetValue != null) {
                        // read model.userCount.getValue().getForeverAmount()
                        modelUserCountForeverAmountInt0 = modelUserCountGetValue.getForeverAmount();
                        // read model.userCount.getValue().getFloatAmount()
                        modelUserCountFloatAmountInt0 = modelUserCountGetValue.getFloatAmount();
                    }


                    // read ("") + (model.userCount.getValue().getForeverAmount())
                    fkImCoreStringValueOfModelUserCountForeverAmountInt0 = ("") + (modelUserCountForeverAmountInt0);
                    // read ("") + (model.userCount.getValue().getFloatAmount())
                    fkImCoreStringValueOfModelUserCountFloatAmountInt0 = ("") + (modelUserCountFloatAmountInt0);
            }
            // 0x70 is the second isVip bit 0x10 plus the model and invalidate bits; a null value
            // unboxes to false and leaves imVipLevel unselected.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (model != null) {
                        // read model.isVip
                        modelIsVip1 = model.isVip();
                    }
                    updateLiveDataRegistration(4, modelIsVip1);


                    if (modelIsVip1 != null) {
                        // read model.isVip.getValue()
                        modelIsVipInt1ViewDataBindingSafeUnboxModelIsVip = modelIsVip1.getValue();
                    }


                    // read model.isVip.getValue()
                    modelIsVipInt1 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsVipInt1ViewDataBindingSafeUnboxModelIsVip);
            }
        }

        // Each view group is written only under the same mask that computed it, so groups that
        // were skipped keep their earlier values instead of receiving the null defaults of the
        // locals.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVipState, modelIsVipInt0ModelIsVipContinueBtnTextBtnOpenBtnText);
            // Visibility receives the raw Boolean, which may be null, unlike the unboxed value
            // used to pick the label.
            com.calvirix.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvVipDesc, modelIsVipGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.imVipLevel.setSelected(modelIsVipInt1);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The avatar URL may be null when there is no user info.
            com.calvirix.common.ext.ViewBindExtKt.setCircleImg(this.ivHead, modelUserInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, tvIdConcatUserNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelUserInfoNickname);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fkImCoreStringValueOfModelUserCountForeverAmountInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fkImCoreStringValueOfModelUserCountFloatAmountInt0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // tvVipDesc gets its text from bit 0x1 and its visibility from bit 0x2, so each can
            // change without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipDesc, modelVipTimeStrGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
