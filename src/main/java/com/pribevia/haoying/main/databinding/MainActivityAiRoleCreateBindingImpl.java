/*
 * Binds the AI role creation screen by mapping the inflated view tree into 31 slots, switching
 * five views between visible and gone from the model's tabIndex LiveData, and forwarding work to
 * the included title bar binding. Setters and change callbacks only set bits in mDirtyFlags under
 * the object lock and then ask for a rebind. The later executeBindings pass snapshots and clears
 * those bits, recomputes visibility when the model, its tabIndex or a full invalidation is
 * pending, and finally runs the title bar's bindings. Tab 0 shows one group of views and tab 1
 * shows another.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;

public class MainActivityAiRoleCreateBindingImpl extends MainActivityAiRoleCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 slots hold the root at 0, the expression-bound views at 1 to 5, the included
        // title bar at 6 and the 24 id-only views at 7 to 30. setIncludes places the title bar
        // inside the root at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {6},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Views with an id but no binding expression are found by id and put into these slots, so
        // each index must match the cast for that slot in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layoutRoleTemplate, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layoutUploadPic, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_used_tip, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_used_count, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ivUserPic, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_2, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.sbSimilarity, 13);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvSimilarityValue, 14);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_img_txt, 15);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.etDesc, 16);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ivDescClear, 17);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_1, 18);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvDescNum, 19);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rvStyle, 20);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_auto, 21);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_916, 22);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_169, 23);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_11, 24);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_43, 25);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_34, 26);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_create, 27);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_free_time, 28);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_progress, 29);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_to_recreate, 30);
    }
    /**
     * These are the root and three expression-bound views that the base class does not expose,
     * kept privately for the visibility updates.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final io.github.florent37.shapeofview.shapes.RoundRectView mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    /**
     * Starts with every bit set, so the binding reports pending work before its first pass;
     * invalidateAll narrows it to 0x8. The bits mean: 0x1 title bar, 0x2 tabIndex LiveData, 0x4
     * model, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;
    public MainActivityAiRoleCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MainActivityAiRoleCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields: slot 0 is the title bar binding and slot 1 is
        // model.tabIndex, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.SeekBar) bindings[13]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[24]
            , (com.noober.background.view.BLTextView) bindings[23]
            , (com.noober.background.view.BLTextView) bindings[26]
            , (com.noober.background.view.BLTextView) bindings[25]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (com.noober.background.view.BLTextView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find the expression-bound views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rvPose.setTag(null);
        this.rvRole.setTag(null);
        // Registers the title bar binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.titlebar);
        // Tags the root with this binding so that a later bind or lookup on the same view returns
        // this instance.
        setRootTag(root);
        // Forces an initial pass so the views reflect the model, or the null-model defaults, from
        // the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because 0x8 alone falls inside the 0xe mask that recomputes
        // every bound value.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if either this binding or the title bar has dirty
            // bits; the title bar is checked outside the lock because it guards its own state.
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
        // Only BR.model is accepted; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.AICreateRoleModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.AICreateRoleModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 makes the next pass re-read model.tabIndex, which moves the LiveData observer
            // over to the new model's instance.
            mDirtyFlags |= 0x4L;
        }
        // Listeners observing this binding as an Observable are told about BR.model before the
        // view update is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the title bar so both bindings share one owner. The library observes
        // LiveData such as tabIndex only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow registration order: 0 comes from setContainedBinding and 1 from
        // updateLiveDataRegistration in executeBindings. Returning true asks the base class to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeModelTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-object change (BR._all) counts. Because 0x1 lies outside the 0xe mask, the
        // resulting pass reruns the title bar without recomputing tab visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTabIndex, int fieldId) {
        // LiveData reports each change as BR._all, so every new tabIndex value sets 0x2 and leads
        // to a visibility recomputation.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.vm.AICreateRoleModel model = mModel;
        java.lang.Integer modelTabIndexGetValue = null;
        int modelTabIndexIsTabOneViewVisibleViewGone = 0;
        int modelTabIndexIsTabZeroViewVisibleViewGone = 0;
        boolean modelTabIndexIsTabOne = false;
        androidx.lifecycle.LiveData<java.lang.Integer> modelTabIndex = null;
        int modelTabIndexValue = 0;
        boolean modelTabIndexIsTabZero = false;

        // The 0xe mask covers a full invalidation, a new model or a new tabIndex value; a change
        // to the title bar alone skips this block and leaves visibility as it was.
        if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.tabIndex
                    modelTabIndex = model.getTabIndex();
                }
                // Called even when the value is null, so switching models moves the observer to
                // the new LiveData and a null model drops the old registration.
                updateLiveDataRegistration(1, modelTabIndex);

                // A null model, a null LiveData or an unset value leaves modelTabIndexGetValue
                // null, which safeUnbox turns into 0, so the tab-0 views are shown by default.
                if (modelTabIndex != null) {
                    // read model.tabIndex.getValue()
                    modelTabIndexGetValue = modelTabIndex.getValue();
                }


                // read safeUnbox(model.tabIndex.getValue())
                modelTabIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(modelTabIndexGetValue);


                // read safeUnbox(model.tabIndex.getValue()) == 0
                modelTabIndexIsTabZero = (modelTabIndexValue) == (0);
                // read safeUnbox(model.tabIndex.getValue()) == 1
                modelTabIndexIsTabOne = (modelTabIndexValue) == (1);
            if((dirtyFlags & 0xeL) != 0) {
                if(modelTabIndexIsTabZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(modelTabIndexIsTabOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(model.tabIndex.getValue()) == 0 ? View.VISIBLE : View.GONE
                modelTabIndexIsTabZeroViewVisibleViewGone = ((modelTabIndexIsTabZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(model.tabIndex.getValue()) == 1 ? View.VISIBLE : View.GONE
                modelTabIndexIsTabOneViewVisibleViewGone = ((modelTabIndexIsTabOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: tabIndex 1 shows mboundView4 and mboundView5 and hides mboundView2, rvPose and
        // rvRole, while 0 does the reverse. Any other value, such as 2, fails both tests and hides
        // all five.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(modelTabIndexIsTabZeroViewVisibleViewGone);
            this.mboundView4.setVisibility(modelTabIndexIsTabOneViewVisibleViewGone);
            this.mboundView5.setVisibility(modelTabIndexIsTabOneViewVisibleViewGone);
            this.rvPose.setVisibility(modelTabIndexIsTabZeroViewVisibleViewGone);
            this.rvRole.setVisibility(modelTabIndexIsTabZeroViewVisibleViewGone);
        }
        // Runs the title bar's pending bindings after this layout's own, on every pass, including
        // passes triggered only by the title bar.
        executeBindingsOn(titlebar);
    }
}
