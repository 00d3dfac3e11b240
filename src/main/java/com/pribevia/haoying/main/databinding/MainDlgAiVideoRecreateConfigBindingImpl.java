/*
 * Concrete binding that mirrors the model's four LiveData values onto the screen. Three Boolean
 * values drive the checked state of the subtitle switches, and the tab id chooses which of three
 * config sections is visible. Each input owns one bit of mDirtyFlags: setVm, invalidateAll and
 * LiveData change callbacks set bits. executeBindings snapshots and clears those bits, then
 * refreshes only the views whose bits are set. LiveData registration slots 0 to 3 tie each change
 * callback back to its bit through onFieldChange.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.AIRecreateVideoModel;
import com.google.android.material.tabs.TabLayout;
import com.calvirix.architecture.extens.ViewBindsExtKt;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.xw.repo.BubbleSeekBar;

public class MainDlgAiVideoRecreateConfigBindingImpl extends MainDlgAiVideoRecreateConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions take slots 7 to 11; slots 1 to 6 are found
        // through binding tags in the layout, and slot 0 is the root.
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.ll_setting_subtitle_position, 8);
        sViewsWithIds.put(R.id.rv_deduplication, 9);
        sViewsWithIds.put(R.id.seek_progress, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
    }
    @NonNull
    private final BLLinearLayout mboundView0;

    public MainDlgAiVideoRecreateConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainDlgAiVideoRecreateConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData: add subtitle, subtitle background, tab id
        // and remove subtitle.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (BubbleSeekBar) bindings[10]
            , (Switch) bindings[3]
            , (Switch) bindings[2]
            , (Switch) bindings[4]
            , (TabLayout) bindings[7]
            , (BLTextView) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views, leaving
        // each tag free for other code.
        this.llRemoveMode.setTag(null);
        this.llSettingSubtitle.setTag(null);
        this.llVideoSize.setTag(null);
        this.mboundView0 = (BLLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAddSubtitle.setTag(null);
        this.switchRemoveSubtitle.setTag(null);
        this.switchSubtitleBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is a bit no single input uses; every mask in executeBindings includes it,
                // so a full invalidate refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Only the vm variable is known; any other id stores nothing and returns false.
        if (BR.vm == variableId) {
            setVm((AIRecreateVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AIRecreateVideoModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 marks the model itself as changed, and every section's mask includes it, so all
            // four LiveData are re-read and re-registered from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 add
        // subtitle, 1 subtitle background, 2 tab id, 3 remove subtitle.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAddSubtitle((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowSubtitleBg((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmConfigTabId((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeVmRemoveSubtitle((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAddSubtitle(MutableLiveData<Boolean> VmAddSubtitle, int fieldId) {
        // A LiveData change reports BR._all, so only that id sets the bit; returning true makes
        // the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSubtitleBg(MutableLiveData<Boolean> VmShowSubtitleBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConfigTabId(MutableLiveData<Integer> VmConfigTabId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemoveSubtitle(MutableLiveData<Boolean> VmRemoveSubtitle, int fieldId) {
        if (fieldId == BR._all) {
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
            // Reading and clearing under the lock means a change that arrives while bindings run
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves every LiveData null, so registrations are dropped and all values
        // fall back to false or 0.
        AIRecreateVideoModel vm = mVm;
        boolean vmAddSubtitleChecked = false;
        boolean vmShowSubtitleBgChecked = false;
        boolean vmRemoveSubtitleChecked = false;
        // visibility of the three config sections, by selected tab
        boolean vmConfigTabIdIs0 = false;
        boolean vmConfigTabIdIs1 = false;
        boolean vmConfigTabIdIs2 = false;

        // Bits: 0x1 add subtitle, 0x2 subtitle background, 0x4 tab id, 0x8 remove subtitle, 0x10
        // model, 0x20 invalidate; 0x3f means any of them.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is a change to the model, a full invalidate or add subtitle; the next three
            // masks follow the same pattern, each with its own bit.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> vmAddSubtitle = null;
                if (vm != null) {
                    // read vm.addSubtitle
                    vmAddSubtitle = vm.getAddSubtitle();
                }
                // Registering slot 0 replaces any observer left on a previous model's LiveData,
                // and passing null removes it.
                updateLiveDataRegistration(0, vmAddSubtitle);
                vmAddSubtitleChecked = safeUnbox(vmAddSubtitle != null ? vmAddSubtitle.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> vmShowSubtitleBg = null;
                if (vm != null) {
                    // read vm.showSubtitleBg
                    vmShowSubtitleBg = vm.getShowSubtitleBg();
                }
                updateLiveDataRegistration(1, vmShowSubtitleBg);
                vmShowSubtitleBgChecked = safeUnbox(vmShowSubtitleBg != null ? vmShowSubtitleBg.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> vmConfigTabId = null;
                if (vm != null) {
                    // read vm.configTabId
                    vmConfigTabId = vm.getConfigTabId();
                }
                updateLiveDataRegistration(2, vmConfigTabId);
                // safeUnbox turns a missing value into 0, so an unset tab id selects
                // llSettingSubtitle.
                int vmConfigTabIdGetValue = safeUnbox(vmConfigTabId != null ? vmConfigTabId.getValue() : null);
                // At most one of the three flags is true; a value outside 0 to 2 leaves all three
                // false.
                vmConfigTabIdIs2 = vmConfigTabIdGetValue == 2;
                vmConfigTabIdIs0 = vmConfigTabIdGetValue == 0;
                vmConfigTabIdIs1 = vmConfigTabIdGetValue == 1;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> vmRemoveSubtitle = null;
                if (vm != null) {
                    // read vm.removeSubtitle
                    vmRemoveSubtitle = vm.getRemoveSubtitle();
                }
                updateLiveDataRegistration(3, vmRemoveSubtitle);
                vmRemoveSubtitleChecked = safeUnbox(vmRemoveSubtitle != null ? vmRemoveSubtitle.getValue() : null);
            }
        }

        // Example: tab id 1 passes true only for llRemoveMode and false for llSettingSubtitle and
        // llVideoSize; tab id 2 passes true only for llVideoSize.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.llRemoveMode, vmConfigTabIdIs1);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.llSettingSubtitle, vmConfigTabIdIs0);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.llVideoSize, vmConfigTabIdIs2);
        }
        // Each switch is written only when its own LiveData, the model or an invalidate changed,
        // so unrelated updates leave it alone.
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchAddSubtitle, vmAddSubtitleChecked);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchRemoveSubtitle, vmRemoveSubtitleChecked);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchSubtitleBg, vmShowSubtitleBgChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
