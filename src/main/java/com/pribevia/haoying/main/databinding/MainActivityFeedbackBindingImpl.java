/*
 * Binds a feedback screen to a FeedbackViewModel in both directions. The content and email
 * LiveData values are written into etReason and etContact. Edits in those fields are written back
 * to the same LiveData by the two InverseBindingListener fields. Bits in mDirtyFlags choose which
 * values executeBindings re-reads. The text watchers that drive the listeners are attached only on
 * a pass carrying bit 0x10, which invalidateAll sets and the constructor triggers. The included
 * title bar binding receives lifecycle, invalidation and its own binding pass.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityFeedbackBindingImpl extends MainActivityFeedbackBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total, with the included main_layout_titlebar binding held in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {3},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Only the two views without expressions are listed. etReason (slot 1) and etContact (slot
        // 2) carry expressions and are left out.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_reason, 4);
        sViewsWithIds.put(R.id.btn_post, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text and stores it in model.email, looking up mModel at the
        // moment of the edit so that a later setModel is honoured. Setting the LiveData fires
        // onChangeModelEmail, and the next pass hands that same text back to etContact.
        @Override
        public void onChange() {
            // Inverse of model.email.getValue()
            //         is model.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            // model.email
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.pribevia.haoying.main.vm.FeedbackViewModel model = mModel;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;



            // With no model bound, the edit is dropped rather than stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmail = model.getEmail();

                // A model whose email LiveData is null also drops the edit.
                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, where text watcher
                    // callbacks run.
                    modelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the email listener for etReason, storing its text into model.content, and drops
        // the edit when the model or content is null.
        @Override
        public void onChange() {
            // Inverse of model.content.getValue()
            //         is model.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReason);
            // model.content != null
            boolean modelContentJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.content
            androidx.lifecycle.MutableLiveData<java.lang.String> modelContent = null;
            // model
            com.pribevia.haoying.main.vm.FeedbackViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelContent = model.getContent();

                modelContentJavaLangObjectNull = (modelContent) != (null);
                if (modelContentJavaLangObjectNull) {




                    modelContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public MainActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids here are 0 for content, 1 for the title bar and 2 for email. This order
        // differs from the flag bits, so onFieldChange and the updateLiveDataRegistration ids must
        // stay in step.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on these expression views are reset to null once they are mapped into slots.
        this.etContact.setTag(null);
        this.etReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // The first pass must carry bit 0x10, or the text watchers are never attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in the 0x19 and 0x1c masks and is the only bit tested by itself at the
                // watcher step. Invalidating therefore refreshes both texts and re-attaches the
                // watchers.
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
        // Only BR.model is accepted. Other ids return false, and an object of the wrong type fails
        // the cast.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.FeedbackViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 re-reads content and email from the new model. It does not re-attach the
            // watchers, which need no rebinding because they read mModel when fired.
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
        // Unknown local ids return false, so no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
            case 2 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ModelContent, int fieldId) {
        // Only a BR._all notification marks content dirty. Other fieldIds return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Bit 0x2 is in no mask tested by executeBindings. It only makes a pass happen, one that
        // ends with executeBindingsOn(titlebar).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
        // Only a BR._all notification marks email dirty. Other fieldIds return false.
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
        // Snapshot and clear under the lock, so that bits set during the pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelContent = null;
        java.lang.String modelContentGetValue = null;
        com.pribevia.haoying.main.vm.FeedbackViewModel Model = mModel;
        java.lang.String modelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 combined. For example, typing in etContact sets bit 0x4:
        // 0x4 & 0x19 is 0, so content is skipped, while 0x4 & 0x1c is non-zero, so email is
        // re-read and re-registered.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read model.content
                        modelContent = Model.getContent();
                    }
                    // Registers content under local id 0, which replaces any earlier LiveData
                    // under that id. Null when no model is bound.
                    updateLiveDataRegistration(0, modelContent);


                    if (modelContent != null) {
                        // read model.content.getValue()
                        modelContentGetValue = modelContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read model.email
                        modelEmail = Model.getEmail();
                    }
                    // Email uses local id 2, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, modelEmail);


                    if (modelEmail != null) {
                        // read model.email.getValue()
                        modelEmailGetValue = modelEmail.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null when the model, its email LiveData or the stored value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContact, modelEmailGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change inverse listener is supplied; the three other callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReasonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the model, its content LiveData or the stored value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReason, modelContentGetValue);
        }
        // Runs on every pass regardless of flags, so the title bar applies its own pending
        // changes.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.content
        flag 1 (0x2L): titlebar
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
