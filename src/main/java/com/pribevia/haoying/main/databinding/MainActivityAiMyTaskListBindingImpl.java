/*
 * Binds the task list layout by placing each view and the included title bar into a seven-slot
 * array, then unpacking that array into the inherited fields. A single long of dirty bits records
 * pending work. invalidateAll and onFieldChange set those bits under the object lock, and
 * executeBindings clears them. Each step is also forwarded to the title bar binding, so a rebind
 * pass amounts to clearing the bits and running the title bar's own bindings.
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

public class MainActivityAiMyTaskListBindingImpl extends MainActivityAiMyTaskListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root ConstraintLayout, 1 is the included title bar, and 2 to 6 are
        // the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under slot 0, and its binding, inflated from
        // main_layout_titlebar, goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Maps each view id to its slot for mapBindings; for example R.id.loading lands in
        // bindings[6], which the constructor casts to ContentLoadingProgressBar.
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

    public MainActivityAiMyTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityAiMyTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the title bar binding is the single observed field, with
        // local id 0.
        super(bindingComponent, root, 1
            , (BLLinearLayout) bindings[2]
            , (ContentLoadingProgressBar) bindings[6]
            , (TabLayout) bindings[4]
            , (MainLayoutTitlebarBinding) bindings[1]
            , (BLTextView) bindings[3]
            , (ViewPager2) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapping used to find the root; setRootTag then stores this
        // binding on root so a later bind call can find it.
        this.rootLayout.setTag(null);
        // Registers the title bar as a child binding so that its changes arrive at onFieldChange
        // with local id 0.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Schedules the first binding pass so the title bar gets bound even though no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not tied to the title bar; setting it is enough to make
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial value -1L has every bit set, so a new instance reports pending work even
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending inside the title bar counts as pending here too.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The title bar gets the same owner so that any LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is ever registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-object change sets bit 0x1; a change to a specific field id returns false
        // and marks nothing.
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
            // All bits are cleared at once because no bit selects separate work here; a bit set
            // after this point waits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(titlebar);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
