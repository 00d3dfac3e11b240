/*
 * Concrete binding that keeps the webview on the model's page URL. setModel and changes to the
 * observed webPageUrl LiveData each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the flags under the lock, re-registers the LiveData in observer slot 0 and
 * passes its current value to setWebUrl. invalidateAll sets the third bit, so the first pass runs
 * even before a model is set, and in that case a null URL is passed.
 */
package com.calvirix.webview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvirix.common.BR;
import com.calvirix.webview.R;

/**
 * Loads model.webPageUrl into the webview (binding adapter "webPageUrl") whenever the model or its
 * url changes.
 */
public class WebviewActWebviewBindingImpl extends WebviewActWebviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 root, 1 webview (tag binding_1), 2 and 3 the id views below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public WebviewActWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebviewActWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes model.webPageUrl.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.calvirix.webview.IWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The webview is found through its binding tag rather than an id, so that tag is cleared
        // once the view is captured.
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no field, but it falls inside the 0x7 mask in executeBindings, so
                // the next pass re-reads and re-applies the URL.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.calvirix.webview.vm.WebPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelWebPageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelWebPageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelWebPageUrl, int fieldId) {
        // Only a whole-value change, BR._all, sets bit 0x1. Other field ids are ignored and
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.calvirix.webview.vm.WebPageViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifying BR.model tells observers of this binding's model property about the swap; the
        // rebind then reloads the URL.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvirix.webview.vm.WebPageViewModel model = mModel;
        java.lang.String modelWebPageUrlValue = null;

        // Mask 0x7 covers the url, model and invalidate bits, so any one of them causes the
        // LiveData to be read again.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelWebPageUrl = null;

                if (model != null) {
                    // read model.webPageUrl
                    modelWebPageUrl = model.getWebPageUrl();
                }
                // This moves observer slot 0 to the current model's LiveData, or drops it when the
                // model is null, so later url changes reach onChangeModelWebPageUrl.
                updateLiveDataRegistration(0, modelWebPageUrl);

                if (modelWebPageUrl != null) {
                    modelWebPageUrlValue = modelWebPageUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setWebUrl receives null when there is no model or the LiveData has no value yet.
            com.calvirix.common.ext.ViewBindExtKt.setWebUrl(this.webview, modelWebPageUrlValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.webPageUrl
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
