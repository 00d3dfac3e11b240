/*
 * Concrete binding for the AI picture creation screen. It locates 47 view slots, including an
 * included title bar, and swaps the top background image depending on the model's current scene.
 * Construction maps the views by slot index and registers the title bar binding. It then calls
 * invalidateAll, which schedules the first executeBindings. After that, setModel, LiveData changes
 * to model.curScene and title bar changes each set bits in mDirtyFlags. executeBindings takes
 * those bits and reapplies only what depends on them. The drawable path runs when the curScene,
 * model or initial bit is set. The title bar is rebound on every pass.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Overrides only what this layout needs: one variable, two observed fields and one bound drawable.
 */
public class MainActivityAiPicCreateBindingImpl extends MainActivityAiPicCreateBinding  {

    /**
     * Describes includes: slot 0, the root, contains main_layout_titlebar, whose binding is stored
     * in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 47 is the total slot count; the same number is passed to mapBindings, so the two must
        // change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {2},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Maps view ids to slot indices 3 through 46. Slots 0 and 1 are not listed here; they are
        // the root and the top background image, whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rg_fun_type, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rb_type_mj, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rb_type_simple, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.fl_normal_template_bar, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_img_txt, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.cl_edit, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.etDesc, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rv_tag, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvAIWrite, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvRandomTxt, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvIncantation, 13);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvDescClear, 14);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_1, 15);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvDescNum, 16);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_template_banner, 17);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rvModel, 18);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.rvStyle, 19);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_size_34, 20);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_34, 21);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_34_desc, 22);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_size_43, 23);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_43, 24);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_43_desc, 25);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_size_916, 26);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_916, 27);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_916_desc, 28);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_size_169, 29);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_169, 30);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_169_desc, 31);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_size_11, 32);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_11, 33);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_size_11_desc, 34);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_pic_num_1, 35);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_pic_num_3, 36);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_pic_num_5, 37);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.clBottom, 38);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_ai_service, 39);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_create, 40);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_create_bg, 41);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_create_txt, 42);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvCreate, 43);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tvPrice, 44);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.layout_progress, 45);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_to_recreate, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills an Object[47] with views at the slot numbers given
     * by sIncludes and sViewsWithIds.
     */
    public MainActivityAiPicCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed as local field count matches the two observable fields handled in
     * onFieldChange: curScene LiveData at 0 and the title bar at 1. Each cast takes a fixed slot,
     * for example clBottom from slot 38, the slot assigned to R.id.clBottom; a layout change that
     * alters a slot's view type would fail here with ClassCastException.
     */
    private MainActivityAiPicCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.noober.background.view.BLConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.noober.background.view.BLLinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (com.noober.background.view.BLTextView) bindings[35]
            , (com.noober.background.view.BLTextView) bindings[36]
            , (com.noober.background.view.BLTextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (com.noober.background.view.BLTextView) bindings[33]
            , (com.noober.background.view.BLTextView) bindings[34]
            , (com.noober.background.view.BLTextView) bindings[30]
            , (com.noober.background.view.BLTextView) bindings[31]
            , (com.noober.background.view.BLTextView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (com.noober.background.view.BLTextView) bindings[24]
            , (com.noober.background.view.BLTextView) bindings[25]
            , (com.noober.background.view.BLTextView) bindings[27]
            , (com.noober.background.view.BLTextView) bindings[28]
            , (com.noober.background.view.BLTextView) bindings[46]
            );
        // Tags used to find bound views are cleared once mapping is done so they do not linger on
        // the views.
        this.ivEditMjTopBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included title bar binding to this one, so its changes reach onFieldChange as
        // field 1.
        setContainedBinding(titlebar);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Forces the first full bind even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only bit 0x8 remains, which is inside the 0xd mask
                // checked in executeBindings. The drawable is therefore recomputed even when model
                // is null, in which case it falls back to main_sd_top_bg.
                mDirtyFlags = 0x8L;
        }
        // The included binding has its own flags, so it must be invalidated separately.
        titlebar.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes can be merged
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the title bar has flags set.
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
        // Returns false for any variable id other than BR.model, which lets generic callers detect
        // that this layout does not declare the variable.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.AIPicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.pribevia.haoying.main.vm.AIPicModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so the next pass re-reads curScene from the new
            // model and moves the LiveData observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        // Requests the rebind directly after notifying listeners, so the view refreshes even when
        // nothing listens for BR.model.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData such as curScene is only observed once a lifecycle owner is set. The owner is
        // forwarded so the included title bar observes its own LiveData too.
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches an index used in updateLiveDataRegistration or the
        // constructor's field count. Returning true asks the runtime to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurScene((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCurScene(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCurScene, int fieldId) {
        // Only a whole-value notification counts, which is how LiveData value changes arrive;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is outside the 0xd mask, so a title bar change does not recompute
                    // the drawable; the title bar is refreshed through executeBindingsOn instead.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelCurSceneGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> modelCurScene = null;
        boolean isMjScene = false;
        com.pribevia.haoying.main.vm.AIPicModel model = mModel;
        android.graphics.drawable.Drawable ivEditMjTopBgAndroidDrawableIvEditMjTopBgAndroidAttrDrawableMjTopBgIvEditMjTopBgAndroidAttrDrawableSdTopBg = null;

