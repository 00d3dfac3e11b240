/*
 * Binds main_ai_chat_message_item, and it is the one binding here that evaluates an expression:
 * the text view in slot 2 receives message.getContent(). A five-slot array maps the root to 0, the
 * container to 1, the message text to 2, copy to 3 and reset to 4. Slot 2 has no id entry and is
 * held privately as mboundView2. mDirtyFlags, guarded by this, uses 0x1 for a new message and 0x2
 * for a full invalidation, and executeBindings rewrites the text when either bit is set.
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

public class MainAiChatMessageItemBindingImpl extends MainAiChatMessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets no include table.
        sIncludes = null;
        // Views without an expression are found by id; the slots match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clItem, 1);
        // Slot 2 has no id entry. That view carries the text expression and is captured below as
        // mboundView2.
        sViewsWithIds.put(R.id.tvCopy, 3);
        sViewsWithIds.put(R.id.tvReset, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MainAiChatMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainAiChatMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the mapping tag on the message text view once it is held in a field.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 together with the message bit 0x1 forms the mask 0x3 that executeBindings
                // checks.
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
        // Only BR.message is accepted; any other id returns false.
        if (BR.message == variableId) {
            // A value that is not an AiWriteMessageBean throws ClassCastException, while null is
            // accepted.
            setMessage((com.pribevia.haoying.main.bean.AiWriteMessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.pribevia.haoying.main.bean.AiWriteMessageBean message) {
        this.mMessage = message;
        synchronized(this) {
            // The bit is ORed in, so a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read after the flags are reset, so the latest value set before this line is
        // used.
        com.pribevia.haoying.main.bean.AiWriteMessageBean message = mMessage;
        // For example, after setMessage alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // text updates. After invalidateAll, 0x2 & 0x3 also passes. When neither bit is set, the
        // text is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean yields null text instead of a NullPointerException.
            TextViewBindingAdapter.setText(this.mboundView2, message != null ? message.getContent() : null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
