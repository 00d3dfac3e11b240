/*
 * Builds the seller-tool binding by walking the inflated view tree once. It collects the root, the
 * title-bar include and 24 views with ids into a 26-slot array and hands them to the abstract
 * parent. No variables exist here, so the only observed state is the included title-bar binding.
 * mDirtyFlags records whether a rebind is pending, and each rebind clears it and forwards
 * execution to the title bar. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivitySellerToolBindingImpl extends MainActivitySellerToolBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 26 slots: slot 0 is the root ConstraintLayout, slot 1 is the included title
        // bar, and slots 2 to 25 are the views listed below. The constructor passes the same count
        // 26 to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Declares that the view in slot 0 contains an include of main_layout_titlebar, whose
        // binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Maps each view id to its slot. For example, mapBindings puts the view with
        // R.id.banner_card into bindings[2], and the parent then stores it as bannerCard.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_card, 2);
        sViewsWithIds.put(R.id.aiCreationImage, 3);
        sViewsWithIds.put(R.id.aiCreationMajorText, 4);
        sViewsWithIds.put(R.id.aiCreationMinorText, 5);
        sViewsWithIds.put(R.id.ll_main_cards, 6);
        sViewsWithIds.put(R.id.card_digital_human, 7);
        sViewsWithIds.put(R.id.card_goods_graphic, 8);
        sViewsWithIds.put(R.id.card_ai_dubbing, 9);
        sViewsWithIds.put(R.id.card_change_goods, 10);
        sViewsWithIds.put(R.id.card_change_bg, 11);
        sViewsWithIds.put(R.id.ll_quick_entries, 12);
        sViewsWithIds.put(R.id.entry_long_video_goods, 13);
        sViewsWithIds.put(R.id.entry_goods_image_creation, 14);
        sViewsWithIds.put(R.id.entry_goods_buling, 15);
        sViewsWithIds.put(R.id.entry_goods_recreation, 16);
        sViewsWithIds.put(R.id.common_tools_container, 17);
        sViewsWithIds.put(R.id.tool_goods_short_recreate, 18);
        sViewsWithIds.put(R.id.tool_goods_copy_recreate, 19);
        sViewsWithIds.put(R.id.tool_subtitle_recognition, 20);
        sViewsWithIds.put(R.id.tool_subtitle_adjust, 21);
        sViewsWithIds.put(R.id.tool_goods_copy_make, 22);
        sViewsWithIds.put(R.id.tool_goods_anchor, 23);
        sViewsWithIds.put(R.id.tool_video_to_script, 24);
        sViewsWithIds.put(R.id.tool_video_extract, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivitySellerToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array before the private constructor runs, so every cast
        // there reads a view that has already been found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MainActivitySellerToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title bar, which is observed as local field 0. The
        // arguments follow the parent constructor's order, not slot order. For example,
        // bindings[3] (aiCreationImage) is passed first, and bindings[2] (bannerCard) is passed
        // fourth.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLConstraintLayout) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[9]
            , (com.noober.background.view.BLLinearLayout) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (com.noober.background.view.BLLinearLayout) bindings[7]
            , (com.noober.background.view.BLLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (com.noober.background.view.BLLinearLayout) bindings[15]
            , (com.noober.background.view.BLLinearLayout) bindings[14]
            , (com.noober.background.view.BLLinearLayout) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root that mapBindings used to identify it; setRootTag then stores
        // this binding on root instead.
        this.mboundView0.setTag(null);
        // Registers the title bar as a child binding, so its change notifications reach
        // onFieldChange with local id 0.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the title bar reports a change to all its fields (BR._all). A
     * single-field change returns false, so ViewDataBinding does not request a rebind for it.
     */
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