        // 0xd is 0x1 | 0x4 | 0x8: curScene changed, model replaced, or invalidateAll. For example,
        // after setModel the flags hold 0x4, and 0x4 & 0xd = 4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {


                // With a null model, modelCurScene stays null.
                if (model != null) {
                    // read model.curScene
                    modelCurScene = model.getCurScene();
                }
                // Registering under slot 0 drops any observer on a previous LiveData, and with
                // null it just stops observing.
                updateLiveDataRegistration(0, modelCurScene);


                // A null LiveData or a null value leaves the scene at 0; safeUnbox turns a null
                // Integer into 0 instead of throwing.
                if (modelCurScene != null) {
                    // read model.curScene.getValue()
                    modelCurSceneGetValue = safeUnbox(modelCurScene.getValue());
                }


                // read model.curScene.getValue() == 3
                isMjScene = (modelCurSceneGetValue) == (3);
            // Records in the local copy which branch was taken; mDirtyFlags is not changed here.
            if((dirtyFlags & 0xdL) != 0) {
                // Only a scene value of exactly 3 selects main_mj_top_bg. Any other value,
                // including the 0 produced by a missing model or value, selects main_sd_top_bg.
                if(isMjScene) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read model.curScene.getValue() == 3 ? @drawable/main_mj_top_bg : @drawable/main_sd_top_bg
                ivEditMjTopBgAndroidDrawableIvEditMjTopBgAndroidAttrDrawableMjTopBgIvEditMjTopBgAndroidAttrDrawableSdTopBg = ((isMjScene) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivEditMjTopBg.getContext(), R.drawable.main_mj_top_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivEditMjTopBg.getContext(), R.drawable.main_sd_top_bg)));
        }
        // Uses the same mask as the computation above, so the image is only reset when the
        // drawable was actually recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivEditMjTopBg, ivEditMjTopBgAndroidDrawableIvEditMjTopBgAndroidAttrDrawableMjTopBgIvEditMjTopBgAndroidAttrDrawableSdTopBg);
        }
        // Runs after this binding's own work on every pass, whatever the flags, so any pending
        // title bar bindings are applied as part of this pass.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.curScene
        flag 1 (0x2L): titlebar
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.curScene.getValue() == 3 ? @drawable/main_mj_top_bg : @drawable/main_sd_top_bg (false)
        flag 5 (0x20L): model.curScene.getValue() == 3 ? @drawable/main_mj_top_bg : @drawable/main_sd_top_bg (true)
    flag mapping end*/
}
