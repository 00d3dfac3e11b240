/*
 * Binds the story-book card layout to its view references and one NovelDetailBean variable, yet no
 * view value is ever computed from that variable. The constructor maps the layout's views into an
 * array, hands four of them to the superclass fields and marks the binding dirty. executeBindings
 * only clears that mark, so every rebind leaves the views exactly as the layout set them.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.NovelDetailBean;

public class MainItemStoryBookBindingImpl extends MainItemStoryBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; for example btn_promote
        // lands in slot 4, which the constructor casts to BLTextView and passes first to the
        // superclass.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_book_name, 2);
        sViewsWithIds.put(R.id.tv_category, 3);
        sViewsWithIds.put(R.id.btn_promote, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public MainItemStoryBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 for the root card plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainItemStoryBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only pending flag; any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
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
        // Only BR.book is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.book == variableId) {
            setBook((NovelDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable NovelDetailBean Book) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested, which
        // matches executeBindings writing nothing from it.
        this.mBook = Book;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
