/*
 * Binds a de-duplication mode row: the title shows bean.title, and the switch is checked when
 * bean.id equals the string held in vm.deduplicationModeId. The setters and onFieldChange set bits
 * in mDirtyFlags and request rebinds. executeBindings snapshots those bits, re-registers the
 * observed LiveData only when the view-model side may have changed, and updates each view only for
 * the bits that concern it. The LiveData sits in local field slot 0, which sends its changes back
 * through onFieldChange.
 */
package com.calvirix.video_commentary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calvirix.common.provider.deduplicate_nvs.RemoveDuplicatesFunListBean;
import com.calvirix.video_commentary.BR;
import com.calvirix.video_commentary.vm.CommentaryConfigViewModel;

public class VideoCommentaryDeduplicationModeBindingImpl extends VideoCommentaryDeduplicationModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root, 1 the title (tag binding_1), 2 the switch (tag binding_2); both carry expressions
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public VideoCommentaryDeduplicationModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and switch. With sViewsWithIds null, the views are found only
        // through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoCommentaryDeduplicationModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, used for vm.deduplicationModeId.
        super(bindingComponent, root, 1
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.swSelected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so the first bind sets the
                // title, registers the LiveData and sets the switch.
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
            // A value of the wrong type fails the cast with ClassCastException; an unknown id
            // returns false and changes nothing.
            setBean((RemoveDuplicatesFunListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((CommentaryConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable RemoveDuplicatesFunListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable CommentaryConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: vm.deduplicationModeId
        if (localFieldId == 0 && fieldId == BR._all) {
            // Returning true makes the base class request a rebind. Any other slot or field id
            // returns false and sets no bit.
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
            // Snapshot and clear happen in one locked step, so a setter that runs during the
            // rebind sets its bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemoveDuplicatesFunListBean bean = mBean;
        CommentaryConfigViewModel vm = mVm;
        String beanTitle = null;
        String beanId = null;
        MutableLiveData<String> vmDeduplicationModeId = null;
        String selectedId = null;

        // Every bit lies in 0xf, so this block runs whenever anything is dirty. With bean or vm
        // null, their values stay null.
        if ((dirtyFlags & 0xfL) != 0) {
            if (bean != null) {
                beanTitle = bean.getTitle();
                beanId = bean.getId();
            }
            if (vm != null) {
                vmDeduplicationModeId = vm.getDeduplicationModeId();
            }
            // 0xd is 0x1|0x4|0x8: re-register when the LiveData fired, when vm changed, or on a
            // full bind. A bean-only change (0x2) keeps the current registration, because the bean
            // does not change which LiveData is watched.
            if ((dirtyFlags & 0xdL) != 0) {
                updateLiveDataRegistration(0, vmDeduplicationModeId);
            }
            if (vmDeduplicationModeId != null) {
                selectedId = vmDeduplicationModeId.getValue();
            }
        }
        // 0xa is 0x2|0x8, so a LiveData or vm change leaves the title alone. For example, setVm
        // alone (0x4) re-registers and re-checks the switch, but skips this block.
        if ((dirtyFlags & 0xaL) != 0) {
            // android:text="@{bean.title}"
            TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
        }
        // Example: bean id "m1" and LiveData value "m1" give checked. A null value, or a null bean
        // (beanId null), gives unchecked, so nulls never throw here.
        if ((dirtyFlags & 0xfL) != 0) {
            // android:checked="@{bean.id.equals(vm.deduplicationModeId)}"
            CompoundButtonBindingAdapter.setChecked(this.swSelected, beanId != null && beanId.equals(selectedId));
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
