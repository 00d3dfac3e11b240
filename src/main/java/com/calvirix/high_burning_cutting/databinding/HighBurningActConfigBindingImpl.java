/*
 * Creates the config screen binding. mapBindings walks the inflated tree and puts each view whose
 * id is listed in sViewsWithIds into the matching array slot, and the private constructor forwards
 * those slots to the parent's fields. The layout holds no variables, so mDirtyFlags carries a
 * single bit: invalidateAll sets it and asks for a rebind, executeBindings resets it without
 * touching any view, and hasPendingBindings tests it. Every access to the flag happens inside
 * synchronized(this).
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.high_burning_cutting.R;

public class HighBurningActConfigBindingImpl extends HighBurningActConfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Stays null because this layout includes no other layouts.
        sIncludes = null;
        // Ids take slots 1 to 20, and slot 0 holds the root. Slot numbers belong to this layout
        // alone; here slot 10 is the desubtitle Switch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.rl_video, 2);
        sViewsWithIds.put(R.id.ll_import_video, 3);
        sViewsWithIds.put(R.id.tv_local_video, 4);
        sViewsWithIds.put(R.id.tv_link, 5);
        sViewsWithIds.put(R.id.inputDurationHint, 6);
        sViewsWithIds.put(R.id.videoLayout, 7);
        sViewsWithIds.put(R.id.videoList, 8);
        sViewsWithIds.put(R.id.durationCount, 9);
        sViewsWithIds.put(R.id.desubtitle, 10);
        sViewsWithIds.put(R.id.ll_setting_deduplication, 11);
        sViewsWithIds.put(R.id.ll_setting_size, 12);
        sViewsWithIds.put(R.id.fontSettings, 13);
        sViewsWithIds.put(R.id.clBottom, 14);
        sViewsWithIds.put(R.id.tv_ai_service, 15);
        sViewsWithIds.put(R.id.layout_create, 16);
        sViewsWithIds.put(R.id.iv_create_bg, 17);
        sViewsWithIds.put(R.id.layout_create_txt, 18);
        sViewsWithIds.put(R.id.tvCreate, 19);
        sViewsWithIds.put(R.id.tvPrice, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HighBurningActConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slots 0 through 20. Adding a view means adding a table entry and raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HighBurningActConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slot numbers jump
        // around: desubtitle comes from slot 10 and durationCount from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's tag now that mapBindings has used it to find the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can look it up from the view
        // later.
        setRootTag(root);
        // Forces one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags holds all ones from its initializer when the constructor reaches
                // this call, and it becomes 0x1 here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored and true is returned for every id, since the layout
        // declares no variables to hold them.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no id matches a case and the method always returns
        // false.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset to 0 so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
