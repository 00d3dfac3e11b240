/*
 * Fills the head image, user number text and nickname from the userInfo LiveData of
 * UserInfoViewModel. Setting a model, a LiveData change or invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the lock, re-reads model.getUserInfo().getValue() and pushes avatar, userNo and nickname into
 * the views. The included titlebar binding is held as a contained binding, so invalidation,
 * lifecycle owner and pending-binding checks are passed on to it.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityUserBindingImpl extends MainActivityUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; the main_layout_titlebar include sits inside the view at index 0 and its
        // binding lands in index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {4},
            new int[] {R.layout.main_layout_titlebar});
        // Plain id'd views take slots 5 to 10; slots 0 to 3 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_head, 5);
        sViewsWithIds.put(R.id.ll_name, 6);
        sViewsWithIds.put(R.id.ll_id, 7);
        sViewsWithIds.put(R.id.ll_grant, 8);
        sViewsWithIds.put(R.id.ll_del_account, 9);
        sViewsWithIds.put(R.id.tv_logout, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MainActivityUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 11-slot array the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainActivityUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is the model.userInfo LiveData and field 1 the titlebar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views during mapBindings.
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Makes this binding the titlebar's container, so the titlebar's bindings run from this
        // binding's executeBindings.
        setContainedBinding(this.titlebar);
        this.userName.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views even before setModel is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit; 0x8 & 0xd is nonzero, so the next pass rereads the
                // model.
                mDirtyFlags = 0x8L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The titlebar is checked as well, so pending work in the include also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false, so callers can tell that the
        // variable is not part of this layout.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.pribevia.haoying.main.vm.UserInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so a new model, null included, refreshes all
            // three views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserInfo((androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo>) object, fieldId);
            case 1 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserInfo(androidx.lifecycle.MutableLiveData<com.calvirix.common.provider.account.UserInfo> ModelUserInfo, int fieldId) {
        // Only the whole-object change id marks userInfo dirty; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies outside 0xd, so a titlebar change leaves this layout's views
                    // alone and is handled by executeBindingsOn(titlebar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and resets under the lock, so changes that arrive during the pass set
        // fresh bits and schedule another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUserInfoGetUserNo = null;
        androidx.lifecycle.LiveData<com.calvirix.common.provider.account.UserInfo> modelUserInfo = null;
        com.calvirix.common.provider.account.UserInfo modelUserInfoGetValue = null;
        com.pribevia.haoying.main.vm.UserInfoViewModel model = mModel;
        java.lang.String modelUserInfoGetAvatar = null;
        java.lang.String modelUserInfoGetNickname = null;

        // 0xd = 0x1 | 0x4 | 0x8, covering a userInfo change, a new model or invalidateAll; for
        // example, dirtyFlags 0x2 from the titlebar alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.userInfo
                    modelUserInfo = model.getUserInfo();
                }
                // Re-registers field 0 on each pass. This moves the observer from a previous
                // model's LiveData to the current one, or drops it when the model is null.
                updateLiveDataRegistration(0, modelUserInfo);


                if (modelUserInfo != null) {
                    // read model.userInfo.getValue()
                    modelUserInfoGetValue = modelUserInfo.getValue();
                }


                // A LiveData without a value leaves all three strings null, and the setters below
                // receive them as they are.
                if (modelUserInfoGetValue != null) {
                    // read model.userInfo.getValue().userNo
                    modelUserInfoGetUserNo = modelUserInfoGetValue.getUserNo();
                    // read model.userInfo.getValue().avatar
                    modelUserInfoGetAvatar = modelUserInfoGetValue.getAvatar();
                    // read model.userInfo.getValue().nickname
                    modelUserInfoGetNickname = modelUserInfoGetValue.getNickname();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.calvirix.common.ext.ViewBindExtKt.setCircleImg(this.ivHead, modelUserInfoGetAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUserInfoGetUserNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, modelUserInfoGetNickname);
        }
        // Runs the titlebar's pending bindings in the same pass, after this layout's own views.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.userInfo
        flag 1 (0x2L): titlebar
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
