/*
 * Implements the make screen binding for a layout with no variables and no observed fields. A
 * static table gives each of the 35 id'd views a slot from 1 to 35, and mapBindings fills a
 * 36-slot array in which slot 0 is the root ScrollView. The private constructor casts each slot to
 * its field type and hands the views to the parent class in its parameter order. Because nothing
 * is bound, the dirty flag cycle does no work: invalidateAll sets a flag, executeBindings clears
 * it, and setVariable stores nothing.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;

public class MainFragmentMakeV2BindingImpl extends MainFragmentMakeV2Binding {

    /**
     * Stays null because the layout has no include tags needing separate bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to the slot where mapBindings stores that view. Slot numbers must be
        // unique and below the array size 36 passed in the public constructor; slot 0 is kept for
        // the root, which is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_collapsing, 1);
        sViewsWithIds.put(R.id.makeTopBg, 2);
        sViewsWithIds.put(R.id.iv_lottie_anim, 3);
        sViewsWithIds.put(R.id.anchor_cover, 4);
        sViewsWithIds.put(R.id.tip_title, 5);
        sViewsWithIds.put(R.id.make_top_major, 6);
        sViewsWithIds.put(R.id.make_top_minor, 7);
        sViewsWithIds.put(R.id.level_1_func, 8);
        sViewsWithIds.put(R.id.tweetTool, 9);
        sViewsWithIds.put(R.id.playletTool, 10);
        sViewsWithIds.put(R.id.level_2_func, 11);
        sViewsWithIds.put(R.id.sellerTool, 12);
        sViewsWithIds.put(R.id.sellerToolTitle, 13);
        sViewsWithIds.put(R.id.dramaTool, 14);
        sViewsWithIds.put(R.id.level_3_func, 15);
        sViewsWithIds.put(R.id.ai_text, 16);
        sViewsWithIds.put(R.id.videoCommentaryTitle, 17);
        sViewsWithIds.put(R.id.ai_image, 18);
        sViewsWithIds.put(R.id.ai_text_video, 19);
        sViewsWithIds.put(R.id.ai_img_video, 20);
        sViewsWithIds.put(R.id.ai_one_click_video, 21);
        sViewsWithIds.put(R.id.tv_common_tools, 22);
        sViewsWithIds.put(R.id.common_tools_grid, 23);
        sViewsWithIds.put(R.id.tool_video_extract, 24);
        sViewsWithIds.put(R.id.tool_super_mashup, 25);
        sViewsWithIds.put(R.id.tool_original_assistant, 26);
        sViewsWithIds.put(R.id.tool_sell_streamer, 27);
        sViewsWithIds.put(R.id.tool_ai_account, 28);
        sViewsWithIds.put(R.id.tool_subtitle_recognition, 29);
        sViewsWithIds.put(R.id.tool_vocal_separation, 30);
        sViewsWithIds.put(R.id.tool_subtitle_adjust, 31);
        sViewsWithIds.put(R.id.tool_video_to_script, 32);
        sViewsWithIds.put(R.id.tool_pip, 33);
        sViewsWithIds.put(R.id.tool_video_mirror, 34);
        sViewsWithIds.put(R.id.tool_video_md5, 35);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * mapBindings walks the view tree under root and places each view whose id appears in
     * sViewsWithIds at its mapped index in a new array of 36 entries.
     */
    public MainFragmentMakeV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parent constructor, not slot order. For example, the first view
     * argument is aiImage from bindings[18], and the third is aiOneClickVideo from bindings[21].
     * Passing 0 as the local field count means no observables are registered.
     */
    private MainFragmentMakeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLLinearLayout) bindings[18]
            , (com.noober.background.view.BLLinearLayout) bindings[20]
            , (com.noober.background.view.BLLinearLayout) bindings[21]
            , (com.noober.background.view.BLLinearLayout) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[19]
            , (com.noober.background.view.BLView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (com.noober.background.view.BLLinearLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (com.noober.background.view.BLLinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (com.noober.background.view.BLLinearLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the layout root, so the cast expects the layout's outermost element to be a
        // ScrollView.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag the library placed on the root to find it during mapping. This leaves the
        // tag free for app use.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later bind() on that same view can find it
        // instead of mapping again.
        setRootTag(root);
        // Called last so the first rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is only one meaningful dirty bit, so the flags are reset
                // to just 0x1. This replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling the rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value, because this layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since a local field count of 0 means no observable was
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags, making
            // hasPendingBindings return false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
