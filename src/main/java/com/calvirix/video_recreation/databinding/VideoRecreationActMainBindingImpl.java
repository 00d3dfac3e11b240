/*
 * Implements the main-screen binding. It maps the inflated tree into a 26-slot array, hands the
 * typed views to the parent constructor, and coordinates three child bindings for included
 * layouts. The binding has no variables or expressions of its own, so its work is bookkeeping. A
 * dirty-flag word records which child changed, or that everything is invalid, and each rebind
 * clears it and then runs every child's pending bindings.
 */
package com.calvirix.video_recreation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvirix.video_recreation.BR;
import com.calvirix.video_recreation.R;

public class VideoRecreationActMainBindingImpl extends VideoRecreationActMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 26 matches the slot count passed to mapBindings. Slots 2 to 4 receive the child
        // bindings for the layouts included inside the view at slot 1, in the order of the name
        // and layout-id arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"video_recreation_include_smart_dup", "video_recreation_include_smart_remove_word", "video_recreation_include_trans_video_voice"},
            new int[] {2,3,4},
            new int[] {com.calvirix.video_recreation.R.layout.video_recreation_include_smart_dup,
                com.calvirix.video_recreation.R.layout.video_recreation_include_smart_remove_word,
                com.calvirix.video_recreation.R.layout.video_recreation_include_trans_video_voice});
        // Maps view ids to array slots 5 to 25; slot 0 is the root and slot 1 the include
        // container. The numbers must match the indexes read in the private constructor. For
        // example, R.id.back maps to 6, which becomes the back field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.liveWindow, 7);
        sViewsWithIds.put(R.id.rl_video, 8);
        sViewsWithIds.put(R.id.ll_import_video, 9);
        sViewsWithIds.put(R.id.tv_local_video, 10);
        sViewsWithIds.put(R.id.tv_link, 11);
        sViewsWithIds.put(R.id.inputDurationHint, 12);
        sViewsWithIds.put(R.id.ll_import_video_success, 13);
        sViewsWithIds.put(R.id.tv_reselect_video, 14);
        sViewsWithIds.put(R.id.tv_video_name, 15);
        sViewsWithIds.put(R.id.tv_get_material, 16);
        sViewsWithIds.put(R.id.tv_guide, 17);
        sViewsWithIds.put(R.id.tv_ai_service, 18);
        sViewsWithIds.put(R.id.layout_create, 19);
        sViewsWithIds.put(R.id.iv_create_bg, 20);
        sViewsWithIds.put(R.id.layout_create_txt, 21);
        sViewsWithIds.put(R.id.tvCreate, 22);
        sViewsWithIds.put(R.id.tvPrice, 23);
        sViewsWithIds.put(R.id.priceHint, 24);
        sViewsWithIds.put(R.id.anchor_warning, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.LinearLayout boundView1;

    public VideoRecreationActMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads indexes up to 25, so a smaller count would fail there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private VideoRecreationActMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2, one for each included binding
        // handled in onFieldChange. Each cast takes its slot from sViewsWithIds or the include
        // table, so reordering either table breaks the casts.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.noober.background.view.BLLinearLayout) bindings[21]
            , (com.meicam.sdk.NvsLiveWindow) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.calvirix.video_recreation.databinding.VideoRecreationIncludeSmartDupBinding) bindings[2]
            , (com.calvirix.video_recreation.databinding.VideoRecreationIncludeSmartRemoveWordBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.calvirix.video_recreation.databinding.VideoRecreationIncludeTransVideoVoiceBinding) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (com.noober.background.view.BLTextView) bindings[16]
            , (com.noober.background.view.BLTextView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        // Marks each child as contained in this binding, so a rebind that the child requests is
        // routed to this parent.
        setContainedBinding(this.smartDup);
        setContainedBinding(this.smartRemoveSubtitle);
        setContainedBinding(this.transVideoVoice);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-binding flag. The child flags 0x1 to 0x4 stay clear because
                // each child is invalidated directly just below.
                mDirtyFlags = 0x8L;
        }
        smartDup.invalidateAll();
        smartRemoveSubtitle.invalidateAll();
        transVideoVoice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each child in turn; the first pending
            // result ends the check.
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
        // No variables are declared, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child so that any LiveData they observe follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        smartDup.setLifecycleOwner(lifecycleOwner);
        smartRemoveSubtitle.setLifecycleOwner(lifecycleOwner);
        transVideoVoice.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is transVideoVoice, 1 is smartDup and 2 is smartRemoveSubtitle, matching
        // flags 0x1, 0x2 and 0x4 in the flag mapping; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTransVideoVoice((com.calvirix.video_recreation.databinding.VideoRecreationIncludeTransVideoVoiceBinding) object, fieldId);
            case 1 :
                return onChangeSmartDup((com.calvirix.video_recreation.databinding.VideoRecreationIncludeSmartDupBinding) object, fieldId);
            case 2 :
                return onChangeSmartRemoveSubtitle((com.calvirix.video_recreation.databinding.VideoRecreationIncludeSmartRemoveWordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransVideoVoice(com.calvirix.video_recreation.databinding.VideoRecreationIncludeTransVideoVoiceBinding TransVideoVoice, int fieldId) {
        // Only a whole-child change, BR._all, sets the flag; any other field id returns false and
        // leaves the flags alone. For example, transVideoVoice reporting _all turns 0 into 0x1,
        // and hasPendingBindings then returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartDup(com.calvirix.video_recreation.databinding.VideoRecreationIncludeSmartDupBinding SmartDup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartRemoveSubtitle(com.calvirix.video_recreation.databinding.VideoRecreationIncludeSmartRemoveWordBinding SmartRemoveSubtitle, int fieldId) {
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
        synchronized(this) {
            // Flags are zeroed before the children run, so no bit is read here. A flag set during
            // the child passes survives until the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(smartDup);
        executeBindingsOn(smartRemoveSubtitle);
        executeBindingsOn(transVideoVoice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transVideoVoice
        flag 1 (0x2L): smartDup
        flag 2 (0x4L): smartRemoveSubtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
