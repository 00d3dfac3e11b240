/*
 * Binds the grant detail layout. mapBindings fills a 7-slot array: slots 0 and 1 are plain
 * LinearLayouts, slots 2 and 3 are the included titlebar and promote-card bindings, and slots 4 to
 * 6 are the views with ids. Both included bindings are driven from here for invalidation,
 * lifecycle owner and executing bindings, always titlebar first, then grant card. One dirty-flag
 * word, locked on this binding, holds bit 0x1 for the grant card, 0x2 for the titlebar and 0x8
 * from invalidateAll. setModel stores the model without scheduling any update.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;

public class MainActivityGrantDetailBindingImpl extends MainActivityGrantDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) includes main_layout_titlebar into slot 2. Slot 1, an inner
        // LinearLayout, includes main_item_promote_card into slot 3. The size 7 must match the
        // count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {2},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        sIncludes.setIncludes(1, 
            new String[] {"main_item_promote_card"},
            new int[] {3},
            new int[] {com.pribevia.haoying.main.R.layout.main_item_promote_card});
        // Ids map to slots 4 to 6, which the constructor casts to HorizontalScrollView,
        // LinearLayout and RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.hsv_status_filters, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_status_filters, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rv_keywords, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MainActivityGrantDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityGrantDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is grantCard and field 1 is the titlebar, matching the
        // switch in onFieldChange. Arguments follow the superclass parameter order, so grantCard's
        // slot 3 is passed before the titlebar's slot 2.
        super(bindingComponent, root, 2
            , (com.pribevia.haoying.main.databinding.MainItemPromoteCardBinding) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[2]
            );
        // Runs after super, which is what assigns grantCard and titlebar.
        setContainedBinding(this.grantCard);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag on the inner container as well as the root, once mapping has used it.
        this.mboundView1.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Schedules the first binding pass, with the flags set to 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, clear of both included-binding bits, so the word stays nonzero
                // until executeBindings resets it.
                mDirtyFlags = 0x8L;
        }
        titlebar.invalidateAll();
        grantCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first pending source it finds, checked in order: own flags, then
            // titlebar, then grant card.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        if (grantCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only BR.model; every other id returns false.
            if (BR.model == variableId) {
                setModel((com.pribevia.haoying.main.vm.MyGrantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.MyGrantViewModel Model) {
        // Stores the model only: no flag is set and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeGrantCard((com.pribevia.haoying.main.databinding.MainItemPromoteCardBinding) object, fieldId);
            case 1 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGrantCard(com.pribevia.haoying.main.databinding.MainItemPromoteCardBinding GrantCard, int fieldId) {
        // Only a BR._all change on the card sets bit 0x1. For example, with flags at 0 the word
        // becomes 0x1 and hasPendingBindings turns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The same rule applies to the titlebar with bit 0x2; both changes together
                    // give 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
        grantCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the included passes run, so a change that arrives
            // mid-pass sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
        executeBindingsOn(grantCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grantCard
        flag 1 (0x2L): titlebar
    flag mapping end*/
}
