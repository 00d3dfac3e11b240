/*
 * Keeps one mode row in step with its bean and the view model: the name shows bean.title, and the
 * switch is checked only while vm.deduplicationModeId holds the bean's id. Four dirty bits record
 * what changed: 0x1 the LiveData's value, 0x2 bean, 0x4 vm, 0x8 everything. Setters and LiveData
 * changes set their bit and request a rebind; executeBindings then takes and clears the bits and
 * updates only the views those bits touch.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.high_burning_cutting.BR;
import com.calvirix.high_burning_cutting.R;

/**
 * Binds bean.title, and turns the switch on while vm.deduplicationModeId equals bean.id.
 */
public class HighBurningDeduplicationModeBindingImpl extends HighBurningDeduplicationModeBinding {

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

    public HighBurningDeduplicationModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the name, 2 the switch, all found by their binding tags as no
        // ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HighBurningDeduplicationModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local field 0: vm.deduplicationModeId
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find these views.
        this.swSelected.setTag(null);
        this.tvFuncName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone stands for a full rebind; both masks in executeBindings include it.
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
        if (BR.bean == variableId) {
            setBean((com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2: a new bean changes both the title and the checked state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4: a new vm changes the checked state only, and which LiveData is watched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change to the watched LiveData arrives as BR._all; it sets 0x1, and returning
                // true asks for a rebind.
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
            // Flags are taken and cleared together under the lock, so a change made during the
            // update sets new bits and brings another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean bean = mBean;
        com.calvirix.high_burning_cutting.vm.CommentaryConfigViewModel vm = mVm;
        java.lang.String beanTitle = null;
        boolean selected = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xa is bean or full rebind; a LiveData or vm change alone leaves the title as it is.
            if ((dirtyFlags & 0xaL) != 0) {
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
            }
                androidx.lifecycle.MutableLiveData<java.lang.String> vmDeduplicationModeId = null;
                if (vm != null) {
                    // read vm.deduplicationModeId
                    vmDeduplicationModeId = vm.getDeduplicationModeId();
                }
                // Watches the LiveData as local field 0, replacing any earlier one; null, when vm
                // is null, stops watching. Its updates arrive only once a lifecycle owner is set
                // on the binding.
                updateLiveDataRegistration(0, vmDeduplicationModeId);
                // vm.deduplicationModeId == bean.id
                selected = bean != null && vmDeduplicationModeId != null
                        && bean.getId().equals(vmDeduplicationModeId.getValue());
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: vm holds id "3" and bean.id is "3", so the switch is checked; a null bean,
            // null vm or null LiveData value leaves it unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swSelected, selected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFuncName, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.deduplicationModeId
        flag 1 (0x2L): bean
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
