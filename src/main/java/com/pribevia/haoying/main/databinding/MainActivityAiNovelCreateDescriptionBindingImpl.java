/*
 * Binds the description step layout by mapping its views into four slots and unpacking them into
 * the inherited fields. The object lock guards one long of dirty bits, which invalidateAll and
 * title bar changes set and executeBindings clears. All work is passed on to the included title
 * bar binding, so a rebind pass only runs that binding's bindings.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.noober.background.view.BLTextView;

public class MainActivityAiNovelCreateDescriptionBindingImpl extends MainActivityAiNovelCreateDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the title bar include, 2 the RecyclerView and
        // 3 the next button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include under slot 0 is main_layout_titlebar, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Pairs each id with its slot; for example R.id.tv_next maps to 3, which becomes the
        // BLTextView passed to tvNext.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_description, 2);
        sViewsWithIds.put(R.id.tv_next, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public MainActivityAiNovelCreateDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four filled slots for the private constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainActivityAiNovelCreateDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the title bar binding is observed, with local id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (MainLayoutTitlebarBinding) bindings[1]
            , (BLTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag used during mapping; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        // Needed for title bar changes to be reported through onFieldChange.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Requests the first pass so the title bar is bound right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the non-title-bar bit, and it only serves to keep hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since -1L sets every bit, until executeBindings writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts here.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores variable and reports success for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The title bar shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; every other id falls through to false.
                return onChangeTitlebar((MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Marks bit 0x1 only for a whole-object change; narrower field ids return false.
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
            // No bit gates any work below, so all bits are cleared together.
            mDirtyFlags = 0;
        }
        // Executes the title bar's own pending bindings.
        executeBindingsOn(titlebar);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
