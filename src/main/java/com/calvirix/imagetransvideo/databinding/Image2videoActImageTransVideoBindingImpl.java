/*
 * Creates the image-to-video screen binding over an existing view tree. mapBindings walks the tree
 * once, putting each view with a listed id into the slot sViewsWithIds gives it, and the private
 * constructor passes slots 1 to 13 to the parent's fields in order. Because the layout declares no
 * variables or expressions, the only state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.calvirix.imagetransvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.imagetransvideo.R;

public class Image2videoActImageTransVideoBindingImpl extends Image2videoActImageTransVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // slots in the bindings array; slot 0 is the root LinearLayout
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.clearDescription, 2);
        sViewsWithIds.put(R.id.commit, 3);
        sViewsWithIds.put(R.id.deleteImage, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.materialList, 6);
        sViewsWithIds.put(R.id.randomTips, 7);
        sViewsWithIds.put(R.id.selectImage, 8);
        sViewsWithIds.put(R.id.selectImageHint, 9);
        sViewsWithIds.put(R.id.selectedImage, 10);
        sViewsWithIds.put(R.id.tipList, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
        // wordCount holds slot 13, the highest, which sets the array size passed below.
        sViewsWithIds.put(R.id.wordCount, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Image2videoActImageTransVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot plus one; it must stay one above the largest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private Image2videoActImageTransVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 registers no observable fields, so the library has no field changes to
        // pass to onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The cast throws ClassCastException if the layout's root element is changed to another
        // view type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all bits; it leaves the flag at 1 and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // the layout has no variables
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing whose change could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view property is set, so views keep whatever values the
            // screen code gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
