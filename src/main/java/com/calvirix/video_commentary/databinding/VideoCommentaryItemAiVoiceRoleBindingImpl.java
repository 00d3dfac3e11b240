/*
 * Concrete binding for the voice-role item that shows item.name in the TextView in slot 1. No
 * views have ids here, so mapBindings finds all three slots by their binding_N tags: the root
 * FrameLayout, the name TextView and layout2. The bean itself is not observed, so a changed name
 * reaches the screen only through another setItem call or invalidateAll.
 */
package com.calvirix.video_commentary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvirix.video_commentary.BR;
import com.calvirix.video_commentary.bean.NovelVoiceRoleBean;

public class VideoCommentaryItemAiVoiceRoleBindingImpl extends VideoCommentaryItemAiVoiceRoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // slot 0 is the root, 1 the name (tag binding_1: it carries item.name), 2 layout2 (tag
        // binding_2: the module's R has no id of that name)
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public VideoCommentaryItemAiVoiceRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, name text and layout2, found by tag because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoCommentaryItemAiVoiceRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the NovelVoiceRoleBean is read once per pass and not watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // layout2 also carried a binding tag, so it is cleared here like the other two views.
        this.layout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no expression, and the 0x3 mask in executeBindings includes
                // it, so this alone forces the name to be set.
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
        // Only BR.item is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((NovelVoiceRoleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NovelVoiceRoleBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0x1, which the 0x3 mask matches, so the next pass rewrites the name.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelVoiceRoleBean item = mItem;
        // For example, after setItem(null) the flags are 0x1, the mask matches, and the name view
        // is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // android:text="@{item.name}"
            TextViewBindingAdapter.setText(this.mboundView1, item == null ? null : item.getName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
