/*
 * Binds the four strings of main_dialog_confirm to four text views: title and content go to the
 * views in slots 1 and 2, and the button labels go to the views found by id in slots 3 and 4. Each
 * setter stores its value and sets its own bit (0x1, 0x2, 0x4 or 0x8). It then raises a property
 * change and schedules a rebind, while invalidateAll sets 0x10. executeBindings updates only the
 * views whose own bit or the 0x10 bit is set, so changing one string leaves the other three views
 * alone.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_dialog_confirm. Dirty bits: one per variable in declaration order (titleStr, contentStr, leftBtnStr, rightBtnStr), then one for
 * a full invalidate.
 */
public class MainDialogConfirmBindingImpl extends MainDialogConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 2 the tagged bound views; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.tvLeftBtn, 3);
        sViewsWithIds.put(R.id.tvRightBtn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MainDialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the title and content views, and the two button views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainDialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each tagged view's marker tag is cleared once it has been found.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this bit alone rewrites all four
                // views.
                mDirtyFlags = 0x10L;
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
        // Each branch casts to String, so a non-string value throws ClassCastException; an id
        // matching none of the four returns false.
        if (BR.titleStr == variableId) {
            setTitleStr((java.lang.String) variable);
        }
        else if (BR.contentStr == variableId) {
            setContentStr((java.lang.String) variable);
        }
        else if (BR.leftBtnStr == variableId) {
            setLeftBtnStr((java.lang.String) variable);
        }
        else if (BR.rightBtnStr == variableId) {
            setRightBtnStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleStr(@Nullable java.lang.String TitleStr) {
        // The field is written before its bit is set, so the scheduled pass reads the new value.
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under BR.titleStr to listeners on this binding.
        notifyPropertyChanged(BR.titleStr);
        super.requestRebind();
    }

    public void setContentStr(@Nullable java.lang.String ContentStr) {
        this.mContentStr = ContentStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentStr);
        super.requestRebind();
    }

    public void setLeftBtnStr(@Nullable java.lang.String LeftBtnStr) {
        this.mLeftBtnStr = LeftBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leftBtnStr);
        super.requestRebind();
    }

    public void setRightBtnStr(@Nullable java.lang.String RightBtnStr) {
        this.mRightBtnStr = RightBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightBtnStr);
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
            // Zeroing inside the lock keeps any bit set after this point for the following pass.
            mDirtyFlags = 0;
        }
        // Copied into locals once, so each view gets the value current at the start of this pass.
        java.lang.String titleStr = mTitleStr;
        java.lang.String contentStr = mContentStr;
        java.lang.String leftBtnStr = mLeftBtnStr;
        java.lang.String rightBtnStr = mRightBtnStr;
        // Example: after only setContentStr, the flags are 0x2; 0x2 & 0x11 is 0, so the title is
        // skipped, while 0x2 & 0x12 is 0x2, so the content view is set.
        if ((dirtyFlags & 0x11L) != 0) {
            // TextViewBindingAdapter.setText does nothing when the text has not changed, and
            // treats null like empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleStr);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentStr);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftBtn, leftBtnStr);
        }
        // 0x18 is the right label bit 0x8 plus the full-invalidate bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightBtn, rightBtnStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
