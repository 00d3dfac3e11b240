/*
 * Maps a view tree with a ConstraintLayout root and one included titlebar layout onto the typed
 * view fields of MainActivityAiOneClickVideoBinding, and keeps the included titlebar binding in
 * step with this one. Two static tables tell mapBindings which view goes into which slot of a
 * 51-entry array. The private constructor then casts those slots into the base constructor's
 * arguments. executeBindings sets nothing on this layout's own views, so rebinding here amounts to
 * keeping a dirty bitmask in mDirtyFlags. Invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to the titlebar binding.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainActivityAiOneClickVideoBindingImpl extends MainActivityAiOneClickVideoBinding {

    /**
     * Describes the included layouts for each parent slot; only slot 0, the root, has any.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 51 to match the bindings array: slot 0 is the root, slot 1 is the titlebar
        // include, and slots 2 to 50 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // The root in slot 0 holds one include tagged main_layout_titlebar, inflated from
        // R.layout.main_layout_titlebar, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Maps each view id to its array slot. For example R.id.btn_action goes to 49, so
        // bindings[49] becomes the first view argument in the private constructor. Each slot's
        // view must match the cast applied to it there, or a ClassCastException follows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_tabs, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tab_one_click_container, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tab_one_click, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.indicator_one_click, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tab_remake_container, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tab_remake, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.indicator_remake, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tab_manual_container, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tab_manual, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.indicator_manual, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.scroll_content, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.panel_import, 13);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.card_import, 14);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_import_title, 15);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_import_actions, 16);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_local_upload, 17);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_link_extract, 18);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_remix_caption, 19);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_video_selected, 20);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_video_thumb, 21);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_video_name, 22);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_video_duration, 23);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.panel_compose, 24);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.et_prompt, 25);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.divider_actions, 26);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_paste, 27);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.divider_actions_v, 28);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_clear, 29);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_char_count, 30);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.panel_manual, 31);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.panel_common_config, 32);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_setting, 33);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rl_setting, 34);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_setting, 35);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_setting_value, 36);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_setting_arrow, 37);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rv_ai_drama_styles, 38);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_voice_role, 39);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_voice_role, 40);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_duration_title, 41);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.hsv_duration_container, 42);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_duration_10, 43);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_duration_15, 44);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_duration_30, 45);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_duration_40, 46);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_duration_50, 47);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_duration_60, 48);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_action, 49);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_price_hint, 50);
    }
    /**
     * The root ConstraintLayout taken from slot 0; the base class does not expose it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityAiOneClickVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside this delegating call because the private constructor needs it
        // as an argument to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order. The 1 is the number
     * of observed local fields, which is only the titlebar, numbered 0 in onFieldChange.
     */
    private MainActivityAiOneClickVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[49]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (com.noober.background.view.BLTextView) bindings[17]
            , (com.noober.background.view.BLConstraintLayout) bindings[14]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.widget.EditText) bindings[25]
            , (android.widget.HorizontalScrollView) bindings[42]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping so no marker is left on the view.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included titlebar binding so the two rebind
        // together.
        setContainedBinding(this.titlebar);
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 0x2
        // and scheduling the first rebind.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2 instead of OR-ing into it, then invalidates the titlebar as
     * well. requestRebind schedules executeBindings rather than running it immediately.
     */
    @Override
    public void invalidateAll() {
        // Locked because onChangeTitlebar and executeBindings also write the mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's mask is nonzero or the included titlebar still has work. Once
     * executeBindings has cleared the mask, only the titlebar's state decides the answer.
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
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on so observers in the included titlebar use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the titlebar. Any other id returns false, which means no rebind is needed.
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
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to any single
     * field of the titlebar returns false and leaves the mask alone.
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
     * Clears the mask under the lock before the titlebar runs. A change that arrives during that
     * run then marks the mask again instead of being wiped. After that, the titlebar runs its own
     * pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
