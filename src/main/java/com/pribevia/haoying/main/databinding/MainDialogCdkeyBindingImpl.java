/*
 * Binds the code field of main_dialog_cdkey in both directions. executeBindings copies model.code
 * into the EditText in slot 1, and a TextWatcher copies each edit back into model.code. setModel,
 * or setVariable with BR.model, sets bit 0x1 and schedules a rebind, while invalidateAll sets 0x2.
 * Either bit makes the next executeBindings rewrite the field. The close icon and post button come
 * from id lookups in slots 2 and 3 and carry no bindings.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

/**
 * Concrete binding for main_dialog_cdkey. Dirty bits: one per variable in declaration order (model), then one for
 * a full invalidate.
 */
public class MainDialogCdkeyBindingImpl extends MainDialogCdkeyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 1 the tagged bound views; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.imCLose, 2);
        sViewsWithIds.put(R.id.tv_post, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;

    public MainDialogCdkeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the bound EditText, and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainDialogCdkeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        // The watcher is added once here and reads mModel on every edit, so a model set later is
        // used without adding the watcher again.
        this.mboundView1.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                // the two-way half of the code field: typed text goes into model.code
                com.pribevia.haoying.main.vm.CDKeyViewModel model = mModel;
                // Text typed while no model is set is not stored anywhere.
                if (model != null) {
                    model.getCode().setValue(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own is enough to force the code text to be rewritten, since
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only BR.model is accepted; a value that is not a CDKeyViewModel fails the cast with
        // ClassCastException, and any other id returns false.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.CDKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.pribevia.haoying.main.vm.CDKeyViewModel Model) {
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.vm.CDKeyViewModel model = mModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model and a null code value both give an empty string, so the field is
            // cleared rather than keeping old text; for example, setModel(null) followed by a pass
            // leaves the EditText empty.
            java.lang.String codeValue = model != null && model.getCode().getValue() != null ? model.getCode().getValue() : "";
            // When the text already matches, setText is skipped, so the TextWatcher is not fired
            // and does not write the same value back into the model.
            if (!codeValue.contentEquals(this.mboundView1.getText())) {
                this.mboundView1.setText(codeValue);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
