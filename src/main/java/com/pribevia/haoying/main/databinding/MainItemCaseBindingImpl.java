/*
 * Implements the case-row binding. The constructor maps four views: the root and one tagged text
 * view at slots 0 and 1, and cv_cover and ivCover at slots 2 and 3 by id. setItem and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings reads and clears the bits, and if the item bit or the full-invalidate bit was
 * set, it writes the bean's title, or null when there is no bean, into the text view.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_item_case. Dirty bits: one per variable in declaration order (item), then one for
 * a full invalidate.
 */
public class MainItemCaseBindingImpl extends MainItemCaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 1 the tagged bound views; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices that the private constructor casts.
        sViewsWithIds.put(R.id.cv_cover, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public MainItemCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, one tagged view and two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainItemCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-mapped views go to the base type; the root and the text view stay private here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The text view that executeBindings fills with the title; its tag is cleared once read.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value, and 0x2 alone passes the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted. Any other id returns false, and a non-CaseListBean value
        // throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.pribevia.haoying.main.bean.CaseListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.pribevia.haoying.main.bean.CaseListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending full invalidate: 0x2 followed by setItem gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new item before the rebind is queued.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent setItem either lands in this
            // pass or sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the title comes from a single bean even if setItem runs meanwhile.
        com.pribevia.haoying.main.bean.CaseListBean item = mItem;
        // Example: a pass after setItem alone sees 0x1, and 0x1 & 0x3 = 1, so the title is
        // written; a pass with flags 0 skips.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getTitle() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
