/*
 * Binds an ExportViewModel to the image publish screen, where the model's hasWaterMark LiveData
 * drives the watermark container and its preUrl LiveData drives the preview image. An included
 * title bar is bound as a child. Each source owns a dirty bit: watermark 0x1, preview 0x2, title
 * bar 0x4, model 0x8 and full invalidation 0x10. executeBindings tests two masks, so a change
 * reruns only the bindings that depend on it. Invalidation, pending-binding checks and the
 * lifecycle owner are all passed on to the title bar binding.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.ExportViewModel;
import com.calvirix.architecture.extens.ViewBindsExtKt;
import com.calvirix.common.ext.ViewBindExtKt;

public class MainActivityImgPublishBindingImpl extends MainActivityImgPublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots are used; the title bar layout is included under the root at index 0, and
        // its binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {3},
            new int[] {R.layout.main_layout_titlebar});
        // Views with ids but no expressions fill slots 4 to 12; slots 1 and 2 hold the preview
        // image and the watermark container, which carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_fullscreen_water_mark, 4);
        sViewsWithIds.put(R.id.im_close_water_mark, 5);
        sViewsWithIds.put(R.id.im_logo_water_mark, 6);
        sViewsWithIds.put(R.id.tv_save_local, 7);
        sViewsWithIds.put(R.id.ll_divide, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.ll_share_moment, 10);
        sViewsWithIds.put(R.id.ll_share_wechat, 11);
        sViewsWithIds.put(R.id.ll_share_tiktok, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainActivityImgPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivityImgPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for hasWaterMark, 1 for preUrl and 2 for the
        // title bar binding.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[1]
            , (MainLayoutTitlebarBinding) bindings[3]
            , (TextView) bindings[7]
            );
        this.clWatchMark.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        // Registers the title bar as a child binding, so its own rebind requests are routed
        // through this binding.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone matches both masks used in executeBindings, so every binding
                // reruns; the title bar is invalidated separately because it keeps its own flags.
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
        // The title bar's pending work counts too, since it is executed from this binding's pass.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ExportViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new model makes the next pass read and register both
            // LiveData fields again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar's LiveData are observed under the same owner as this
        // binding's.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasWaterMark((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPreUrl((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeTitlebar((MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasWaterMark(MutableLiveData<Boolean> ModelHasWaterMark, int fieldId) {
        // Only whole-value notifications mark the binding dirty; for example, a new hasWaterMark
        // value sets 0x1, which matches mask 0x19 but not 0x1a, so only the watermark visibility
        // is bound again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPreUrl(MutableLiveData<String> ModelPreUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(MainLayoutTitlebarBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in neither mask, so a title bar change reruns no binding here;
                    // the child itself is handled by executeBindingsOn at the end.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so updates made during this pass
            // set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean modelHasWaterMarkGetValue = null;
        LiveData<String> modelPreUrl = null;
        String modelPreUrlGetValue = null;
        LiveData<Boolean> modelHasWaterMark = null;
        ExportViewModel model = mModel;

        // Mask 0x19 covers full invalidation, a model change or a hasWaterMark change.
        if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.hasWaterMark()
                    modelHasWaterMark = model.getHasWaterMark();
                }
                // Registering again follows a replaced model and drops observation when the model
                // or its LiveData is null, in which case null is passed on as the value.
                updateLiveDataRegistration(0, modelHasWaterMark);


                if (modelHasWaterMark != null) {
                    // read model.hasWaterMark().getValue()
                    modelHasWaterMarkGetValue = modelHasWaterMark.getValue();
                }
        }

        // Mask 0x1a covers full invalidation, a model change or a preUrl change.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.getPreUrl()
                    modelPreUrl = model.getPreUrl();
                }
                updateLiveDataRegistration(1, modelPreUrl);


                if (modelPreUrl != null) {
                    // read model.getPreUrl().getValue()
                    modelPreUrlGetValue = modelPreUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // bindVisibilityByShowOrGone receives the Boolean object itself, which is null when
            // there is no model or no value yet.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.clWatchMark, modelHasWaterMarkGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // setImage receives the URL string, which is null when there is no model or no value
            // yet.
            ViewBindExtKt.setImage(this.playerView, modelPreUrlGetValue);
        }
        // Runs after this binding's own views, so the title bar's pending bindings are executed in
        // the same pass.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
