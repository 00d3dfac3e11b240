/*
 * Binds the real-name verification screen by locating the layout's views with ids and its included
 * title bar, then handing them to the parent binding as typed fields. No values are bound into
 * these views. setModel only stores the model, and each rebind just clears the dirty mask and runs
 * the title bar's own bindings. Construction maps the view tree once, registers the title bar as
 * the single observed child, tags the root and requests a first bind.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.SpreadViewModel;

public class MainActivityRealNameVerifyBindingImpl extends MainActivityRealNameVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 the included title bar, and 2 to 15 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // The slot given to each id must match the slot that the constructor casts to that view's
        // type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_front_container, 2);
        sViewsWithIds.put(R.id.iv_card_front_, 3);
        sViewsWithIds.put(R.id.ib_card_front, 4);
        sViewsWithIds.put(R.id.tv_card_front, 5);
        sViewsWithIds.put(R.id.card_back_container, 6);
        sViewsWithIds.put(R.id.iv_card_back, 7);
        sViewsWithIds.put(R.id.ib_card_back, 8);
        sViewsWithIds.put(R.id.tv_card_back, 9);
        sViewsWithIds.put(R.id.et_id_number, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.et_phone, 12);
        sViewsWithIds.put(R.id.et_bank_account, 13);
        sViewsWithIds.put(R.id.et_bank_name, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MainActivityRealNameVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 16-slot array from sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainActivityRealNameVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, id 0, the title bar binding.
        super(bindingComponent, root, 1
            , (Button) bindings[15]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[13]
            , (EditText) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (EditText) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (MainLayoutTitlebarBinding) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that the layout put on the root, after mapping has used it.
        this.mboundView0.setTag(null);
        // Lets title bar notifications reach onFieldChange as local field 0.
        setContainedBinding(this.titlebar);
        // Stores this binding on the root view so it can be found from the root later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 0x4, the full-invalidation bit (bit 0x1 is the title bar), then
     * invalidates the title bar and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this mask is non-zero or the title bar still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.model is accepted and returns true; any other id returns false and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SpreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind, so no view changes when
     * it is set.
     */
    @Override
    public void setModel(@Nullable SpreadViewModel Model) {
        this.mModel = Model;
    }

    /**
     * Passes the same owner on to the title bar binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (BR._all) sets bit 0x1 and returns true; other field ids return false.
     */
    private boolean onChangeTitlebar(MainLayoutTitlebarBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask under the lock, so later changes mark the next pass, then runs only the
     * title bar's bindings, since nothing else is bound in this class.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
