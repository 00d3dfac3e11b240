/*
 * Concrete binding for the config layout: it maps the layout's identified views into a 26-slot
 * array once, casts each slot to its widget type and hands them to the abstract parent's
 * constructor. No variables or expressions are bound here, so the dirty-flag cycle is minimal:
 * construction marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.calvirix.video_commentary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.video_commentary.R;

public class VideoCommentaryActConfigBindingImpl extends VideoCommentaryActConfigBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root FrameLayout and has
     * no entry, so ids fill slots 1 to 25 and the array length given to mapBindings is 26.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_video, 1);
        sViewsWithIds.put(R.id.ll_import_video, 2);
        sViewsWithIds.put(R.id.tv_local_video, 3);
        sViewsWithIds.put(R.id.tv_link, 4);
        sViewsWithIds.put(R.id.inputDurationHint, 5);
        sViewsWithIds.put(R.id.ll_import_video_success, 6);
        sViewsWithIds.put(R.id.tv_reselect_video, 7);
        sViewsWithIds.put(R.id.tv_video_name, 8);
        sViewsWithIds.put(R.id.tv_get_material, 9);
        sViewsWithIds.put(R.id.guide, 10);
        sViewsWithIds.put(R.id.ll_dub_role, 11);
        sViewsWithIds.put(R.id.tv_role, 12);
        sViewsWithIds.put(R.id.ll_dub_setting, 13);
        sViewsWithIds.put(R.id.switch_auto_subtitle, 14);
        sViewsWithIds.put(R.id.ll_setting_subtitle, 15);
        sViewsWithIds.put(R.id.ll_setting_deduplication, 16);
        sViewsWithIds.put(R.id.ll_setting_size, 17);
        sViewsWithIds.put(R.id.back, 18);
        sViewsWithIds.put(R.id.clBottom, 19);
        sViewsWithIds.put(R.id.tv_ai_service, 20);
        sViewsWithIds.put(R.id.layout_create, 21);
        sViewsWithIds.put(R.id.iv_create_bg, 22);
        sViewsWithIds.put(R.id.layout_create_txt, 23);
        sViewsWithIds.put(R.id.tvCreate, 24);
        sViewsWithIds.put(R.id.tvPrice, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoCommentaryActConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array by way of sViewsWithIds; the
        // private constructor below then only casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private VideoCommentaryActConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; each cast must line up with the parent's
        // parameter order, e.g. back is slot 18 and clBottom is slot 19, so a change to either
        // list has to keep the two matched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.noober.background.view.BLLinearLayout) bindings[23]
            , (com.noober.background.view.BLLinearLayout) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the layout left on the root view; setRootTag then links this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start to 0x1 and schedules a rebind; executeBindings
        // later sets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it marks everything for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending; this holds from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so running the bindings only clears the
            // dirty state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
