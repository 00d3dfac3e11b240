/*
 * Keeps a LoginViewModel's checkAgreement LiveData and the agreement checkbox in step both ways,
 * while the other views are only exposed as handles. executeBindings pushes the LiveData value
 * into the box, and the inverse listener writes user clicks back into the same LiveData. That
 * write sets bit 0x1 through onFieldChange and schedules another pass. The listener is attached
 * only on a pass that carries the invalidate-all bit, which the constructor's invalidateAll call
 * provides for the first pass.
 */
package com.calvirix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.calvirix.account.BR;
import com.calvirix.account.R;
import com.calvirix.account.vm.LoginViewModel;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLTextView;

public class AccountActivityUserPhoneBindingImpl extends AccountActivityUserPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by tag, mapped to slots 2 to 8 of the bindings array.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.tv_get_code, 7);
        sViewsWithIds.put(R.id.btn_ok, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbAlreadyReadingandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checkbox state back to vm.checkAgreement
            boolean checked = cbAlreadyReading.isChecked();
            // mVm is read at click time, so after setVm a click goes to the new model; with no
            // model or no LiveData, the click is not stored anywhere.
            LoginViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<Boolean> vmCheckAgreement = vm.getCheckAgreement();
                if (vmCheckAgreement != null) {
                    // setValue must run on the main thread, which a checkbox callback does. The
                    // observer then marks bit 0x1, and the next pass sets the same state back,
                    // which the adapter skips when the box already matches.
                    vmCheckAgreement.setValue(checked);
                }
            }
        }
    };

    public AccountActivityUserPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root LinearLayout at 0, the checkbox at 1 found by tag, and the
        // seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountActivityUserPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the checkAgreement LiveData in slot 0.
        super(bindingComponent, root, 1
            , (BLButton) bindings[8]
            , (CheckBox) bindings[1]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (BLTextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.cbAlreadyReading.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that reattaches the checkbox listener, so every full
                // invalidate installs it again.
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
            setVm((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in mask 0x7, so a new model re-reads checkAgreement and moves the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCheckAgreement((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCheckAgreement(MutableLiveData<Boolean> VmCheckAgreement, int fieldId) {
        // Only BR._all, the id that LiveData changes arrive with, marks bit 0x1 and asks for a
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
        synchronized(this) {
            // The bits are taken and cleared under the lock; a change during this pass sets new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCheckAgree = false;
        com.calvirix.account.vm.LoginViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCheckAgree = null;
        java.lang.Boolean vmCheckAgreeGetValue = null;

        // All three bits lead to the same read. For example, a null vm or a null value gives
        // safeUnbox(null), which is false, so the box is shown unchecked.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (vm != null) {
                        // read vm.checkAgreement
                        vmCheckAgree = vm.getCheckAgreement();
                    }
                    updateLiveDataRegistration(0, vmCheckAgree);


                    if (vmCheckAgree != null) {
                        // read vm.checkAgreement.getValue()
                        vmCheckAgreeGetValue = vmCheckAgree.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.checkAgreement.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCheckAgree = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckAgreeGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAlreadyReading, androidxDatabindingViewDataBindingSafeUnboxVmCheckAgree);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The plain change listener is null; only the inverse listener is set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAlreadyReading, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAlreadyReadingandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.checkAgreement
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
