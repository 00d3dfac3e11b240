/*
 * Binds the panda_anim init screen's layout to the abstract binding: the static table gives each
 * of 25 view ids a slot, mapBindings fills 26 slots from the inflated tree, and the private
 * constructor casts slots 1 to 25 into the parent's fields in that order. The dirty flag starts as
 * all ones and becomes 0x1 in the constructor through invalidateAll. It returns to 0 after the one
 * empty binding pass.
 */
package com.calvirix.panda_anim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.panda_anim.R;

/**
 * The layout declares no variables or expressions, so the binding only exposes views.
 */
public class PandaAnimActInitBindingImpl extends PandaAnimActInitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null.
        sIncludes = null;
        // Slot 0 is the root; each id below maps to the slot the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the ids' names in character order, e.g. ll_size_169 takes 12 before
        // ll_size_34 at 13, and importLayout takes 8 before importedLayout at 9.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.commit, 2);
        sViewsWithIds.put(R.id.draftList, 3);
        sViewsWithIds.put(R.id.guide, 4);
        sViewsWithIds.put(R.id.importByAIText, 5);
        sViewsWithIds.put(R.id.importByLink, 6);
        sViewsWithIds.put(R.id.importByLocal, 7);
        sViewsWithIds.put(R.id.importLayout, 8);
        sViewsWithIds.put(R.id.importedLayout, 9);
        sViewsWithIds.put(R.id.ll_import_video_success, 10);
        sViewsWithIds.put(R.id.ll_size_11, 11);
        sViewsWithIds.put(R.id.ll_size_169, 12);
        sViewsWithIds.put(R.id.ll_size_34, 13);
        sViewsWithIds.put(R.id.ll_size_43, 14);
        sViewsWithIds.put(R.id.ll_size_916, 15);
        sViewsWithIds.put(R.id.sceneList, 16);
        sViewsWithIds.put(R.id.showSubtitle, 17);
        sViewsWithIds.put(R.id.styleList, 18);
        sViewsWithIds.put(R.id.tv_reselect_video, 19);
        sViewsWithIds.put(R.id.tv_size_11, 20);
        sViewsWithIds.put(R.id.tv_size_169, 21);
        sViewsWithIds.put(R.id.tv_size_34, 22);
        sViewsWithIds.put(R.id.tv_size_43, 23);
        sViewsWithIds.put(R.id.tv_size_916, 24);
        sViewsWithIds.put(R.id.tv_video_name, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PandaAnimActInitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root plus the 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PandaAnimActInitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, and the argument order must match the
        // parent constructor; for example, slot 4 (guide) and slots 20 to 24 (tv_size_*) are
        // BLTextView, and slot 17 is a Switch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Switch) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (com.noober.background.view.BLTextView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (com.noober.background.view.BLTextView) bindings[23]
            , (com.noober.background.view.BLTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // A root other than LinearLayout fails this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, as the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false as no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write to the views, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
