/*
 * Binds an export screen to an ExportViewModel. The model's hasWaterMark LiveData shows or hides
 * the watermark container clWatchMark, and its preUrl LiveData is handed to playVideo on the
 * PlayerView. Lifecycle, invalidation and binding passes are also passed on to the included title
 * bar binding. Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, then re-reads and re-registers only the LiveData
 * whose bits are set.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityExportBindingImpl extends MainActivityExportBinding {

    /**
     * The root (index 0) includes one layout, main_layout_titlebar, whose binding lands in slot 3
     * of a 13-slot array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {3},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Maps plain view ids to slots 4 to 12. Slots 0 to 2 (root, playerView, clWatchMark) are
        // absent here and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_fullscreen_water_mark, 4);
        sViewsWithIds.put(R.id.im_close_water_mark, 5);
        sViewsWithIds.put(R.id.im_logo_water_mark, 6);
        sViewsWithIds.put(R.id.tv_save_video, 7);
        sViewsWithIds.put(R.id.ll_divide, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.ll_share_moment, 10);
        sViewsWithIds.put(R.id.ll_share_wechat, 11);
        sViewsWithIds.put(R.id.ll_share_tiktok, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 13-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivityExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local field ids that onFieldChange handles: 0 for hasWaterMark, 1
        // for preUrl and 2 for the title bar. Casts follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // These views carry binding expressions, so their tags are reset to null once they sit in
        // their slots.
        this.clWatchMark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Runs last so that the first binding pass sees every value as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so earlier bits are dropped. 0x10 lies inside both the 0x19
                // and 0x1a masks, so the next pass re-reads both LiveData.
                mDirtyFlags = 0x10L;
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
        // Only BR.model is accepted. Any other id returns false and changes nothing, and a value
        // of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.ExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.ExportViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 falls in both the 0x19 and 0x1a masks. A new or null model therefore
            // re-reads both LiveData, and a null model passes null to both view adapters.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values must match the first argument of each updateLiveDataRegistration
        // call. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasWaterMark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPreUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasWaterMark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHasWaterMark, int fieldId) {
        // Only a BR._all notification marks the watermark bit. Any other fieldId returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPreUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPreUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Bit 0x4 is in no mask tested in executeBindings. It only makes hasPendingBindings true,
        // so that a pass runs and reaches executeBindingsOn(titlebar).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelHasWaterMarkGet = null;
        java.lang.String modelPreUrlGet = null;
        com.pribevia.haoying.main.vm.ExportViewModel Model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHasWaterMark = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPreUrl = null;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10 combined. For example, if only preUrl changed (0x2), then
        // 0x2 & 0x19 is 0, so the watermark is skipped, while 0x2 & 0x1a is non-zero, so the video
        // source is re-applied.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read model.hasWaterMark
                        modelHasWaterMark = Model.getHasWaterMark();
                    }
                    // Local id 0 replaces whatever LiveData was observed under that id before. A
                    // null model passes null here.
                    updateLiveDataRegistration(0, modelHasWaterMark);


                    if (modelHasWaterMark != null) {
                        // read model.hasWaterMark.getValue()
                        modelHasWaterMarkGet = modelHasWaterMark.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Model != null) {
                        // read model.preUrl
                        modelPreUrl = Model.getPreUrl();
                    }
                    updateLiveDataRegistration(1, modelPreUrl);


                    if (modelPreUrl != null) {
                        // read model.preUrl.getValue()
                        modelPreUrlGet = modelPreUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The value is null when the model, its LiveData or the stored value is null.
            com.calvirix.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.clWatchMark, modelHasWaterMarkGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.calvirix.video_player.ViewBindExtKt.playVideo(this.playerView, modelPreUrlGet);
        }
        // Runs on every pass whatever the dirty bits, so the title bar refreshes its own pending
        // bindings.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hasWaterMark
        flag 1 (0x2L): model.preUrl
        flag 2 (0x4L): titlebar
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
