/*
 * Connects the remove-word panel's views to its binding fields through a single mapBindings walk
 * over seven slots, and tracks whether a binding pass is still owed using one dirty bit. The
 * constructor sets the fields, clears the root's layout tag, records the binding on the root and
 * then calls invalidateAll. A later executeBindings clears the bit, which makes hasPendingBindings
 * false until the next invalidateAll.
 */
package com.calvirix.video_recreation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.video_recreation.R;

/**
 * Binds no data: video_recreation_include_smart_remove_word has no variables or expressions, so this only maps its views.
 */
public class VideoRecreationIncludeSmartRemoveWordBindingImpl extends VideoRecreationIncludeSmartRemoveWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The indices must stay in step with the casts below: for example, removeSubtitleType maps
        // to 3, which becomes the third view argument of the parent constructor.
        sViewsWithIds.put(R.id.example, 1);
        sViewsWithIds.put(R.id.optionDetail, 2);
        sViewsWithIds.put(R.id.removeSubtitleType, 3);
        sViewsWithIds.put(R.id.titleArrow, 4);
        sViewsWithIds.put(R.id.titleChecker, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoRecreationIncludeSmartRemoveWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is slot 0 for the root plus the six ids above; a slot for an id missing from the
        // tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoRecreationIncludeSmartRemoveWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that identified this view as the layout's root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the requested rebind never sees a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x1, which also overwrites the all-ones initial value once the
                // constructor calls this.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than executed here; the flag stays set until
        // executeBindings runs.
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
        boolean variableSet = true;
            // Returns true for any id without storing the value, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions: a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
