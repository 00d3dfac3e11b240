/*
 * Fills the make-screen binding from a ScrollView-rooted layout and accepts the HomeMakeViewModel
 * as its single variable. A static table assigns 21 view ids to slots 1 to 21, and mapBindings
 * collects the views into a 22-slot array. The private constructor hands them to the parent in
 * parameter order and keeps slot 0 as the root. setVariable routes BR.makeModel to setMakeModel,
 * which stores the model, and the dirty flag, set by invalidateAll and cleared by executeBindings,
 * is the only rebind state.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainFragmentKwjjMakeV2BindingImpl extends MainFragmentKwjjMakeV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the indexes cast in the constructor, so
        // R.id.aiCreationImage goes to slot 9, which is read first as the parent's
        // aiCreationImage.
        sViewsWithIds.put(R.id.main_collapsing, 1);
        sViewsWithIds.put(R.id.makeTopBg, 2);
        sViewsWithIds.put(R.id.iv_lottie_anim, 3);
        sViewsWithIds.put(R.id.anchor_cover, 4);
        sViewsWithIds.put(R.id.tip_title, 5);
        sViewsWithIds.put(R.id.make_top_major, 6);
        sViewsWithIds.put(R.id.make_top_minor, 7);
        sViewsWithIds.put(R.id.aiHotVideoLayout, 8);
        sViewsWithIds.put(R.id.aiCreationImage, 9);
        sViewsWithIds.put(R.id.aiCreationMajorText, 10);
        sViewsWithIds.put(R.id.aiCreationMinorText, 11);
        sViewsWithIds.put(R.id.level_3_func, 12);
        sViewsWithIds.put(R.id.ai_text, 13);
        sViewsWithIds.put(R.id.videoCommentaryTitle, 14);
        sViewsWithIds.put(R.id.ai_image, 15);
        sViewsWithIds.put(R.id.ai_text_video, 16);
        sViewsWithIds.put(R.id.ai_img_video, 17);
        sViewsWithIds.put(R.id.level_4_func, 18);
        sViewsWithIds.put(R.id.sellGoods, 19);
        sViewsWithIds.put(R.id.originalHelperLayout, 20);
        sViewsWithIds.put(R.id.ai_music, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MainFragmentKwjjMakeV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots are the 21 id-mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainFragmentKwjjMakeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.noober.background.view.BLConstraintLayout) bindings[8]
            , (com.noober.background.view.BLLinearLayout) bindings[15]
            , (com.noober.background.view.BLLinearLayout) bindings[17]
            , (com.noober.background.view.BLLinearLayout) bindings[21]
            , (com.noober.background.view.BLLinearLayout) bindings[13]
            , (com.noober.background.view.BLLinearLayout) bindings[16]
            , (com.noober.background.view.BLView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLLinearLayout) bindings[20]
            , (com.noober.background.view.BLLinearLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 is the root, kept here because the parent has no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag so hasPendingBindings returns true until executeBindings
                // runs, and this class reads no individual bit of it.
                mDirtyFlags = 0x2L;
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
        // Only BR.makeModel is accepted, and any other id returns false. A model of another type
        // fails the cast with ClassCastException, while null is stored as it is.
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
        // Stores the model without raising a flag or requesting a rebind, and executeBindings
        // reads nothing from it.
        this.mMakeModel = MakeModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
