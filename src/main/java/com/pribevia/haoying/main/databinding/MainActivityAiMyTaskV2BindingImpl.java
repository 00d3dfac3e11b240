/*
 * Binds the v2 task layout by having mapBindings sort its views into seven slots, which the
 * constructor then casts into the inherited fields. Dirty state is a single long guarded by the
 * object lock. invalidateAll sets bit 0x2, a whole-object change in the title bar sets bit 0x1,
 * and executeBindings resets the value to zero. Every step is also relayed to the included title
 * bar binding, and that binding's own bindings are the only work a pass does.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class MainActivityAiMyTaskV2BindingImpl extends MainActivityAiMyTaskV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root ConstraintLayout, slot 1 the title bar include, and slots 2 to 6
        // the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Tells the runtime that slot 0 contains one include, main_layout_titlebar, whose binding
        // belongs in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Each view id is paired with its slot, e.g. R.id.viewpager with 5, which the constructor
        // reads as bindings[5] and casts to ViewPager2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_notify, 2);
        sViewsWithIds.put(R.id.tv_open_notify, 3);
        sViewsWithIds.put(R.id.tab, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public MainActivityAiMyTaskV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven objects from the view tree, and the private
        // constructor receives it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityAiMyTaskV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the title bar binding, which is watched as field 0.
        super(bindingComponent, root, 1
            , (BLLinearLayout) bindings[2]
            , (ContentLoadingProgressBar) bindings[6]
            , (TabLayout) bindings[4]
            , (MainLayoutTitlebarBinding) bindings[1]
            , (BLTextView) bindings[3]
            , (ViewPager2) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's lookup tag now that mapping is done; setRootTag below attaches this
        // binding to root in its place.
        this.rootLayout.setTag(null);
        // Without this registration, title bar changes would not reach onFieldChange.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Forces an initial pass so the title bar is bound as soon as the binding is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 marks the binding pending without touching the title bar bit; the
                // flag mapping lists 0x2 as null.
                mDirtyFlags = 0x2L;
        }
        // The title bar binding has its own flags and must be invalidated separately.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the field starts at -1L, this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also makes this binding pending.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed to the title bar.
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only registered field is 0, the title bar; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only BR._all marks bit 0x1; any narrower field id is ignored here and returns false.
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
            // Resets every bit in one step, since no bit is checked before doing work here.
            mDirtyFlags = 0;
        }
        // Executes the title bar's pending bindings within this pass.
        executeBindingsOn(titlebar);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
