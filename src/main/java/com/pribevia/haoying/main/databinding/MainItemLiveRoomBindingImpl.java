/*
 * Fills the two text views of main_item_live_room from a LiveRoomBean and keeps a third view,
 * toLiveRoom, found by id. The constructor maps four view slots, then calls invalidateAll, which
 * sets bit 0x2 and asks for a rebind. setBean, reached directly or through setVariable with
 * BR.bean, stores the bean and raises bit 0x1. executeBindings later takes and clears the bits
 * under the lock, then writes the bean's name and desc into the two texts.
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

public class MainItemLiveRoomBindingImpl extends MainItemLiveRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without an expression are found by id; the slots match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toLiveRoom, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MainItemLiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: the root at 0, the two bound text views at 1 and 2, and
        // toLiveRoom at 3 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainItemLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the invalidate bit only. executeBindings treats
                // it like a bean change, since both bits fall inside mask 0x3.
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
        // Any other id leaves variableSet false, so the caller can tell this layout has no such
        // variable.
        if (BR.bean == variableId) {
            setBean((com.pribevia.haoying.main.bean.LiveRoomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.pribevia.haoying.main.bean.LiveRoomBean bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that bean changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.bean);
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
            // Copying and clearing under one lock means a setBean on another thread after this
            // point sets a fresh bit and gets its own rebind, so its change is not lost.
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.bean.LiveRoomBean bean = mBean;
        // Example: after setBean alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts
        // are written. With flags 0 nothing is touched. A null bean writes null, leaving both
        // texts empty.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, bean != null ? bean.getName() : null);
            TextViewBindingAdapter.setText(this.mboundView2, bean != null ? bean.getDesc() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
