/*
 * Fills the abstract binding's fields from the ai_music_item_music_style_option layout and keeps
 * the dirty-flag state that ViewDataBinding reads. The public constructor collects the views in
 * one mapBindings pass, and the private one hands them to the superclass and schedules a first
 * bind. That bind only clears the single flag, since nothing in the layout is bound.
 */
package com.calvirix.ai_music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.ai_music.R;

/**
 * Binds no data: ai_music_item_music_style_option has no variables, so this only maps its views.
 */
public class AiMusicItemMusicStyleOptionBindingImpl extends AiMusicItemMusicStyleOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array: slot 0 is the root, so type takes 1 and
        // list takes 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type, 1);
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AiMusicItemMusicStyleOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AiMusicItemMusicStyleOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer left every bit of mDirtyFlags set; this narrows it to 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for every variableId and stores nothing, as the layout declares no
        // variables.
        boolean variableSet = true;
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
}
