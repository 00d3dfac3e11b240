/*
 * Fills MainActivityAiOneClickVideoGenerateBinding's view fields from a 22-slot array. mapBindings
 * builds that array from a ConstraintLayout root that contains one titlebar include, and this
 * class then keeps the included binding in step. The static tables fix which slot each id lands
 * in, and the private constructor casts the slots into the base constructor's parameter order.
 * executeBindings sets nothing on these views itself. The mDirtyFlags mask therefore only records
 * whether the titlebar changed as a whole or everything was invalidated, and each lifecycle call
 * is passed on to the titlebar binding.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainActivityAiOneClickVideoGenerateBindingImpl extends MainActivityAiOneClickVideoGenerateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: slot 0 is the root, slot 1 is the titlebar include, and slots 2 to 21 are the
        // views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // For example R.id.btn_generate_all_videos maps to 21, and bindings[21] is cast to
        // BLTextView as the first view argument. A slot whose cast type differs from the real view
        // would throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.player_view, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_preview, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rv_shots, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_edit_video_prompt, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_prompt_content, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.card_shot_duration, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_shot_duration, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_edit_shot_duration, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_tts_card, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_tts_edit, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_tts_content, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_tts_play_pause, 13);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_tts_duration, 14);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_audio_warning, 15);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.card_voice_role, 16);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_voice_role, 17);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_bottom, 18);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_generate_video, 19);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_next, 20);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_generate_all_videos, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityAiOneClickVideoGenerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before super, so it is computed inside this delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainActivityAiOneClickVideoGenerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the titlebar, which onFieldChange numbers 0.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (com.noober.background.view.BLLinearLayout) bindings[7]
            , (com.noober.background.view.BLLinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root view.
        this.mboundView0.setTag(null);
        // Registers this binding as the titlebar binding's container so rebinds pass between them.
        setContainedBinding(this.titlebar);
        // Lets this binding be retrieved later from the root view.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Overwrites the mask, which drops any 0x1 left by a titlebar change, since a full rebind
     * covers it. Then it cascades to the titlebar and asks for a later rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock, then asks the titlebar outside the lock.
     */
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

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included titlebar observing under the same lifecycle owner.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any localFieldId other than 0 is not observed here and yields false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, a BR._all notification sets bit 0x1 and returns true. Any other fieldId returns
     * false and leaves the mask unchanged.
     */
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        if (fieldId == com.pribevia.haoying.main.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is zeroed before the titlebar runs, so flags set during that run are kept for the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
