/*
 * Fills the text-to-video binding's fields from a view tree that has already been inflated. In one
 * pass at construction, mapBindings puts the root, the included title bar and 39 views with ids
 * into a 41-slot array, and the constructor casts each slot into its parent field. The layout
 * declares no variables, so binding work is only forwarded to the nested title bar: invalidation,
 * the lifecycle owner, pending-binding checks and executeBindings. A two-bit dirty mask, read and
 * written while synchronized on this, records whether the title bar reported a change (0x1) or a
 * full rebind was requested (0x2).
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;

public class MainActivityAiTextToVideoBindingImpl extends MainActivityAiTextToVideoBinding  {

    /**
     * Records one include inside the root: the title bar layout, stored in slot 1 of the bindings
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 41 is the size of the bindings array: slot 0 is the root ConstraintLayout, slot 1 the
        // title bar binding and slots 2 to 40 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // Index 0 means the include tag sits directly in the root view. The three arrays give the
        // include's tag name, its slot and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Maps each view id to its array slot. For example, R.id.btn_create goes to slot 39, which
        // the private constructor casts to BLTextView for btnCreate. Adding an id here without
        // adding a matching cast leaves that view unused.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.scroll_mode_tabs, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_mode_tabs, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.scroll, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.panel_reference_upload, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_reference_preview, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_reference_upload_hint, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_reference_local_upload, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.panel_multi_upload, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.scroll_multi_thumbs, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_multi_thumbnails, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_multi_upload_hint, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_multi_local_upload, 13);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.panel_first_last_upload, 14);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_first_frame_preview, 15);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_first_frame_hint, 16);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_first_frame_upload, 17);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_last_frame_preview, 18);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_last_frame_hint, 19);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_last_frame_upload, 20);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.et_prompt, 21);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.divider_prompt_bottom, 22);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_paste, 23);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.divider_actions, 24);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_clear, 25);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_char_count, 26);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_see_all_templates, 27);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rv_templates, 28);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.scroll_ratio_options, 29);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_ratio_options, 30);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_image_opts, 31);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_img_size, 32);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_video_opts, 33);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_quality_480p, 34);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_duration_5, 35);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_duration_10, 36);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_sound_on, 37);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.opt_sound_off, 38);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_create, 39);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_price_hint, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and returns the filled 41-slot array, which the
     * private constructor below then reads.
     */
    public MainActivityAiTextToVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order, not slot order. That is why
     * slot 36 (optDuration10) comes before slot 35 (optDuration5).
     */
    private MainActivityAiTextToVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for a single observed child. The title bar uses it
        // as local field id 0, the case that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[39]
            , (com.noober.background.view.BLTextView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[29]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so later
        // lookups from that view return this object.
        this.mboundView0.setTag(null);
        // Links the title bar to this binding, so that its rebind requests go through this one.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Called last, after every field is assigned, because it schedules the first bind and
        // touches titlebar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting mask, and any 0x1 title bar bit, with the full-rebind bit
        // 0x2. The title bar is then invalidated on its own, and requestRebind schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock, then asks the title bar outside it.
        // Either one being dirty means bindings are pending.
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
        // The layout has no variables, so any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested title bar the same owner, so anything it observes follows this screen's
        // lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Any other id returns false, and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true to ask for a rebind.
        // Other field ids from the title bar are ignored here.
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
            // The mask is cleared before any work runs, so a change that arrives during execution
            // sets a bit again for the next pass. No views in this layout are set from
            // expressions.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, within this binding's pass.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
