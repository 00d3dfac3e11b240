/*
 * Concrete binding for the AI effect creation layout: mapBindings finds every view once, the
 * private constructor hands them to the abstract parent, and mDirtyFlags records what still needs
 * binding. The layout binds no expressions, so executeBindings only clears the mask and runs the
 * title bar's pending bindings. Invalidation, pending checks and lifecycle ownership are forwarded
 * to the title bar too. Title bar changes reach onFieldChange through local slot 0 and set bit
 * 0x1.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.haoying.main.BR;

public class MainActivityAiEffectCreateBindingImpl extends MainActivityAiEffectCreateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: index 0 is the root, 1 the included title bar, and 2 to 12 the views
        // listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits directly under the root view (index 0), and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Maps each view id to its slot in the bindings array; for example iv_pic ends up at
        // bindings[3] and becomes ivPic.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_1, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_pic, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_look_original, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rvModel, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.clBottom, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_ai_service, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_recreate, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_recreate_btn, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_recreate, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_price, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_save, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityAiEffectCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivityAiEffectCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observable slot reserved for the title bar binding;
        // each cast relies on the slot numbers set in the static block.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.noober.background.view.BLImageView) bindings[3]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.noober.background.view.BLLinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titlebar);
        // Records this binding on the root view so later lookups for that view return it.
        setRootTag(root);
        // Runs after titlebar is assigned, since invalidateAll calls into it, and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it replaces the all-ones value that field
                // initialization leaves before the constructor body runs.
                mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.pribevia.haoying.main.vm.AIEffectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.pribevia.haoying.main.vm.AIEffectModel Vm) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding TitlebarBinding, int fieldId) {
        // Only a whole-binding change sets bit 0x1 and returns true, which lets the base class
        // schedule a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so changes raised during it set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
