/*
 * Binds the selected-tag chip layout, whose root is a background-styled LinearLayout, with no
 * variables or expressions. Construction maps three slots (root, tag text, close icon), hands the
 * two child views to the superclass, and requests a rebind. That rebind does nothing but clear the
 * dirty flags.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;

public class MainLayoutItemAiPicMagicTagBindingImpl extends MainLayoutItemAiPicMagicTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, the tag text gets slot 1, and the close icon gets slot 2.
        sViewsWithIds.put(R.id.tv_selected_tag, 1);
        sViewsWithIds.put(R.id.iv_selected_tag_close, 2);
    }
    @NonNull
    private final BLLinearLayout rootLayout;

    public MainLayoutItemAiPicMagicTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainLayoutItemAiPicMagicTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon in slot 2 comes first because the superclass constructor takes the ImageView
        // before the TextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (BLLinearLayout) bindings[0];
        // Clears the root's tag used during mapping, then setRootTag attaches this binding to the
        // root view so it can be retrieved later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind bit.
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
        boolean variableSet = true;
            // The layout has no variables, so no value is stored for any ID.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind, and afterward hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, so the binding stays pending until it is first executed.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
