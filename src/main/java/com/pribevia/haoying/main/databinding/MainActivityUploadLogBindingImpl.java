/*
 * Concrete binding for main_activity_upload_log that keeps etContact and etReason in two-way sync
 * with the model's phone and content LiveData. mapBindings places the views in seven slots: root
 * 0, contact 1, reason 2, title bar 3, and the views found by id in 4 to 6. Each of these sets a
 * bit in mDirtyFlags and requests a rebind: setModel, a change in either LiveData, a title bar
 * change, or invalidateAll. executeBindings then re-reads only the branches those bits select and
 * pushes text into the fields. On a full invalidate it also installs text watchers whose listeners
 * write edits back into the LiveData.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;

public class MainActivityUploadLogBindingImpl extends MainActivityUploadLogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The included title bar's binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {3},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // etContact and etReason are not listed. They come from slots 1 and 2, and the constructor
        // clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.iv_logo, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_desc_1, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.btn_post, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs through the text watcher that executeBindings installs, each time etContact's text
        // changes. It copies the current text into model.phone and does nothing when the model or
        // its phone LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phone != null
            boolean modelPhoneJavaLangObjectNull = false;
            // model
            com.pribevia.haoying.main.vm.UploadLogViewModel model = mModel;
            // model.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPhone = null;



            // mModel is read once into a local, so a concurrent setModel cannot swap it between
            // the null check and its use.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPhone = model.getPhone();

                modelPhoneJavaLangObjectNull = (modelPhone) != (null);
                if (modelPhoneJavaLangObjectNull) {




                    // setValue reports the change back through onChangeModelPhone and a rebind.
                    // TextViewBindingAdapter.setText leaves the field alone when the text is
                    // unchanged, so the round trip does not loop.
                    modelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the contact listener for etReason: each edit is written into model.content, and the
     * write is skipped when the model or content is null.
     */
    private androidx.databinding.InverseBindingListener etReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.content
            //         is model.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReason);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.content != null
            boolean modelContentJavaLangObjectNull = false;
            // model
            com.pribevia.haoying.main.vm.UploadLogViewModel model = mModel;
            // model.content
            androidx.lifecycle.MutableLiveData<java.lang.String> modelContent = null;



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

    public MainActivityUploadLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all seven slots in one walk before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivityUploadLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: content is local id 0, phone 1 and the title bar 2, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (com.noober.background.view.BLEditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The two edit fields and the root are tracked by tag only, so their tags are cleared
        // after mapping.
        this.etContact.setTag(null);
        this.etReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Overwrites the all-ones initial flags with just the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. It passes all three masks in executeBindings (0x10 & 0x1b, 0x10
                // & 0x19 and 0x10 & 0x1a are all non-zero), so both text values are read and the
                // watchers are installed.
                mDirtyFlags = 0x10L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock shared with every writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the title bar also counts as pending here.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so that the title bar's observers follow the same
        // lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the order in which executeBindings registers the LiveData (content 0,
        // phone 1), plus the title bar.
        switch (localFieldId) {
            case 0 :
                return onChangeModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ModelContent, int fieldId) {
        // A LiveData change arrives as BR._all and sets flag 0 (0x1); executeBindings then
        // re-reads only content.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPhone, int fieldId) {
        // Sets flag 1 (0x2), so that only the phone branch and etContact are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding TitlebarObj, int fieldId) {
        // Sets flag 2 (0x4). No mask in executeBindings includes it, so only the title bar's own
        // bindings run.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model is the only variable; any other id leaves the state unchanged and returns false.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.UploadLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.UploadLogViewModel Model) {
        // The model is stored before the flag is set, so the rebind that the flag triggers reads
        // the new value.
        this.mModel = Model;
        synchronized(this) {
            // Flag 3 (0x8) forces both LiveData branches to re-register against the new model's
            // content and phone.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that BR.model has changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock. Changes that arrive while this
            // method runs set new bits and lead to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String modelContentGet = null;
            java.lang.String modelPhoneGet = null;
            androidx.lifecycle.LiveData<java.lang.String> modelContent = null;
            androidx.lifecycle.LiveData<java.lang.String> modelPhone = null;
            com.pribevia.haoying.main.vm.UploadLogViewModel model = mModel;

        // 0x1b combines content (0x1), phone (0x2), model (0x8) and full invalidate (0x10). A
        // title-bar-only change (0x4) skips both reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is content, model or full invalidate. A phone-only change (0x2) gives 0x2 &
            // 0x19 = 0 and leaves etReason untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.content
                        modelContent = model.getContent();
                    }
                    // Moves observer slot 0 to the current content LiveData. After setModel(null),
                    // modelContent stays null, the registration is dropped, and etReason is later
                    // set to null text.
                    updateLiveDataRegistration(0, modelContent);


                if (modelContent != null) {
                    // read model.content.getValue()
                    modelContentGet = modelContent.getValue();
                }
            }
            // 0x1a is phone, model or full invalidate. A content-only change (0x1) gives 0x1 &
            // 0x1a = 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.phone
                        modelPhone = model.getPhone();
                    }
                    // Moves observer slot 1 to the model's phone LiveData, or drops it when the
                    // model or phone is null.
                    updateLiveDataRegistration(1, modelPhone);


                if (modelPhone != null) {
                    // read model.phone.getValue()
                    modelPhoneGet = modelPhone.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Writes the phone value that was just read into etContact. It is null when the model
            // or its phone LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContact, modelPhoneGet);
        }
        // The listeners read mModel each time they fire, so installing the watchers once, on a
        // full invalidate, is enough to follow later model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReasonandroidTextAttrChanged);
        }
        // etReason is refreshed under the same 0x19 mask that controlled the content read above.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReason, modelContentGet);
        }
        // The title bar's bindings run last, on every pass, even when only flag 2 was set.
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.content
        flag 1 (0x2L): model.phone
        flag 2 (0x4L): titlebar
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
