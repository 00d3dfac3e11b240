/*
 * Connects a CourseDetailViewModel to the course detail screen: the URL of the model's resource
 * item goes to the player view, while the included title bar binding is kept in step. Setting the
 * model, a change in the resource LiveData, or a title bar change sets bits in mDirtyFlags and
 * requests a rebind; executeBindings takes the bits, reloads the video only when needed, then runs
 * the title bar's bindings. The bits are 0x1 title bar, 0x2 model, 0x4 full invalidate and 0x8
 * resource.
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

public class MainActivityCourseDetailBindingImpl extends MainActivityCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts sit directly under the root (slot 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Root slot 0 holds the title bar include, bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Views without an expression are found by id; the slots match the casts below.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 follow the include slot, giving a total of 4.
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.tvCreate, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the title bar binding, the player view and the create text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainActivityCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the parent constructor takes playerView, then
        // titlebar, then tvCreate; two observable slots are reserved, one for the title bar and
        // one for the resource LiveData.
        super(bindingComponent, root, 2
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers titlebar as a child binding so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in the 0xe mask, so a full invalidate also reloads the video.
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
        // Pending changes in the title bar keep the whole screen pending.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.CourseDetailViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // 0x2 marks the model itself as changed; it is part of the 0xe mask that guards the
            // video update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the title bar observe its own LiveData with the same lifecycle owner.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title bar binding and slot 1 is the resource LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
            case 1 :
                // model.resource
                if (fieldId != BR._all) return false;
                synchronized(this) {
                        // A resource change sets only 0x8, so the video block runs but the model
                        // is not treated as replaced.
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-object change in the title bar sets 0x1, which makes this binding
                    // pending and leads to its child bindings being run.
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
            // Taking and clearing the flags in one locked step keeps changes made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.vm.CourseDetailViewModel model = mModel;
        // 0xe = 0x2 | 0x4 | 0x8: for example, a title bar change alone (0x1) skips reloading the
        // video.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.SchoolListBean> resource = model != null ? model.getResource() : null;
            // Moves observable slot 1 to the current resource LiveData, dropping the one from any
            // earlier model.
            updateLiveDataRegistration(1, resource);
            com.pribevia.haoying.main.bean.SchoolListBean item = resource != null ? resource.getValue() : null;
            // A missing model, LiveData or item passes a null URL to playVideo.
            com.calvirix.video_player.ViewBindExtKt.playVideo(this.playerView, item != null ? item.getUrl() : null);
        }
        // The title bar's bindings run on every pass, after the video step.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
