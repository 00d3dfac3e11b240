/*
 * Binds the main_activity_ai_novel_input layout: it finds the views and keeps the included title
 * bar in step with this binding. The static tables give each view a slot in a 23-entry array that
 * mapBindings fills from the inflated root. The private constructor then passes those slots, cast
 * to their types, to the parent constructor. Changes are tracked as bits in mDirtyFlags under the
 * instance lock. invalidateAll and title bar notifications set bits, and executeBindings clears
 * them and rebinds only the title bar, since nothing else here is bound.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;

public class MainActivityAiNovelInputBindingImpl extends MainActivityAiNovelInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout, holds the included main_layout_titlebar, and its binding
        // goes into slot 2. The count 23 matches the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"main_layout_titlebar"},
            new int[] {2},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Views with ids take slots 3 to 22; slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rv_template, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.etDesc, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ivDescClear, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvCreateRandomNovel, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_paste, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_number_picker, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_1, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvDescNum, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.typeTabLayout, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rv_novel_model_type, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_video_size, 13);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_video_size, 14);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_show_subtilte, 15);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_voice_role, 16);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_voice_role, 17);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.switch_auto_scene, 18);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_ai_service, 19);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_create, 20);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_create, 21);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_price, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public MainActivityAiNovelInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MainActivityAiNovelInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the title bar binding,
        // seen as local field 0 in onFieldChange. Each cast index must match the slot assigned
        // above; for example, etDesc comes from slot 4 because its id maps to 4.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.noober.background.view.BLLinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Switch) bindings[18]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (com.androidkun.xtablayout.XTabLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag these two views carried in the inflated layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the title bar as a contained binding, so its change notifications arrive in
        // onFieldChange as local field 0.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of ORing it: 0x2 is the full-rebind bit in the flag
                // mapping, and it drops a pending title bar bit, because the full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own flags, so it has to be invalidated separately.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here too, even when this
        // binding's own flags are zero.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding TitlebarBinding, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change of the title bar sets bit 0x1. Any other field id
            // returns false, so no rebind follows from it.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on them; the
            // remaining work is forwarding to the title bar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
