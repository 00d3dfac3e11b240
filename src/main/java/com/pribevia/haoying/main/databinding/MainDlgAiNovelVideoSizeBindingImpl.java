/*
 * Concrete binding for the video size dialog. It maps eleven ids to array slots, receives the
 * filled array from mapBindings, and casts each slot into the base constructor's fields. The
 * layout has no variables or observed fields, so the rebind cycle only sets bit 0 of mDirtyFlags
 * in invalidateAll and clears it in executeBindings. Both run inside synchronized(this).
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_dlg_ai_novel_video_size. It only looks up views and evaluates no expressions, so rebinding
 * just clears the dirty flag.
 */
public class MainDlgAiNovelVideoSizeBindingImpl extends MainDlgAiNovelVideoSizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in pairs, container then label: 43 at 1 and 2, 34 at 3 and 4, 916 at 5 and 6,
        // 169 at 7 and 8, and 11 at 9 and 10. The switch takes slot 11.
        sViewsWithIds.put(R.id.ll_size_43, 1);
        sViewsWithIds.put(R.id.tv_size_43, 2);
        sViewsWithIds.put(R.id.ll_size_34, 3);
        sViewsWithIds.put(R.id.tv_size_34, 4);
        sViewsWithIds.put(R.id.ll_size_916, 5);
        sViewsWithIds.put(R.id.tv_size_916, 6);
        sViewsWithIds.put(R.id.ll_size_169, 7);
        sViewsWithIds.put(R.id.tv_size_169, 8);
        sViewsWithIds.put(R.id.ll_size_11, 9);
        sViewsWithIds.put(R.id.tv_size_11, 10);
        sViewsWithIds.put(R.id.switch_show_subtitle, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainDlgAiNovelVideoSizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainDlgAiNovelVideoSizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes field-name order, so slots are read out of sequence. For
        // example, llSize11 is the first argument but comes from slot 9, and tvSize43 comes from
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first bind and replaces the all-ones starting dirty value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so false is returned for every id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the same lock as invalidateAll keeps the read and the reset together.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
