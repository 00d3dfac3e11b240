/*
 * Builds the aihot video binding from a static table that maps each view id to a slot in the array
 * mapBindings fills while walking the view tree. The private constructor then hands those slots to
 * the parent constructor in the parent's parameter order. The layout has no variables or
 * expressions, so binding work reduces to one dirty flag: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. Every read
 * and write of the flag is synchronized on the binding object.
 */
package com.calvirix.high_burning_cutting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.high_burning_cutting.R;

public class HighBurningActAihotVideoBindingImpl extends HighBurningActAihotVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so mapBindings has no included
        // bindings to create.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 20. Slot 0 is left for the root FrameLayout, which
        // mapBindings finds by its tag rather than by an id.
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
        sViewsWithIds.put(R.id.ll_select_embed_video, 10);
        sViewsWithIds.put(R.id.tv_embed_video_status, 11);
        sViewsWithIds.put(R.id.tv_clear_embed_video, 12);
        sViewsWithIds.put(R.id.iv_choose, 13);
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

    public HighBurningActAihotVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 21 is the highest slot, 20, plus one. A new entry with a higher slot
        // needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HighBurningActAihotVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example,
        // clBottom sits in slot 14 but is the second view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to recognize the root, so the tag does not stay on
        // the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Ensures one executeBindings pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets every bit right after the parent constructor returns,
                // and this call narrows the value to the single bit 0x1. One bit is enough because
                // only a full refresh can be requested.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it immediately.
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
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change can arrive here. Every id falls to the
        // default case and reports that no rebind is needed.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings returns false until the next
            // invalidateAll. With no expressions, no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
