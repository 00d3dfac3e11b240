/*
 * Fills the publish-account item from a KwaiApi.Account. setItem stores the account, sets dirty
 * bit 0x1 and requests a rebind; executeBindings then copies the nickname, a formatted fan count
 * and the visibility of the current-account badge onto the views. Bit 0x2 comes from
 * invalidateAll, which the constructor calls so that the first pass runs even before any account
 * is set. The flags are read and cleared under the object's lock, so a setItem arriving during a
 * pass sets its bit again and schedules another pass.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainItemPublishAccountBindingImpl extends MainItemPublishAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the avatar and delete icons are found by id, in slots 4 and 5. Slots 1 to 3 are the
        // text views tied to expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainItemPublishAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainItemPublishAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the expression-bound views.
        this.tvCurrentUse.setTag(null);
        this.tvFans.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.pribevia.haoying.main.net.KwaiApi.Account) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribevia.haoying.main.net.KwaiApi.Account Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the item property before scheduling the rebind that updates the
        // views.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (local field count 0), so no change comes in here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.net.KwaiApi.Account item = mItem;
        int itemIsCurrentViewVISIBLEViewINVISIBLE = 0;
        java.lang.String tvFansJavaLangStringFormatFansDItemGetFans = null;
        java.lang.String itemNickName = null;

        // Either bit 0x1 (new account) or bit 0x2 (full rebind) recomputes all three values. With
        // a null account the defaults stand: fans 0, nickname null and the badge invisible. An
        // account with 1200 fans shows the label followed by 1200.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean itemCurrent = false;
                long itemFans = 0L;

                if (item != null) {
                    // read item.current
                    itemCurrent = item.isCurrent();
                    // read item.fans
                    itemFans = item.getFans();
                    // read item.nickName
                    itemNickName = item.getNickName();
                }

                // read String.format("粉丝: %d",item.fans)
                tvFansJavaLangStringFormatFansDItemGetFans = java.lang.String.format("粉丝: %d", itemFans);

                // read item.current ? View.VISIBLE : View.INVISIBLE
                itemIsCurrentViewVISIBLEViewINVISIBLE = ((itemCurrent) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // INVISIBLE keeps the badge's space in the layout when the account is not current.
            this.tvCurrentUse.setVisibility(itemIsCurrentViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFans, tvFansJavaLangStringFormatFansDItemGetFans);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, itemNickName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
