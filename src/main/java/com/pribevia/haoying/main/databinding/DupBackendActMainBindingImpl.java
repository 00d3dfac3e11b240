/*
 * Concrete binding for the main screen layout. Its constructor maps the inflated view tree into a
 * 25-slot array, hands the slots to the parent's fields and links the three included bindings. A
 * long of dirty bits records what needs rebinding: invalidateAll and the onChange handlers set
 * bits, requestRebind schedules a pass, and executeBindings clears the bits and forwards the pass
 * to each included binding. This binding holds no variables of its own, so the work in a pass is
 * that of the includes.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class DupBackendActMainBindingImpl extends DupBackendActMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root, 1 is the container holding the includes, 2 to 4 are the
        // included bindings, and 5 to 24 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Declares that the view in slot 1 contains three included layouts, each listed by tag
        // name, target slot and layout resource. For example, smart_dup lands in slot 2 and
        // trans_video_voice in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"dup_backend_include_smart_dup", "dup_backend_include_smart_remove_word", "dup_backend_include_trans_video_voice"},
            new int[] {2, 3, 4},
            new int[] {com.pribevia.haoying.main.R.layout.dup_backend_include_smart_dup,
                com.pribevia.haoying.main.R.layout.dup_backend_include_smart_remove_word,
                com.pribevia.haoying.main.R.layout.dup_backend_include_trans_video_voice});
        // Maps each view id to its slot, and the constructor casts the same slot numbers. For
        // example, R.id.back goes to slot 6, which becomes the back field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.rl_video, 7);
        sViewsWithIds.put(R.id.ll_import_video, 8);
        sViewsWithIds.put(R.id.tv_local_video, 9);
        sViewsWithIds.put(R.id.tv_link, 10);
        sViewsWithIds.put(R.id.inputDurationHint, 11);
        sViewsWithIds.put(R.id.ll_import_video_success, 12);
        sViewsWithIds.put(R.id.tv_reselect_video, 13);
        sViewsWithIds.put(R.id.tv_video_name, 14);
        sViewsWithIds.put(R.id.tv_get_material, 15);
        sViewsWithIds.put(R.id.tv_guide, 16);
        sViewsWithIds.put(R.id.clBottom, 17);
        sViewsWithIds.put(R.id.tv_ai_service, 18);
        sViewsWithIds.put(R.id.layout_create, 19);
        sViewsWithIds.put(R.id.iv_create_bg, 20);
        sViewsWithIds.put(R.id.layout_create_txt, 21);
        sViewsWithIds.put(R.id.tvCreate, 22);
        sViewsWithIds.put(R.id.tvPrice, 23);
        sViewsWithIds.put(R.id.priceHint, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DupBackendActMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of size 25, which must cover the highest
        // slot used below (24).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DupBackendActMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields and matches the three cases in onFieldChange.
        // The casts must follow the parent constructor's parameter order, so each slot index here
        // has to agree with the id map above.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.noober.background.view.BLLinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.pribevia.haoying.main.databinding.DupBackendIncludeSmartDupBinding) bindings[2]
            , (com.pribevia.haoying.main.databinding.DupBackendIncludeSmartRemoveWordBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.pribevia.haoying.main.databinding.DupBackendIncludeTransVideoVoiceBinding) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (com.noober.background.view.BLTextView) bindings[16]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The root and the include container get no public field. They are held only so their tags
        // can be cleared here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each included binding to this one, so a rebind requested inside an include is
        // routed through this binding.
        setContainedBinding(this.smartDup);
        setContainedBinding(this.smartRemoveSubtitle);
        setContainedBinding(this.transVideoVoice);
        // Stores this binding on the root view, where a later bind(view) call can find it.
        setRootTag(root);
        // Marks this binding dirty and schedules its first pass, so views are bound without the
        // caller asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 3, the bit not tied to any include. Each include is then invalidated
        // directly, because its state lives in its own dirty flags.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        smartDup.invalidateAll();
        smartRemoveSubtitle.invalidateAll();
        transVideoVoice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's bits are nonzero or if any included binding has
        // pending work of its own. The lock guards only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smartDup.hasPendingBindings()) {
            return true;
        }
        if (smartRemoveSubtitle.hasPendingBindings()) {
            return true;
        }
        if (transVideoVoice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and reports it as set while storing nothing, because this
        // binding has no variable fields to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to each include, so they observe under the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        smartDup.setLifecycleOwner(lifecycleOwner);
        smartRemoveSubtitle.setLifecycleOwner(lifecycleOwner);
        transVideoVoice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which include changed: 0 is smartDup, 1 is transVideoVoice and 2 is
        // smartRemoveSubtitle. This follows the flag mapping at the end of the class, not the
        // constructor's include order.
        switch (localFieldId) {
            case 0 :
                return onChangeSmartDup((com.pribevia.haoying.main.databinding.DupBackendIncludeSmartDupBinding) object, fieldId);
            case 1 :
                return onChangeTransVideoVoice((com.pribevia.haoying.main.databinding.DupBackendIncludeTransVideoVoiceBinding) object, fieldId);
            case 2 :
                return onChangeSmartRemoveSubtitle((com.pribevia.haoying.main.databinding.DupBackendIncludeSmartRemoveWordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSmartDup(com.pribevia.haoying.main.databinding.DupBackendIncludeSmartDupBinding SmartDup, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 dirty and returns true. Any specific
        // property id is ignored, and the method returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransVideoVoice(com.pribevia.haoying.main.databinding.DupBackendIncludeTransVideoVoiceBinding TransVideoVoice, int fieldId) {
        // Same rule as onChangeSmartDup, but marks bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartRemoveSubtitle(com.pribevia.haoying.main.databinding.DupBackendIncludeSmartRemoveWordBinding SmartRemoveSubtitle, int fieldId) {
        // Same rule as onChangeSmartDup, but marks bit 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all bits under the lock before running the includes. A change that arrives during
        // the pass is then kept for the next pass instead of being wiped afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in place, in constructor order.
        executeBindingsOn(smartDup);
        executeBindingsOn(smartRemoveSubtitle);
        executeBindingsOn(transVideoVoice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartDup
        flag 1 (0x2L): transVideoVoice
        flag 2 (0x4L): smartRemoveSubtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
