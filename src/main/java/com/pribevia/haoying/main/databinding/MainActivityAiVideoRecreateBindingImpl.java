/*
 * Concrete binding for main_activity_ai_video_recreate. It maps a 26-slot array: slot 0 is the
 * root LinearLayout, slot 1 is the included title bar binding, and slots 2 to 25 are views found
 * by id. The constructor casts each slot to its view type and passes them to
 * MainActivityAiVideoRecreateBinding. The layout binds no expressions, so the state is only
 * mDirtyFlags, which records invalidation and title bar changes. executeBindings clears the flags
 * and runs the title bar's bindings. Invalidation, pending checks and the lifecycle owner are
 * passed on to the titlebar.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityAiVideoRecreateBindingImpl extends MainActivityAiVideoRecreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts sit directly under the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1 receives the binding of the main_layout_titlebar include found directly under the
        // root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Views without an expression are found by id; the slots match the casts below.
        sViewsWithIds = new SparseIntArray();
        // The 24 views with ids take slots 2 to 25. Adding one means growing the size of 26 used
        // here and in mapBindings, and adding a matching cast below.
        sViewsWithIds.put(R.id.clBottom, 2);
        sViewsWithIds.put(R.id.iv_create_bg, 3);
        sViewsWithIds.put(R.id.layout_create, 4);
        sViewsWithIds.put(R.id.layout_create_txt, 5);
        sViewsWithIds.put(R.id.ll_dub_role, 6);
        sViewsWithIds.put(R.id.ll_dub_setting, 7);
        sViewsWithIds.put(R.id.ll_import_video, 8);
        sViewsWithIds.put(R.id.ll_import_video_success, 9);
        sViewsWithIds.put(R.id.ll_setting_deduplication, 10);
        sViewsWithIds.put(R.id.ll_setting_size, 11);
        sViewsWithIds.put(R.id.ll_setting_subtitle, 12);
        sViewsWithIds.put(R.id.rl_video, 13);
        sViewsWithIds.put(R.id.switch_auto_subtitle, 14);
        sViewsWithIds.put(R.id.switch_remove_invalid_clip, 15);
        sViewsWithIds.put(R.id.tv_ai_service, 16);
        sViewsWithIds.put(R.id.tvCreate, 17);
        sViewsWithIds.put(R.id.tv_get_material, 18);
        sViewsWithIds.put(R.id.tv_guide, 19);
        sViewsWithIds.put(R.id.tv_link, 20);
        sViewsWithIds.put(R.id.tv_local_video, 21);
        sViewsWithIds.put(R.id.tvPrice, 22);
        sViewsWithIds.put(R.id.tv_reselect_video, 23);
        sViewsWithIds.put(R.id.tv_role, 24);
        sViewsWithIds.put(R.id.tv_video_name, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityAiVideoRecreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills all 26 slots from the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MainActivityAiVideoRecreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the titlebar. Arguments follow the parent
        // constructor's order, not slot order: bindings[1] comes after the two Switch casts (slots
        // 14 and 15). Each cast must match the real view type for its id, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[5]
            , (com.noober.background.view.BLLinearLayout) bindings[6]
            , (com.noober.background.view.BLLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[15]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (com.noober.background.view.BLTextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // The titlebar is linked as a child binding, so its rebind requests are passed up to this
        // binding.
        setContainedBinding(this.titlebar);
        // The root view is tagged with this binding so that later lookups on it return this
        // binding.
        setRootTag(root);
        // The all-ones starting flags are overwritten with 0x2 here, and the first bind pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the title bar is invalidated too, so its views
                // are refreshed in the same pass.
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after executeBindings the flags are 0, so the result depends only
            // on the titlebar.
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
        boolean variableSet = true;
            // This layout declares no variables; any id and value are ignored and true is
            // returned.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar is given the same owner so that its observers follow the same lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the titlebar, is observed; any other id returns false.
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and reports true, which makes the base
        // class schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a flag set during the pass is not lost.
            // The copied value is not used because no expressions exist.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs the included title bar's pending bindings, the only work the layout has.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
