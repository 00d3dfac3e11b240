/*
 * Keeps one mode row in step with its bean and the shared view model. Setters store the value, OR
 * in a bit and request a rebind. executeBindings takes and clears the flags under the lock, then
 * rewrites only the views whose inputs changed. The title comes from the bean alone. The switch
 * compares the bean's id with the view model's mode-id LiveData, which sits in observable slot 0
 * so that onFieldChange can mark it dirty.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_item_deduplication_mode. Dirty bits: one per variable in declaration order (bean, vm), then one for
 * a full invalidate, then 0x8 for a change of vm.deduplicationModeId.
 */
public class MainItemDeduplicationModeBindingImpl extends MainItemDeduplicationModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 1 the tagged bound views; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2, after the tagged title TextView in slot 1.
        sViewsWithIds.put(R.id.sw_selected, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public MainItemDeduplicationModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the tagged title and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainItemDeduplicationModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the mode-id LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, which both masks in executeBindings include, so a
                // full pass rewrites both the title and the switch.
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
        if (BR.bean == variableId) {
            setBean((com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.pribevia.haoying.main.vm.AIRecreateVideoModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Flags accumulate by OR, so setting both bean and vm before a pass runs gives 0x3, and
        // both are handled in that one pass.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    public void setVm(@Nullable com.pribevia.haoying.main.vm.AIRecreateVideoModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0 is vm.deduplicationModeId; a change re-reads it (bit 0x8)
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean bean = mBean;
        com.pribevia.haoying.main.vm.AIRecreateVideoModel vm = mVm;
        // 0x5 means bean or invalidate. For example, setVm alone leaves the flags at 0x2, and 0x2
        // & 0x5 is 0, so the title is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bean != null ? bean.getTitle() : null);
        }
        // 0xf covers every bit, so any change, including a new mode id (0x8), recomputes the
        // switch.
        if ((dirtyFlags & 0xfL) != 0) {
            // A null vm yields a null LiveData, which ends in an unchecked switch.
            androidx.lifecycle.LiveData<java.lang.String> modeId = vm != null ? vm.getDeduplicationModeId() : null;
            // watched, so the other rows switch off when one row is switched on
            updateLiveDataRegistration(0, modeId);
            // getValue can be null before anything is set on the LiveData; the check below then
            // leaves the switch off.
            java.lang.String selectedId = modeId != null ? modeId.getValue() : null;
            // Checked only when both ids are present and equal. With mode id "a", a bean id "a"
            // turns the switch on, while "b" or a null bean id turns it off.
            this.swSelected.setChecked(bean != null && selectedId != null && selectedId.equals(bean.getId()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
