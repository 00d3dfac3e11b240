/*
 * Builds the text page binding from one pass over the inflated tree: the static table assigns
 * slots 1 to 13, the private constructor casts each slot to its view type for the parent class,
 * and the root, a FrameLayout here, fills slot 0. A single dirty bit marks a pending rebind, which
 * does no view work because nothing in the layout is bound to data.
 */
package com.calvirix.digital_human.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.digital_human.R;

/**
 * The layout declares no variables or expressions, so the binding only exposes views.
 */
public class DigitalHumanFragDriverFromTextBindingImpl extends DigitalHumanFragDriverFromTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below maps to the slot the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        // The order here fixes the constructor's indexes: applyGenerateText at 1 through wordCount
        // at 13, alphabetical by id.
        sViewsWithIds.put(R.id.applyGenerateText, 1);
        sViewsWithIds.put(R.id.clear, 2);
        sViewsWithIds.put(R.id.clearGenerateText, 3);
        sViewsWithIds.put(R.id.commit, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.expectContent, 6);
        sViewsWithIds.put(R.id.expectTitle, 7);
        sViewsWithIds.put(R.id.generateAiText, 8);
        sViewsWithIds.put(R.id.generateResultLayout, 9);
        sViewsWithIds.put(R.id.generateTextContent, 10);
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.loadingLayout, 12);
        sViewsWithIds.put(R.id.wordCount, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DigitalHumanFragDriverFromTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen ids; the walk fills only these, and other views in the
        // tree are not kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DigitalHumanFragDriverFromTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Unlike the audio page, this root is a FrameLayout; changing the layout's root type
        // breaks this cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 0, the only flag defined, so hasPendingBindings reports true
                // until the scheduled pass runs.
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
        // Returns false for every id, so setting any variable on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
