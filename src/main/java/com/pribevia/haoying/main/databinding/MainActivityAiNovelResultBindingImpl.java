/*
 * Concrete binding for main_activity_ai_novel_result: it finds each view of the inflated tree
 * once, hands them to the abstract parent as typed fields and tracks whether a rebind is pending.
 * The static tables give the root slot 0, the included title bar slot 1 and each id'd view a slot
 * from 2 to 23; mapBindings fills an array by these indices and the private constructor casts each
 * entry. The binding has no expressions of its own, so a rebind clears the dirty flags and
 * forwards to the title bar binding, whose changes and lifecycle owner are relayed from here.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

@SuppressWarnings("unchecked")
public class MainActivityAiNovelResultBindingImpl extends MainActivityAiNovelResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the slot total: root, title bar and 22 id'd views; it must match the count passed
        // to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Records that, under the root in slot 0, the main_layout_titlebar include puts its
        // binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Each value is the index the constructor reads back; for example R.id.tv_watermark maps
        // to 4, and bindings[4] becomes tvWatermark.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_prev, 2);
        sViewsWithIds.put(R.id.iv_content, 3);
        sViewsWithIds.put(R.id.tv_watermark, 4);
        sViewsWithIds.put(R.id.ll_error_tip, 5);
        sViewsWithIds.put(R.id.tv_error_tip, 6);
        sViewsWithIds.put(R.id.iv_next, 7);
        sViewsWithIds.put(R.id.rv_content, 8);
        sViewsWithIds.put(R.id.transScrollView, 9);
        sViewsWithIds.put(R.id.transLayout, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.tv_scene_content, 12);
        sViewsWithIds.put(R.id.tv_edit_key_word, 13);
        sViewsWithIds.put(R.id.tv_scene_key_word, 14);
        sViewsWithIds.put(R.id.ll_recreate, 15);
        sViewsWithIds.put(R.id.ll_recreate_btn, 16);
        sViewsWithIds.put(R.id.tv_recreate, 17);
        sViewsWithIds.put(R.id.tv_price, 18);
        sViewsWithIds.put(R.id.tv_next, 19);
        sViewsWithIds.put(R.id.ll_save, 20);
        sViewsWithIds.put(R.id.tv_copy_text, 21);
        sViewsWithIds.put(R.id.tv_create_video, 22);
        sViewsWithIds.put(R.id.tv_save_img, 23);
    }
    @NonNull
    private final android.widget.LinearLayout root;

    public MainActivityAiNovelResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view lookup runs once here, so later field access needs no further searching of the
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MainActivityAiNovelResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivContent comes first but
        // from slot 3, ivPrev from slot 2. The 1 is the count of observed local fields, only the
        // title bar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (com.noober.background.view.BLLinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.pribevia.haoying.main.ui.widget.NoTouchHorizontalScrollView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[22]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (com.noober.background.view.BLTextView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[23]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (com.noober.background.view.BLTextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[4]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.root.setTag(null);
        // Registers the title bar so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Schedules the first bind; until executeBindings runs, mDirtyFlags is non-zero and
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping; assigning rather than
                // OR-ing drops a pending 0x1 title bar bit, which the full rebind covers.
                mDirtyFlags = 0x2L;
        }
        // Cascades so the included layout rebinds too; this call and the next run outside the
        // lock, so the child's locking is not nested inside this one's.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, the child only afterwards and outside it.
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
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title bar binding so both follow one lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false, meaning no
        // rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a change of all fields sets the title bar bit 0x1 and returns true; a specific
        // field id returns false and leaves the flags as they are.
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
        synchronized(this) {
            // Flags are cleared first, under the lock, so a change raised while the title bar
            // rebinds sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // With no expressions here, the pass only runs the title bar's pending bindings.
        executeBindingsOn(titlebar);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
