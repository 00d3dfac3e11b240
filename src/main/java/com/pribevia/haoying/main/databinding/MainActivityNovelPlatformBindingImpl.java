/*
 * Binds main_activity_novel_platform: it resolves two buttons, a RecyclerView, two tabs with their
 * indicator views and an included title bar, and it stores a NovelSpreadViewModel set through
 * setModel or setVariable. Dirty bits record what changed: 0x1 a title bar change reported through
 * observable slot 0, 0x2 a new model and 0x4 a full invalidation. executeBindings reads nothing
 * from the model; it clears the mask and runs the title bar's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into the title bar as well.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityNovelPlatformBindingImpl extends MainActivityNovelPlatformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts sit directly under the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include named main_layout_titlebar becomes the nested binding in slot 1, passed to
        // the base class as titleBar.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Views without an expression are found by id; the slots match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_my_account, 2);
        sViewsWithIds.put(R.id.btnMyPromote, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tab_novel_platform, 5);
        sViewsWithIds.put(R.id.tab_story_club, 6);
        sViewsWithIds.put(R.id.view_indicator_novel, 7);
        sViewsWithIds.put(R.id.view_indicator_story, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityNovelPlatformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the title bar binding at 1, and the seven id-mapped views at
        // 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainActivityNovelPlatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the title bar; the arguments follow the base
        // constructor's order, slots 2 to 6, then the title bar from slot 1, then 7 and 8, so
        // changing the id table means changing these casts.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must run after super has assigned titleBar; it registers the nested binding in slot 0 so
        // its changes reach onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules the first pass with the full bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4 alone, dropping any pending model or title bar bit.
                mDirtyFlags = 0x4L;
        }
        // A full invalidation also reaches the title bar's views.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar rebind counts as pending here even when this mask is clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The value must be a NovelSpreadViewModel or null; any other type fails the cast.
            setModel((com.pribevia.haoying.main.vm.NovelSpreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than BR.model returns false, telling the caller the variable does not
            // belong here.
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.NovelSpreadViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // OR keeps earlier bits; for example, after invalidateAll (0x4) a setModel leaves 0x6
            // until the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on BR.model are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot and holds the title bar binding.
                return onChangeTitleBar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding TitleBar, int fieldId) {
        // Only whole-binding changes (BR._all) set bit 0x1 and request a rebind; other field ids
        // return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change during the pass schedules a fresh
            // one.
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings after this binding's flags are cleared.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
