/*
 * Concrete binding for main_dlg_decompress_video_setting. It maps the inflated tree once into a
 * 21-slot array, with the root in slot 0 and the twenty id-tagged views after it. It then hands
 * those views to the parent constructor in name order and keeps a dirty flag. The layout has no
 * variables or expressions, so a rebind only clears the flag.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.R;

public class MainDlgDecompressVideoSettingBindingImpl extends MainDlgDecompressVideoSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the views' order in the layout, starting at 1 because slot 0 is the root.
        // For example, tv_material_title gets 1 and switch_caption gets 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_material_title, 1);
        sViewsWithIds.put(R.id.ll_size_34, 2);
        sViewsWithIds.put(R.id.tv_size_34, 3);
        sViewsWithIds.put(R.id.tv_size_34_desc, 4);
        sViewsWithIds.put(R.id.ll_size_43, 5);
        sViewsWithIds.put(R.id.tv_size_43, 6);
        sViewsWithIds.put(R.id.tv_size_43_desc, 7);
        sViewsWithIds.put(R.id.ll_size_45, 8);
        sViewsWithIds.put(R.id.tv_size_45, 9);
        sViewsWithIds.put(R.id.ll_size_916, 10);
        sViewsWithIds.put(R.id.tv_size_916, 11);
        sViewsWithIds.put(R.id.tv_size_916_desc, 12);
        sViewsWithIds.put(R.id.ll_size_169, 13);
        sViewsWithIds.put(R.id.tv_size_169, 14);
        sViewsWithIds.put(R.id.tv_size_169_desc, 15);
        sViewsWithIds.put(R.id.ll_size_11, 16);
        sViewsWithIds.put(R.id.tv_size_11, 17);
        sViewsWithIds.put(R.id.tv_size_11_desc, 18);
        sViewsWithIds.put(R.id.ll_caption, 19);
        sViewsWithIds.put(R.id.switch_caption, 20);
    }
    // views
    @NonNull
    private final com.noober.background.view.BLLinearLayout mboundView0;

    public MainDlgDecompressVideoSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot 0 plus the twenty id slots 1 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MainDlgDecompressVideoSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's name order, so the slots jump around. llCaption reads
        // slot 19, llSize11 slot 16, llSize169 slot 13 and llSize34 slot 2. Each cast must match
        // the class of that view in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLLinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Switch) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (com.noober.background.view.BLTextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[12]
            );
        this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
        // Clears the root's inflation tag. setRootTag then stores this binding on the root so
        // later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to the single bit 1, so a rebind stays pending until executeBindings resets
                // it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind consists only of resetting the flag to
        // 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
