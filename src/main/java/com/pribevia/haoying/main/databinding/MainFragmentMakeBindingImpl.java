/*
 * Concrete binding for main_fragment_make that locates every id-bearing view once, at
 * construction, and afterwards keeps no view in sync with data. The static id table tells
 * mapBindings which slot of a 31-entry array each view fills, and the private constructor casts
 * those slots into the superclass fields. Change tracking rests on mDirtyFlags alone:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view. setVariable routes the single recognised variable id to setMakeModel.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainFragmentMakeBindingImpl extends MainFragmentMakeBinding {

    /**
     * No included layouts are mapped, so this table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root CoordinatorLayout, which the constructor reads as bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_collapsing, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.contactService, 3);
        sViewsWithIds.put(R.id.tv_open_vip, 4);
        sViewsWithIds.put(R.id.topBanner, 5);
        sViewsWithIds.put(R.id.mainFunLayout, 6);
        sViewsWithIds.put(R.id.pandaAnimLayout, 7);
        sViewsWithIds.put(R.id.originalHelperLayout, 8);
        sViewsWithIds.put(R.id.llFunc, 9);
        sViewsWithIds.put(R.id.image2Video, 10);
        sViewsWithIds.put(R.id.image2VideoTitle, 11);
        sViewsWithIds.put(R.id.videoCommentary, 12);
        sViewsWithIds.put(R.id.videoCommentaryTitle, 13);
        sViewsWithIds.put(R.id.highBurning, 14);
        sViewsWithIds.put(R.id.highBurningTitle, 15);
        sViewsWithIds.put(R.id.sellGoods, 16);
        sViewsWithIds.put(R.id.sellGoodsTitle, 17);
        sViewsWithIds.put(R.id.wallpaper, 18);
        sViewsWithIds.put(R.id.wallpaperTitle, 19);
        sViewsWithIds.put(R.id.deWeight, 20);
        sViewsWithIds.put(R.id.dupTitle, 21);
        sViewsWithIds.put(R.id.musicGenerate, 22);
        sViewsWithIds.put(R.id.layoutTop, 23);
        sViewsWithIds.put(R.id.tab, 24);
        sViewsWithIds.put(R.id.fl_works, 25);
        sViewsWithIds.put(R.id.viewpager, 26);
        sViewsWithIds.put(R.id.loading, 27);
        sViewsWithIds.put(R.id.cl_living, 28);
        sViewsWithIds.put(R.id.video_living, 29);
        sViewsWithIds.put(R.id.iv_close_living, 30);
    }
    /**
     * The layout root; it has no entry in the id table, so it is kept here rather than in a
     * superclass field.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * The 31 slots cover the root at index 0 plus the 30 ids numbered 1 to 30 in the table. A
     * smaller count would leave the higher indices out of range.
     */
    public MainFragmentMakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's actual class in the layout, or construction fails with
     * ClassCastException. Passing 0 local fields means no observable is registered for change
     * callbacks.
     */
    private MainFragmentMakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[27]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (com.stx.xhb.androidx.XBanner) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.VideoView) bindings[29]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that data binding used to find the root during mapping.
        this.coordinatorLayout.setTag(null);
        // Records this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning here, rather than OR-ing, replaces any earlier bits. Since 0x2 is nonzero,
        // hasPendingBindings reports true until executeBindings resets the flags to 0.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the base class instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same monitor as every write to mDirtyFlags, so the read sees the latest
        // value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.makeModel; any other id leaves state untouched and returns
        // false. A value of the wrong type for makeModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.makeModel == variableId) {
            setMakeModel((com.pribevia.haoying.main.vm.HomeMakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMakeModel(@Nullable com.pribevia.haoying.main.vm.HomeMakeViewModel MakeModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so
        // hasPendingBindings is unaffected by this call.
        this.mMakeModel = MakeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the constructor registers no local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all pending bits without updating any view, so a rebind pass only ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
