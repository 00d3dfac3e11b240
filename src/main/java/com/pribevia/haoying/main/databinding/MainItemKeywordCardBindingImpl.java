/*
 * Maps the main_item_keyword_card tree into eight slots, passes seven TextViews to the base class
 * and keeps the root. setKeyword stores the record, sets bit 0x1 and schedules a pass.
 * executeBindings only takes and clears the flags, so the card's text is not filled from the
 * record here.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_item_keyword_card. Dirty bits: one per variable in declaration order (keyword), then one for
 * a full invalidate.
 */
public class MainItemKeywordCardBindingImpl extends MainItemKeywordCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers index the bindings array read by the private constructor.
        sViewsWithIds.put(R.id.tv_keyword, 1);
        sViewsWithIds.put(R.id.tv_promotion_time, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.btn_action, 4);
        sViewsWithIds.put(R.id.btn_add_fillback, 5);
        sViewsWithIds.put(R.id.tv_fb_account, 6);
        sViewsWithIds.put(R.id.tv_fb_link, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainItemKeywordCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainItemKeywordCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Arguments follow the base constructor's alphabetical order, so
        // slot 4 (btn_action) comes first and slot 1 (tv_keyword) fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the tag to find this view, so the tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, so any pending keyword bit is replaced by the
                // invalidate bit.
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
        if (BR.keyword == variableId) {
            setKeyword((com.pribevia.haoying.main.bean.KeywordInfo) variable);
        }
        else {
            // Ids other than BR.keyword are refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setKeyword(@Nullable com.pribevia.haoying.main.bean.KeywordInfo Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.keyword are told before the pass is scheduled.
        notifyPropertyChanged(BR.keyword);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so changes inside the record trigger nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock means a bit set after this point
            // requests a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the variables are only held for the code that reads them; no view shows them
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
