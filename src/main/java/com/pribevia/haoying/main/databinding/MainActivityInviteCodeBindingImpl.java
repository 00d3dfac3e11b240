/*
 * Binds main_activity_invite_code and keeps one text view showing the view model's invite code.
 * Changes reach executeBindings as dirty bits: setVm sets 0x2, a change in the observed LiveData
 * reported to onFieldChange sets 0x1, and invalidateAll replaces the mask with 0x4. When any of
 * these bits is set, executeBindings takes and clears the mask and re-reads mVm's invite code
 * LiveData. It registers that LiveData in observable slot 0, so later values call back into
 * onFieldChange, and writes the LiveData's current value to the text view.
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

public class MainActivityInviteCodeBindingImpl extends MainActivityInviteCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without an expression are found by id; the slots match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ll_open_vip, 2);
        sViewsWithIds.put(R.id.tv_open_vip, 3);
        sViewsWithIds.put(R.id.ll_my_invite_code, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public MainActivityInviteCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four id-mapped views at 1 to 4, and at 5 the text view
        // found by its binding tag because it carries an expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the four views in its own parameter order, not slot order, so
        // slot 4 comes before slot 2 here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // Clears the lookup tag so the view holds no binding marker after mapping.
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the full bit, so the first pass reads the invite code even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4 alone; since executeBindings tests 0x7, this alone
                // rewrites the text.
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
        if (BR.vm == variableId) {
            // The value must be a DistributionViewModel or null; any other type fails the cast.
            setVm((com.pribevia.haoying.main.vm.DistributionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pribevia.haoying.main.vm.DistributionViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // OR keeps bits already pending; for example, 0x1 becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of BR.vm before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: vm.inviteCode
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the pass schedules a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the invite code: flag 0x1 (vm.inviteCode), 0x2 (vm) or 0x4 (all)
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null mVm the LiveData is null, and the text is set to null.
            androidx.lifecycle.LiveData<java.lang.String> vmInviteCode = mVm != null ? mVm.getInviteCode() : null;
            // Registering a different LiveData, or null, in slot 0 drops the observer on the old
            // one, so a replaced view model's code stops triggering rebinds.
            updateLiveDataRegistration(0, vmInviteCode);
            // After setVm only, the mask is 0x2 and 0x2 & 0x7 is nonzero, so the text is
            // rewritten; an unset LiveData yields null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5,
                    vmInviteCode != null ? vmInviteCode.getValue() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
