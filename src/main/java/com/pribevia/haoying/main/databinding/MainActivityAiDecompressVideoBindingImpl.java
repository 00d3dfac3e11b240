/*
 * Concrete binding for the decompress-video layout, built by walking the inflated tree once with
 * mapBindings into a 14-slot array and handing those slots to the parent's fields by index. Change
 * tracking rests on one long of dirty flags kept under this object's lock. The title bar, watched
 * as local field 0, can set bit 0x1, and invalidateAll sets 0x2. executeBindings resets the flags
 * and runs the title bar's own bindings, since this layout binds nothing itself.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityAiDecompressVideoBindingImpl extends MainActivityAiDecompressVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the included title bar, and 2 through 13 the views with
        // ids listed next.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // The slot numbers decide which constructor argument each view becomes; for example
        // tv_price goes to slot 13 and becomes tvPrice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etDesc, 2);
        sViewsWithIds.put(R.id.tv_paste, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tvDescNum, 5);
        sViewsWithIds.put(R.id.rl_material, 6);
        sViewsWithIds.put(R.id.iv_location, 7);
        sViewsWithIds.put(R.id.rl_setting, 8);
        sViewsWithIds.put(R.id.iv_setting, 9);
        sViewsWithIds.put(R.id.ll_voice_role, 10);
        sViewsWithIds.put(R.id.tv_voice_role, 11);
        sViewsWithIds.put(R.id.llCreate, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityAiDecompressVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainActivityAiDecompressVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.noober.background.view.BLLinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is cast to ConstraintLayout, so the layout's top element must be of that type or
        // this cast fails.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar to this binding as its container.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Marks everything dirty right after construction, so a first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades: the title bar is marked dirty too before a rebind is requested.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so both bindings follow one lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other id falls through and returns false.
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Only the nested title bar has bindings to run; with no expressions of its own, this
        // layout's views are not touched here.
        executeBindingsOn(titlebar);
    }
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
