/*
 * Concrete binding for main_activity_setting. The constructor maps the inflated tree into 28 slots
 * (the root, the included title bar and 26 views found by id), passes them to the parent and
 * schedules a first pass. A SettingViewModel arrives through setModel or setVariable.
 * executeBindings then copies the user number and app version from it into tvUserId and tvVersion
 * and binds the title bar. mDirtyFlags ties the steps together: 0x1 marks a title bar change, 0x2
 * a new model and 0x4 a full invalidation.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivitySettingBindingImpl extends MainActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts sit directly under the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Slot 1 holds the title bar include; the size 28 covers slots 0 to 27.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Views without an expression are found by id; the slots match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_bind_phone, 2);
        sViewsWithIds.put(R.id.btn_copy_email, 3);
        sViewsWithIds.put(R.id.btn_copy_user_id, 4);
        sViewsWithIds.put(R.id.btn_copy_version, 5);
        sViewsWithIds.put(R.id.divider_user_agreement, 6);
        sViewsWithIds.put(R.id.rl_algorithm_filing, 7);
        sViewsWithIds.put(R.id.rl_app_beian, 8);
        sViewsWithIds.put(R.id.rl_authority, 9);
        sViewsWithIds.put(R.id.rl_del_account, 10);
        sViewsWithIds.put(R.id.rl_email, 11);
        sViewsWithIds.put(R.id.rl_feedback, 12);
        sViewsWithIds.put(R.id.rl_individuation, 13);
        sViewsWithIds.put(R.id.rl_phone, 14);
        sViewsWithIds.put(R.id.rl_privacy, 15);
        sViewsWithIds.put(R.id.rl_report, 16);
        sViewsWithIds.put(R.id.rl_test, 17);
        sViewsWithIds.put(R.id.rl_user_agreement, 18);
        sViewsWithIds.put(R.id.rl_user_id, 19);
        sViewsWithIds.put(R.id.rl_version, 20);
        sViewsWithIds.put(R.id.switch_individuation, 21);
        sViewsWithIds.put(R.id.tv_app_bei_an_num, 22);
        sViewsWithIds.put(R.id.tv_email, 23);
        sViewsWithIds.put(R.id.tvLogout, 24);
        sViewsWithIds.put(R.id.tv_phone, 25);
        sViewsWithIds.put(R.id.tv_user_id, 26);
        sViewsWithIds.put(R.id.tv_version, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 28 slots from the include and id tables before the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MainActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar at index 0. The argument order follows the parent's
        // alphabetical parameters, not slot order. The title bar, in slot 1, comes after
        // switch_individuation, in slot 21.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Switch) bindings[21]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.noober.background.view.BLTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, stores this binding on the root and schedules a
        // full first pass.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone. 0x4 lies inside the 0x6 mask that
                // executeBindings tests, so a full invalidation also rewrites both text views.
                mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while either this binding or the title bar still has a pass to run.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model is refused with false.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.SettingViewModel model) {
        // mModel is set before 0x2 is raised, so the pass that requestRebind triggers reads the
        // new model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this binding.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the contained title bar.
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only BR._all counts, and it sets 0x1. That bit is outside the 0x6 mask, so a title bar
        // change alone rewrites no text here.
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
        synchronized(this) {
            // Copying and zeroing together under the lock keeps bits set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if setModel
        // runs meanwhile.
        com.pribevia.haoying.main.vm.SettingViewModel model = mModel;
        // model.userInfo.userNo and model.appVersion: the values the view model read at its start
        if ((dirtyFlags & 0x6L) != 0 && model != null) {
            com.calvirix.common.provider.account.UserInfo userInfo = model.getUserInfo().getValue();
            // A missing user info passes null text for the user number instead of dereferencing
            // it. Both values are read only at pass time, so later changes inside them reach the
            // views only when setModel or invalidateAll starts another pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, userInfo != null ? userInfo.getUserNo() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, model.getAppVersion().getValue());
        }
        // The title bar is bound last, after this binding's own flags were cleared.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
