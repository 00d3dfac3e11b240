/*
 * Binds the configuration dialog layout to a CommentaryConfigViewModel. The view model's tab id
 * picks which of three tab sections is visible, and three boolean LiveData values set the checked
 * state of three switches. The views are found once by mapBindings into a 12-slot array; some go
 * to the superclass fields and the three section layouts are kept here. Changes arrive through
 * setVm or through onFieldChange when an observed LiveData emits, and both set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose mask they hit.
 */
package com.calvirix.video_commentary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.calvirix.video_commentary.BR;
import com.calvirix.video_commentary.R;
import com.calvirix.video_commentary.vm.CommentaryConfigViewModel;

public class VideoCommentaryDlgConfigBindingImpl extends VideoCommentaryDlgConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root; 1-3 the three tab parts and 4-6 the switches carry expressions (tags
        // binding_1..6); the other views with ids follow
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 11 hold views that have ids but no expressions; the superclass constructor
        // receives them by these slot numbers.
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.ll_setting_subtitle_position, 8);
        sViewsWithIds.put(R.id.rv_deduplication, 9);
        sViewsWithIds.put(R.id.seek_progress, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public VideoCommentaryDlgConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root, six views with expressions and five id-only views fill
        // slots 0 to 11, so adding a view to the layout means changing this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoCommentaryDlgConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one per LiveData in onFieldChange; the casts
        // must follow the order of the superclass constructor's parameters, not slot order.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.xw.repo.BubbleSeekBar) bindings[10]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Each tagged view has its binding_N tag cleared once captured, so the tag is no longer
        // set on that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.switchAddSubtitle.setTag(null);
        this.switchRemoveSubtitle.setTag(null);
        this.switchSubtitleBg.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets visibility and switch states before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the flag with no expression, and every mask in executeBindings includes
                // it, so this one bit refreshes all four groups; for example 0x20 & 0x31 is 0x20,
                // which is nonzero.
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
        // Only BR.vm belongs to this layout; any other id leaves the binding untouched and returns
        // false.
        if (BR.vm == variableId) {
            setVm((CommentaryConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CommentaryConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in all four masks, so a new view model rebinds every view and moves each
            // LiveData observer to the new instance's values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0-3: vm.configTabId, vm.addSubtitle, vm.removeSubtitle, vm.showSubtitleBg
        if (localFieldId >= 0 && localFieldId <= 3 && fieldId == BR._all) {
            // The bit is 1 << localFieldId; for example, an emission from addSubtitle (field 1)
            // sets 0x2, which only the 0x32 mask matches, so only switchAddSubtitle is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that lands during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentaryConfigViewModel vm = mVm;
        // With no view model all four LiveData are null, and safeUnbox turns the missing values
        // into 0 and false, so tab section 0 shows and every switch is unchecked.
        MutableLiveData<Integer> vmConfigTabId = vm == null ? null : vm.getConfigTabId();
        MutableLiveData<Boolean> vmAddSubtitle = vm == null ? null : vm.getAddSubtitle();
        MutableLiveData<Boolean> vmRemoveSubtitle = vm == null ? null : vm.getRemoveSubtitle();
        MutableLiveData<Boolean> vmShowSubtitleBg = vm == null ? null : vm.getShowSubtitleBg();
        if ((dirtyFlags & 0x31L) != 0) {
            // Index 0 must match the local field number used in onFieldChange; registering a null
            // LiveData stops observing the previous one.
            updateLiveDataRegistration(0, vmConfigTabId);
            // A tab id outside 0 to 2, for example 3, leaves all three sections GONE.
            int tabId = ViewDataBinding.safeUnbox(vmConfigTabId == null ? null : vmConfigTabId.getValue());
            // android:visibility="@{vm.configTabId == 0 ? View.VISIBLE : View.GONE}", and 1, 2 for the others
            this.mboundView1.setVisibility(tabId == 0 ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(tabId == 1 ? View.VISIBLE : View.GONE);
            this.mboundView3.setVisibility(tabId == 2 ? View.VISIBLE : View.GONE);
        }
        // 0x32 is this switch's own bit 0x2 plus the view model bit 0x10 and the full-refresh bit
        // 0x20.
        if ((dirtyFlags & 0x32L) != 0) {
            updateLiveDataRegistration(1, vmAddSubtitle);
            // android:checked="@{vm.addSubtitle}"
            CompoundButtonBindingAdapter.setChecked(this.switchAddSubtitle,
                    ViewDataBinding.safeUnbox(vmAddSubtitle == null ? null : vmAddSubtitle.getValue()));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateLiveDataRegistration(2, vmRemoveSubtitle);
            CompoundButtonBindingAdapter.setChecked(this.switchRemoveSubtitle,
                    ViewDataBinding.safeUnbox(vmRemoveSubtitle == null ? null : vmRemoveSubtitle.getValue()));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateLiveDataRegistration(3, vmShowSubtitleBg);
            CompoundButtonBindingAdapter.setChecked(this.switchSubtitleBg,
                    ViewDataBinding.safeUnbox(vmShowSubtitleBg == null ? null : vmShowSubtitleBg.getValue()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.configTabId
        flag 1 (0x2L): vm.addSubtitle
        flag 2 (0x4L): vm.removeSubtitle
        flag 3 (0x8L): vm.showSubtitleBg
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
