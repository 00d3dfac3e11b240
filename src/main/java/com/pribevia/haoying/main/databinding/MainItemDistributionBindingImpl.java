/*
 * Shows one income record in three TextViews. setInfo stores the bean and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings writes the price, state text and time whenever
 * either bit is set. No observable slots are registered, so later changes inside the bean appear
 * only after another setInfo or invalidateAll.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainItemDistributionBindingImpl extends MainItemDistributionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every view is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public MainItemDistributionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout and three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainItemDistributionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches the onFieldChange below that ignores everything.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit. The 0x3 mask in executeBindings includes it, so the first
                // pass writes all three texts.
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
        if (BR.info == variableId) {
            setInfo((com.pribevia.haoying.main.bean.DistributionIncomeDetailBean) variable);
        }
        else {
            // Ids other than BR.info are refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.pribevia.haoying.main.bean.DistributionIncomeDetailBean info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.info are told first; then the view update is scheduled rather than done
        // here.
        notifyPropertyChanged(BR.info);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.bean.DistributionIncomeDetailBean info = mInfo;
        // 0x3 means info or invalidate. For example, after only setInfo the flags are 0x1, and 0x1
        // & 0x3 is 1, so all three texts are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null info sets each text to null, which shows an empty view.
            TextViewBindingAdapter.setText(this.mboundView1, info != null ? info.getTradePrice() : null);
            TextViewBindingAdapter.setText(this.mboundView2, info != null ? info.getTradeStateStr() : null);
            TextViewBindingAdapter.setText(this.mboundView3, info != null ? info.getTradeTime() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
