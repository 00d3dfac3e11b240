/*
 * Concrete binding for the ratio dialog layout. mapBindings fills an eleven-slot array from the
 * view tree: slot 0 is the root BLLinearLayout, found by its tag, and slots 1 to 10 are found by
 * id. The constructor reorders those slots into the base class's parameter order. No variables
 * exist, so the only state is the dirty flag, which invalidateAll sets to 0x1 and executeBindings
 * clears without writing any view.
 */
package com.calvirix.digital_human.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.digital_human.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class DigitalHumanDlgRatioBindingImpl extends DigitalHumanDlgRatioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's own order, ll_size_34 first and tv_size_11 last, with each row
        // followed by its label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_size_34, 1);
        sViewsWithIds.put(R.id.tv_size_34, 2);
        sViewsWithIds.put(R.id.ll_size_43, 3);
        sViewsWithIds.put(R.id.tv_size_43, 4);
        sViewsWithIds.put(R.id.ll_size_916, 5);
        sViewsWithIds.put(R.id.tv_size_916, 6);
        sViewsWithIds.put(R.id.ll_size_169, 7);
        sViewsWithIds.put(R.id.tv_size_169, 8);
        sViewsWithIds.put(R.id.ll_size_11, 9);
        sViewsWithIds.put(R.id.tv_size_11, 10);
    }
    // views
    @NonNull
    private final BLLinearLayout mboundView0;

    public DigitalHumanDlgRatioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the slot count: the root plus ten id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DigitalHumanDlgRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parameter order; for example, the first parameter, llSize11, is
        // slot 9, and the first label, tvSize11, is slot 10. A wrong index would give a field the
        // wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (BLTextView) bindings[10]
            , (BLTextView) bindings[8]
            , (BLTextView) bindings[2]
            , (BLTextView) bindings[4]
            , (BLTextView) bindings[6]
            );
        // Casting the root to BLLinearLayout requires the layout's root element to be that type.
        this.mboundView0 = (BLLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 so that a rebind stays pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Every id is reported as set and the value is dropped, since the layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag only; no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
