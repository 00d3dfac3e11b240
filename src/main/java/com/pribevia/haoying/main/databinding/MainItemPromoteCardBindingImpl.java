/*
 * Binds the promote card layout. The constructor locates the card's views, hands eight of them to
 * the parent class and schedules a first binding pass. A promotion object can be supplied through
 * setPromotion or through setVariable with the promotion id, but it is only stored.
 * executeBindings writes nothing to the views and just clears the dirty flags, so every view's
 * content is set elsewhere.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainItemPromoteCardBindingImpl extends MainItemPromoteCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
        // card, so these take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_book_cover, 1);
        sViewsWithIds.put(R.id.tv_keyword, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_novel_name, 4);
        sViewsWithIds.put(R.id.tv_novel_id, 5);
        sViewsWithIds.put(R.id.tv_promotion_time, 6);
        sViewsWithIds.put(R.id.btn_action, 7);
        sViewsWithIds.put(R.id.btn_add_keyword, 8);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public MainItemPromoteCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 sizes the array for the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainItemPromoteCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots in the order the parent constructor expects, for example slot 7
        // (btn_action) first and slot 1 (iv_book_cover) third; the 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 marks a full rebind, and requestRebind then schedules
                // executeBindings.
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
        // Any other id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (BR.promotion == variableId) {
            setPromotion((com.pribevia.haoying.main.bean.GrantInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotion(@Nullable com.pribevia.haoying.main.bean.GrantInfo Promotion) {
        this.mPromotion = Promotion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
