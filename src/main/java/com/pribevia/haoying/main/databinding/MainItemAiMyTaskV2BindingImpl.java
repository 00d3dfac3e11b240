/*
 * Holds the fourteen views of the main_item_ai_my_task_v2 row. The constructor has mapBindings
 * fill a 14-slot array, with the root in slot 0 and thirteen id-mapped views in slots 1 to 13,
 * passes the typed views to the base class and marks the binding dirty. The layout declares no
 * variables and observes nothing, so setVariable and onFieldChange turn everything down, and each
 * rebind pass only takes and clears mDirtyFlags under the object lock.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_item_ai_my_task_v2. It only looks up views and evaluates no expressions, so rebinding
 * just clears the dirty flag.
 */
public class MainItemAiMyTaskV2BindingImpl extends MainItemAiMyTaskV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must agree with a cast in the private constructor; tvTitle,
        // registered as slot 1, reaches the base class as the last argument.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tv_tag1, 2);
        sViewsWithIds.put(R.id.tv_tag2, 3);
        sViewsWithIds.put(R.id.tv_tag3, 4);
        sViewsWithIds.put(R.id.tv_tag4, 5);
        sViewsWithIds.put(R.id.iv_prev, 6);
        sViewsWithIds.put(R.id.tv_state, 7);
        sViewsWithIds.put(R.id.pb_circle, 8);
        sViewsWithIds.put(R.id.pb_horizion, 9);
        sViewsWithIds.put(R.id.tv_id_content, 10);
        sViewsWithIds.put(R.id.ivCopy, 11);
        sViewsWithIds.put(R.id.tv_time_content, 12);
        sViewsWithIds.put(R.id.tv_click, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainItemAiMyTaskV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the thirteen mapped ids plus the root in slot 0, so every index put in
        // sViewsWithIds fits the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainItemAiMyTaskV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the base constructor's parameter order, not slot order: ivCopy comes
        // first from slot 11, then ivPrev from slot 6, and so on. The 0 is the local field count,
        // since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding as the root's
        // tag. invalidateAll runs last so that the first bind is queued only after every field is
        // set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses; hasPendingBindings reports true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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
        // This layout has no variables, so any id ends up rejected with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so an invalidateAll that runs at the
        // same time is either seen now or leaves its bit for the next pass. No expressions exist,
        // so nothing is written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
