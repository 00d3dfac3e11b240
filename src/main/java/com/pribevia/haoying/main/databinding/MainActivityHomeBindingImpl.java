/*
 * Keeps the home screen's tab row in step with a HomeViewModel, so that only the tab equal to the
 * current curTab value shows its checked icon and checked text color. setVm and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and onFieldChange sets a bit when the observed curTab
 * LiveData reports a change. executeBindings then takes and clears those bits, re-registers the
 * LiveData observer, works out an icon and a color for each of the five tab TextViews, and applies
 * them. All reads and writes of mDirtyFlags happen under synchronized(this), because changes can
 * arrive while a binding pass is running.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityHomeBindingImpl extends MainActivityHomeBinding {

    /**
     * A null sIncludes means the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots in the bindings array; the
     * five tab TextViews take slots 1–5 and are found another way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor: 6 is the ViewPager2,
        // 7 is the plain View and 8 is the LinearLayout.
        sViewsWithIds.put(R.id.vpContent, 6);
        sViewsWithIds.put(R.id.tabBg, 7);
        sViewsWithIds.put(R.id.llTabRoot, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public MainActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots: slot 0 is the root, 1–5 are the tab TextViews and
        // 6–8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed field, the curTab LiveData, which
        // has local id 0 in both updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the five tabs now that mapBindings has finished using
        // them to find these views.
        this.rootView.setTag(null);
        this.tvCenterMakeTab.setTag(null);
        this.tvMakeTab.setTag(null);
        this.tvMineTab.setTag(null);
        this.tvSchoolTab.setTag(null);
        this.tvSpreadTab.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass paints every tab even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full invalidate. It falls inside the 0x7 mask, so the next
                // pass recomputes every tab.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the all-ones start value that mDirtyFlags holds
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For any id other than BR.vm the method returns false and changes nothing. A
        // non-HomeViewModel value passed for vm fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.pribevia.haoying.main.vm.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.pribevia.haoying.main.vm.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records that the view model was replaced; the next pass then reads curTab
            // from the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the curTab LiveData, is handled; any other id reports no
                // change.
                return onChangeVmCurTab((androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.vm.HomeTab>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurTab(androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.vm.HomeTab> VmCurTab, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true tells the base class that a rebind is
        // needed, and bit 0x1 makes the next pass recompute.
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
        // Takes a copy of the flags and clears them in one locked step, so a change that arrives
        // during the pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.pribevia.haoying.main.vm.HomeTab> VmCurTab = null;
        com.pribevia.haoying.main.vm.HomeTab VmCurTabGetValue = null;
        boolean VmCurTabCheckedCenterMake = false;
        boolean VmCurTabCheckedSchool = false;
        boolean VmCurTabCheckedSpread = false;
        boolean VmCurTabCheckedMake = false;
        boolean VmCurTabCheckedMine = false;
        com.pribevia.haoying.main.vm.HomeViewModel Vm = mVm;
        android.graphics.drawable.Drawable tvCenterMakeTabAndroidDrawableTop = null;
        int tvCenterMakeTabAndroidTextColor = 0;
        android.graphics.drawable.Drawable tvSchoolTabAndroidDrawableTop = null;
        int tvSchoolTabAndroidTextColor = 0;
        android.graphics.drawable.Drawable tvSpreadTabAndroidDrawableTop = null;
        int tvSpreadTabAndroidTextColor = 0;
        android.graphics.drawable.Drawable tvMakeTabAndroidDrawableTop = null;
        int tvMakeTabAndroidTextColor = 0;
        android.graphics.drawable.Drawable tvMineTabAndroidDrawableTop = null;
        int tvMineTabAndroidTextColor = 0;

        // Each of the three source bits (curTab changed, vm set, invalidate) leads to the same
        // full recomputation.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (Vm != null) {
                        // read vm.curTab
                        VmCurTab = Vm.getCurTab();
                    }
            // Runs even when VmCurTab is null, so that any observer left on a previous view
            // model's LiveData is removed; a non-null LiveData becomes observed as local field 0.
            updateLiveDataRegistration(0, VmCurTab);


                    if (VmCurTab != null) {
                        // read vm.curTab.getValue()
                        VmCurTabGetValue = VmCurTab.getValue();
                    }

                    // These compare references against enum constants. With a null vm, a null
                    // curTab or a null value, all five flags are false and every tab is drawn
                    // unchecked. For example, a value of SCHOOL sets only the school flag, so the
                    // school tab gets main_home_tab_school_1 with the checked color and the others
                    // get their unchecked icon and color.
                    VmCurTabCheckedCenterMake = VmCurTabGetValue == com.pribevia.haoying.main.vm.HomeTab.CENTER_MAKE;
                    VmCurTabCheckedSchool = VmCurTabGetValue == com.pribevia.haoying.main.vm.HomeTab.SCHOOL;
                    VmCurTabCheckedSpread = VmCurTabGetValue == com.pribevia.haoying.main.vm.HomeTab.SPREAD;
                    VmCurTabCheckedMake = VmCurTabGetValue == com.pribevia.haoying.main.vm.HomeTab.MAKE;
                    VmCurTabCheckedMine = VmCurTabGetValue == com.pribevia.haoying.main.vm.HomeTab.MINE;
            if((dirtyFlags & 0x7L) != 0) {
                if(VmCurTabCheckedCenterMake) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(VmCurTabCheckedSchool) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(VmCurTabCheckedSpread) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(VmCurTabCheckedMake) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(VmCurTabCheckedMine) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                    // the center tab keeps the same icon whether checked or not
                    tvCenterMakeTabAndroidDrawableTop = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCenterMakeTab.getContext(), R.drawable.main_home_tab_center_make);
                    // getColorFromResource looks up each color against its own tab view, picking
                    // the checked or unchecked color from that tab's flag.
                    tvCenterMakeTabAndroidTextColor = getColorFromResource(tvCenterMakeTab, (VmCurTabCheckedCenterMake) ? (R.color.main_home_tab_txt_checked) : (R.color.main_home_tab_txt_uncheck));
                    tvSchoolTabAndroidTextColor = getColorFromResource(tvSchoolTab, (VmCurTabCheckedSchool) ? (R.color.main_home_tab_txt_checked) : (R.color.main_home_tab_txt_uncheck));
                    tvSchoolTabAndroidDrawableTop = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSchoolTab.getContext(), (VmCurTabCheckedSchool) ? (R.drawable.main_home_tab_school_1) : (R.drawable.main_home_tab_school_2));
                    tvSpreadTabAndroidDrawableTop = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSpreadTab.getContext(), (VmCurTabCheckedSpread) ? (R.drawable.main_home_tab_spread_y) : (R.drawable.main_home_tab_spread_n));
                    tvSpreadTabAndroidTextColor = getColorFromResource(tvSpreadTab, (VmCurTabCheckedSpread) ? (R.color.main_home_tab_txt_checked) : (R.color.main_home_tab_txt_uncheck));
                    // Unlike its siblings, the make tab chooses between two whole getDrawable
                    // calls rather than between two resource ids, but the result is the same.
                    tvMakeTabAndroidDrawableTop = (VmCurTabCheckedMake) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMakeTab.getContext(), R.drawable.main_home_tab_make_y)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMakeTab.getContext(), R.drawable.main_home_tab_make_n));
                    tvMakeTabAndroidTextColor = getColorFromResource(tvMakeTab, (VmCurTabCheckedMake) ? (R.color.main_home_tab_txt_checked) : (R.color.main_home_tab_txt_uncheck));
                    tvMineTabAndroidDrawableTop = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMineTab.getContext(), (VmCurTabCheckedMine) ? (R.drawable.main_home_tab_mine_y) : (R.drawable.main_home_tab_mine_n));
                    tvMineTabAndroidTextColor = getColorFromResource(tvMineTab, (VmCurTabCheckedMine) ? (R.color.main_home_tab_txt_checked) : (R.color.main_home_tab_txt_uncheck));
        }
        // Applies the icon and color to all five tabs together. setDrawableTop replaces only the
        // top compound drawable of each TextView.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvCenterMakeTab, tvCenterMakeTabAndroidDrawableTop);
            this.tvCenterMakeTab.setTextColor(tvCenterMakeTabAndroidTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvMakeTab, tvMakeTabAndroidDrawableTop);
            this.tvMakeTab.setTextColor(tvMakeTabAndroidTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvMineTab, tvMineTabAndroidDrawableTop);
            this.tvMineTab.setTextColor(tvMineTabAndroidTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvSchoolTab, tvSchoolTabAndroidDrawableTop);
            this.tvSchoolTab.setTextColor(tvSchoolTabAndroidTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvSpreadTab, tvSpreadTabAndroidDrawableTop);
            this.tvSpreadTab.setTextColor(tvSpreadTabAndroidTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
