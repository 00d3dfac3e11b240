/*
 * Maps the translated-voice panel's nine named views plus its root into the binding fields through
 * one tree walk, then keeps one dirty bit for the rebind cycle. invalidateAll sets the bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, all under the
 * instance lock. No variables or observed fields exist, so setVariable and onFieldChange leave the
 * state unchanged.
 */
package com.calvirix.video_recreation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.video_recreation.R;

/**
 * Binds no data: video_recreation_include_trans_video_voice has no variables or expressions, so this only maps its views.
 */
public class VideoRecreationIncludeTransVideoVoiceBindingImpl extends VideoRecreationIncludeTransVideoVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index equals the position of that view among the parent constructor's view
        // arguments; for example, genSubtitle is 5 and is cast to SwitchCompat below.
        sViewsWithIds.put(R.id.aiDubActor, 1);
        sViewsWithIds.put(R.id.aiDubSwitcher, 2);
        sViewsWithIds.put(R.id.captionStyle, 3);
        sViewsWithIds.put(R.id.example, 4);
        sViewsWithIds.put(R.id.genSubtitle, 5);
        sViewsWithIds.put(R.id.optionDetail, 6);
        sViewsWithIds.put(R.id.titleArrow, 7);
        sViewsWithIds.put(R.id.titleChecker, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VideoRecreationIncludeTransVideoVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is slot 0 for the root plus the nine ids above; adding an id means raising this
        // count and giving the new slot a matching constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoRecreationIncludeTransVideoVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapping has used it to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1; this assignment replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value that exists before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // True is returned for every id, but no value is kept and no rebind is requested.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
