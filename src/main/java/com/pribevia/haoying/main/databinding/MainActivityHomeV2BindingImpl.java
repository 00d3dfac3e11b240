/*
 * Binds a HomeViewModel to a home screen whose five tab labels change their top icon and text
 * colour according to which HomeTab the model's curTab LiveData holds. Setting the model, a
 * LiveData change or a full invalidation each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads curTab, registers it as observed
 * field 0 and restyles every tab in one pass. The publish tab shows as checked for either PUBLISH
 * or SPREAD, and the centre tab swaps only its colour.
 */
package com.pribevia.haoying.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.HomeTab;
import com.pribevia.haoying.main.vm.HomeViewModel;

public class MainActivityHomeV2BindingImpl extends MainActivityHomeV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included here, so no nested bindings need wiring.
        sIncludes = null;
        // Only views that carry an id but no binding expression are listed; the pager and tab row
        // take slots 6 and 7, after the root in slot 0 and the five tab labels in slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpContent, 6);
        sViewsWithIds.put(R.id.llTabRoot, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainActivityHomeV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: the root, five tab TextViews, the pager and the tab row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityHomeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, used for the curTab LiveData as local field 0;
        // the casts must follow the slot order fixed by mapBindings above.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ViewPager2) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags are cleared once the views are mapped, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.tvCenterMakeTab.setTag(null);
        this.tvMakeTab.setTag(null);
        this.tvMineTab.setTag(null);
        this.tvPublishTab.setTag(null);
        this.tvSchoolTab.setTag(null);
        setRootTag(root);
        // Forces the first bind so the tabs are styled even before a model is set; with no model,
        // every tab gets its unchecked icon and colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x4 alone already matches the mask 0x7
                // that every binding in executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including a lone LiveData bit, means a rebind is still queued.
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
            setVm((HomeViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set, so callers can tell this layout does
            // not declare them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HomeViewModel Vm) {
        // The lock guards only mDirtyFlags, which executeBindings reads and clears under the same
        // monitor.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the vm property, then queues a rebind instead of updating the
        // views at once.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the curTab LiveData registered in executeBindings; any other id
                // is not handled and returns false.
                return onChangeVmCurTab((MutableLiveData<HomeTab>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurTab(MutableLiveData<HomeTab> VmCurTab, int fieldId) {
        // Only the whole-value notification marks the binding dirty; returning true tells the base
        // class that a rebind is needed.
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
            // The flags are copied and then cleared under the lock, so a change arriving during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel vm = mVm;
        LiveData<HomeTab> vmCurTab = null;
        HomeTab vmCurTabGetValue = null;
        boolean vmCurTabCenterMake = false;
        boolean vmCurTabSchool = false;
        boolean vmCurTabPublish = false;
        boolean vmCurTabMake = false;
        boolean vmCurTabMine = false;
        boolean publishTabChecked = false;
        Drawable centerMakeTabDrawable = null;
        int centerMakeTabTextColor = 0;
        Drawable schoolTabDrawable = null;
        int schoolTabTextColor = 0;
        Drawable makeTabDrawable = null;
        int makeTabTextColor = 0;
        Drawable mineTabDrawable = null;
        int mineTabTextColor = 0;
        Drawable publishTabDrawable = null;
        int publishTabTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.curTab
                    vmCurTab = vm.getCurTab();
                }
                // Registering again on every pass moves observation to a new LiveData when the
                // model is replaced, and clears it when vm or curTab is null.
                updateLiveDataRegistration(0, vmCurTab);


                if (vmCurTab != null) {
                    // read vm.curTab.getValue()
                    vmCurTabGetValue = vmCurTab.getValue();
                }


                // The enum constants are compared by identity; a null value or a null model makes
                // all five flags false, so every tab is drawn unchecked.
                vmCurTabCenterMake = (vmCurTabGetValue) == (HomeTab.CENTER_MAKE);
                vmCurTabSchool = (vmCurTabGetValue) == (HomeTab.SCHOOL);
                vmCurTabPublish = (vmCurTabGetValue) == (HomeTab.PUBLISH);
                vmCurTabMake = (vmCurTabGetValue) == (HomeTab.MAKE);
                vmCurTabMine = (vmCurTabGetValue) == (HomeTab.MINE);
            if((dirtyFlags & 0x7L) != 0) {
                // These extra bits are set only in the local copy and record which branch each
                // choice took; of them, only the 0x200000 test below is read.
                if(vmCurTabCenterMake) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCurTabSchool) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCurTabPublish) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCurTabMake) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCurTabMine) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // the center tab uses the same drawable whether checked or not
            if(vmCurTabCenterMake) {
                centerMakeTabDrawable = AppCompatResources.getDrawable(tvCenterMakeTab.getContext(), R.drawable.main_home_tab_center_make);
            }
            else {
                centerMakeTabDrawable = AppCompatResources.getDrawable(tvCenterMakeTab.getContext(), R.drawable.main_home_tab_center_make);
            }
            // The colour resource is resolved through the tab view's own context, choosing the
            // checked or unchecked colour from the flag.
            centerMakeTabTextColor = getColorFromResource(tvCenterMakeTab,
                    vmCurTabCenterMake ? R.color.main_home_tab_txt_checked : R.color.main_home_tab_txt_uncheck);
            schoolTabTextColor = getColorFromResource(tvSchoolTab,
                    vmCurTabSchool ? R.color.main_home_tab_txt_checked : R.color.main_home_tab_txt_uncheck);
            // The school tab uses its _1 icon when selected and _2 otherwise, while the make and
            // mine tabs use a _y/_n pair.
            schoolTabDrawable = AppCompatResources.getDrawable(tvSchoolTab.getContext(),
                    vmCurTabSchool ? R.drawable.main_home_tab_school_1 : R.drawable.main_home_tab_school_2);
            makeTabDrawable = AppCompatResources.getDrawable(tvMakeTab.getContext(),
                    vmCurTabMake ? R.drawable.main_home_tab_make_y : R.drawable.main_home_tab_make_n);
            makeTabTextColor = getColorFromResource(tvMakeTab,
                    vmCurTabMake ? R.color.main_home_tab_txt_checked : R.color.main_home_tab_txt_uncheck);
            mineTabDrawable = AppCompatResources.getDrawable(tvMineTab.getContext(),
                    vmCurTabMine ? R.drawable.main_home_tab_mine_y : R.drawable.main_home_tab_mine_n);
            mineTabTextColor = getColorFromResource(tvMineTab,
                    vmCurTabMine ? R.color.main_home_tab_txt_checked : R.color.main_home_tab_txt_uncheck);
        }

        // the publish tab is checked for both PUBLISH and SPREAD
        if ((dirtyFlags & 0x200000L) != 0) {
            // Reached only when the PUBLISH branch was not taken, since bit 0x200000 is set only
            // in that else branch. For example, curTab = SPREAD sets 0x200000, this comparison
            // yields true, and the publish tab gets main_home_tab_spread_y with the checked
            // colour.
            publishTabChecked = (vmCurTabGetValue) == (HomeTab.SPREAD);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (vmCurTabPublish) {
                // Covers the PUBLISH case, where the SPREAD test above was skipped and
                // publishTabChecked was still false.
                publishTabChecked = true;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(publishTabChecked) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // The icon and colour come from the one combined flag, so PUBLISH and SPREAD look
            // identical on this tab.
            publishTabDrawable = AppCompatResources.getDrawable(tvPublishTab.getContext(),
                    publishTabChecked ? R.drawable.main_home_tab_spread_y : R.drawable.main_home_tab_spread_n);
            publishTabTextColor = getColorFromResource(tvPublishTab,
                    publishTabChecked ? R.color.main_home_tab_txt_checked : R.color.main_home_tab_txt_uncheck);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Every tab gets both a top drawable and a colour in the same pass, so no tab keeps
            // its style from the previous selection; setDrawableTop replaces only the top compound
            // drawable.
            TextViewBindingAdapter.setDrawableTop(this.tvCenterMakeTab, centerMakeTabDrawable);
            this.tvCenterMakeTab.setTextColor(centerMakeTabTextColor);
            TextViewBindingAdapter.setDrawableTop(this.tvMakeTab, makeTabDrawable);
            this.tvMakeTab.setTextColor(makeTabTextColor);
            TextViewBindingAdapter.setDrawableTop(this.tvMineTab, mineTabDrawable);
            this.tvMineTab.setTextColor(mineTabTextColor);
            TextViewBindingAdapter.setDrawableTop(this.tvPublishTab, publishTabDrawable);
            this.tvPublishTab.setTextColor(publishTabTextColor);
            TextViewBindingAdapter.setDrawableTop(this.tvSchoolTab, schoolTabDrawable);
            this.tvSchoolTab.setTextColor(schoolTabTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
