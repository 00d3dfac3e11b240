/*
 * Implements the voice-role row binding. The constructor maps five views out of the inflated tree,
 * and executeBindings copies the current NovelVoiceRoleBean's avatar URL, name and subtitle into
 * an image view and two text views. setItem and invalidateAll only set bits in mDirtyFlags under
 * the object lock and then request a rebind. executeBindings later reads and clears those bits in
 * one locked step and updates the views if either bit was set. A null item gives null for all
 * three values.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_item_ai_voice_role. Dirty bits: one per variable in declaration order (item), then one for
 * a full invalidate.
 */
public class MainItemAiVoiceRoleBindingImpl extends MainItemAiVoiceRoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 4 the tagged bound views; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MainItemAiVoiceRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 5 slots; the private constructor then reads
        // slots 0 to 4 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainItemAiVoiceRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate the bound views are cleared once each view has been read.
        this.mboundView0.setTag(null);
        this.layout2.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag ties root to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first rebind sets all views even before setItem is called;
        // with no item they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. Bit 0x2 on its
                // own already passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused, so a caller can tell that this layout lacks that variable. A
        // value of the wrong type for item throws ClassCastException.
        if (BR.item == variableId) {
            setItem((com.pribevia.haoying.main.bean.NovelVoiceRoleBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.pribevia.haoying.main.bean.NovelVoiceRoleBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps an earlier full invalidate. For example, flags of 0x2 followed by
            // setItem give 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the @Bindable property hear of the change before the rebind is scheduled.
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
        // Reading and zeroing under one lock means a setItem that races with this method either
        // lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all three views see the same bean even if setItem runs in the
        // meantime.
        com.pribevia.haoying.main.bean.NovelVoiceRoleBean item = mItem;
        // For example, after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views
        // update. A second pass with no change sees 0 and skips.
        if ((dirtyFlags & 0x3L) != 0) {
            // When item is null, setCircleImg receives a null URL.
            com.calvirix.common.ext.ViewBindExtKt.setCircleImg(this.mboundView2, item != null ? item.getAvatarUrl() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item != null ? item.getSubtitle() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
