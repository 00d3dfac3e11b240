/*
 * Concrete storyboard binding. A static table gives the root slot 0, the included title bar slot 1
 * and twenty id'd views slots 2 to 21. mapBindings fills a 22-slot array from the inflated tree,
 * and the private constructor casts each slot into the parent's typed fields. After that, a dirty
 * mask guarded by the instance lock records invalidations and title bar changes and answers
 * pending checks. executeBindings clears the mask and runs only the title bar's bindings.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityAiOneClickStoryboardBindingImpl extends MainActivityAiOneClickStoryboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the root, the title bar and 20 id'd views; it must match the count handed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The root, slot 0, holds the include, which fills slot 1 with a binding of the title bar
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indices the constructor reads; renumbering one here means
        // renumbering its cast below.
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.rv_shots, 3);
        sViewsWithIds.put(R.id.card_summary, 4);
        sViewsWithIds.put(R.id.tv_summary_title, 5);
        sViewsWithIds.put(R.id.tv_edit_summary, 6);
        sViewsWithIds.put(R.id.tv_summary_content, 7);
        sViewsWithIds.put(R.id.card_image_prompt, 8);
        sViewsWithIds.put(R.id.tv_edit_image_prompt, 9);
        sViewsWithIds.put(R.id.tv_image_prompt_content, 10);
        sViewsWithIds.put(R.id.card_video_prompt, 11);
        sViewsWithIds.put(R.id.tv_edit_video_prompt, 12);
        sViewsWithIds.put(R.id.tv_video_prompt_content, 13);
        sViewsWithIds.put(R.id.card_shot_duration, 14);
        sViewsWithIds.put(R.id.tv_shot_duration, 15);
        sViewsWithIds.put(R.id.tv_edit_shot_duration, 16);
        sViewsWithIds.put(R.id.card_voice_prompt, 17);
        sViewsWithIds.put(R.id.tv_edit_voice_prompt, 18);
        sViewsWithIds.put(R.id.tv_voice_prompt_content, 19);
        sViewsWithIds.put(R.id.tv_voice_prompt_count, 20);
        sViewsWithIds.put(R.id.btn_generate_image, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityAiOneClickStoryboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the 22-element array in a single walk of the tree, before any field
        // is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainActivityAiOneClickStoryboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the title bar. Arguments follow the parent's
        // name-sorted order, not slot order: bindings[21] comes first and scrollContent, slot 2,
        // comes eighth.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[21]
            , (com.noober.background.view.BLLinearLayout) bindings[8]
            , (com.noober.background.view.BLLinearLayout) bindings[14]
            , (com.noober.background.view.BLLinearLayout) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was read during mapping; setRootTag below then links root to this
        // binding.
        this.mboundView0.setTag(null);
        // Makes the title bar a child binding, so it is executed and tracked with this one.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Forces a first pass so the layout is bound before it is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L) only; the title bar's own invalidation is triggered
                // explicitly on the next line.
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means work is queued here; otherwise the nested title bar is asked.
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
        // Ignores the id and value and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner as this binding.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only case handled; any other id falls through to false.
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Reacts only to BR._all, setting flag 0; specific field ids of the title bar do not mark
        // this binding dirty.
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
            // Resetting before the work means a change raised mid-pass sets a new flag and
            // schedules another rebind.
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings are all the work this layout has.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
