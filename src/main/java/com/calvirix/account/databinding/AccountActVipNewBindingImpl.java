/*
 * Binds account_act_vip_new by finding its views, wiring in one included item layout and passing
 * all binding work down to it. The public constructor has mapBindings walk the root into an
 * 18-slot array using the two static tables. The private constructor then casts those slots into
 * the parent's fields. The layout has no variables of its own, so a binding pass only clears the
 * local dirty flag and runs the included binding's pass. Invalidation, pending checks and the
 * lifecycle owner are forwarded to that included binding as well.
 */
package com.calvirix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvirix.account.R;

public class AccountActVipNewBindingImpl extends AccountActVipNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the LinearLayout that holds the included layout account_item_infinite_vip,
        // whose binding lands in slot 2; the size 18 matches the array size given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"account_item_infinite_vip"},
            new int[] {2},
            new int[] {R.layout.account_item_infinite_vip});
        // Maps view ids to array slots; for example R.id.back goes to slot 3, which the
        // constructor casts to ImageView for the back field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.scoreRule, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.player_view, 6);
        sViewsWithIds.put(R.id.openVipBroadcast, 7);
        sViewsWithIds.put(R.id.openVipMessageList, 8);
        sViewsWithIds.put(R.id.comboList, 9);
        sViewsWithIds.put(R.id.gainCount, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.price, 12);
        sViewsWithIds.put(R.id.countdownHour, 13);
        sViewsWithIds.put(R.id.countdownMinute, 14);
        sViewsWithIds.put(R.id.countdownSecond, 15);
        sViewsWithIds.put(R.id.originPrice, 16);
        sViewsWithIds.put(R.id.protocol, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.calvirix.account.databinding.AccountItemInfiniteVipBinding mboundView11;

    public AccountActVipNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AccountActVipNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.media3.ui.PlayerView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TableLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setContainedBinding registers the included binding as a child of this one; the overrides
        // below also reach it directly through this field.
        this.mboundView11 = (com.calvirix.account.databinding.AccountItemInfiniteVipBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs and the included layout is
        // bound as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here; it means a full refresh, since there are no variables
                // to track.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller waiting on this
        // binding also waits for the item.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With a local field count of 0, nothing is ever registered, so no observed change can mark
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
