/*
 * Binds the promote task detail screen by mapping the layout's views into the parent's typed
 * fields and filling two text views without ids from the bean's app() value. setBean stores the
 * bean, sets bit 0x4 and requests a rebind. executeBindings rebuilds both texts whenever bit 0x4
 * or the full-invalidation bit 0x8 is set, and it runs the included title bar's bindings on every
 * pass. The model is only stored and drives no view. The dirty mask is read and written while
 * synchronized on this binding.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.NovelDetailBean;
import com.pribevia.haoying.main.vm.PromoteTaskDetailViewModel;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public class MainActivityPromoteTaskDetailBindingImpl extends MainActivityPromoteTaskDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 and 2 the text views filled from the bean, 3 the included
        // title bar, and 4 to 9 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {3},
            new int[] {R.layout.main_layout_titlebar});
        // Each id maps to its slot; the constructor's casts depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_drama_name, 5);
        sViewsWithIds.put(R.id.tv_tag, 6);
        sViewsWithIds.put(R.id.tv_commission, 7);
        sViewsWithIds.put(R.id.iv_qr_code, 8);
        sViewsWithIds.put(R.id.btn_save_qr_code, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public MainActivityPromoteTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainActivityPromoteTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, id 0, the title bar binding.
        super(bindingComponent, root, 1
            , (BLTextView) bindings[9]
            , (BLImageView) bindings[4]
            , (BLImageView) bindings[8]
            , (MainLayoutTitlebarBinding) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 2 have no id, so they are held privately as the targets of the two bean
        // texts.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Hooks the title bar into onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so both texts are set even before
        // any bean arrives.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 0x8, which executeBindings' 0xc mask covers, then invalidates the
     * title bar as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id: model and bean go to their setters and return true, and any other
     * id returns false without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PromoteTaskDetailViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((NovelDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model; it sets no dirty bit and requests no rebind, so no view changes here.
     */
    @Override
    public void setModel(@Nullable PromoteTaskDetailViewModel Model) {
        this.mModel = Model;
    }
    /**
     * Sets bit 0x4 so the next pass recomputes both texts, notifies observers of BR.bean, then
     * schedules the rebind; passing the same bean again still triggers all three.
     */
    @Override
    public void setBean(@Nullable NovelDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar; other ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0x1, which lies outside the 0xc mask, so only the title bar
     * part rebinds.
     */
    private boolean onChangeTitleBar(MainLayoutTitlebarBinding TitleBar, int fieldId) {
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
        // Copies and clears the mask under the lock, so changes that arrive mid-pass set bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAppString = null;
        java.lang.String androidStringBindingValue0 = null;
        java.lang.String beanAppStringStringAndroidStringMainPromoteTaskQrCodeAppAppAndroidStringMainPromoteTaskQrCodeExtraBindingValue = null;

        NovelDetailBean bean = mBean;
        // read bean.app
        String beanApp = null;
        // 0xc is 0x4 (bean) plus 0x8 (invalidate all). After setBean the mask is 0x4, and 0x4 &
        // 0xc = 4, so the texts are rebuilt; after only a title bar change it is 0x1, and 0x1 &
        // 0xc = 0, so they are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null bean, beanApp stays null, and Java string concatenation then writes the
            // word null into both texts.
            if(bean != null) {
                // read bean.app
                beanApp = bean.app();
            }

            // First text: the app value followed by a fixed suffix.
            beanAppString = beanApp + "扫码推广";


            // Second text: a fixed prefix and the app value, with another fixed suffix added on
            // the next line.
            androidStringBindingValue0 = "保存后请打开" + beanApp;
            beanAppStringStringAndroidStringMainPromoteTaskQrCodeAppAppAndroidStringMainPromoteTaskQrCodeExtraBindingValue = androidStringBindingValue0 + "APP扫码推广";
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // Uses the same mask check, so the views are written only on passes where their texts
            // were just recomputed.
            TextViewBindingAdapter.setText(this.mboundView1, beanAppString);
            TextViewBindingAdapter.setText(this.mboundView2, beanAppStringStringAndroidStringMainPromoteTaskQrCodeAppAppAndroidStringMainPromoteTaskQrCodeExtraBindingValue);
        }
        // The title bar's pending bindings run after this layout's, on every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
