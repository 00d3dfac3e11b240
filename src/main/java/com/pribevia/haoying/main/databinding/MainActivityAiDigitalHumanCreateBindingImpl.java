/*
 * Binds the AI digital human create layout to typed view fields and keeps the included title bar
 * binding in step with this one. A static table maps view ids to slots in a bindings array.
 * mapBindings fills that array from the inflated tree, and the private constructor casts each slot
 * into the matching superclass field. No values are pushed into views here, so executeBindings
 * only clears the dirty bits and forwards to the title bar. Invalidation, pending-binding checks
 * and lifecycle owner changes are also passed on to the title bar.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainActivityAiDigitalHumanCreateBindingImpl extends MainActivityAiDigitalHumanCreateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: index 0 is the root ConstraintLayout, index 1 is the included title bar
        // binding, and indexes 2 through 19 are the views listed in sViewsWithIds below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The title bar layout is included under the view in slot 0, and its binding object is
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with the slot that the constructor later casts from. Changing a
        // number here without changing the matching cast would hand the wrong view, or a wrong
        // type, to a field.
        sViewsWithIds.put(R.id.layout_1, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.etDesc, 4);
        sViewsWithIds.put(R.id.tvAIWrite, 5);
        sViewsWithIds.put(R.id.tvRandomTxt, 6);
        sViewsWithIds.put(R.id.tvDescClear, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tvDescNum, 9);
        sViewsWithIds.put(R.id.switch_show_subtitle, 10);
        sViewsWithIds.put(R.id.ll_voice_role, 11);
        sViewsWithIds.put(R.id.tv_voice_role, 12);
        sViewsWithIds.put(R.id.clBottom, 13);
        sViewsWithIds.put(R.id.tv_ai_service, 14);
        sViewsWithIds.put(R.id.ll_create, 15);
        sViewsWithIds.put(R.id.ll_txt, 16);
        sViewsWithIds.put(R.id.tv_create, 17);
        sViewsWithIds.put(R.id.tv_price, 18);
        sViewsWithIds.put(R.id.tv_desc, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;


    public MainActivityAiDigitalHumanCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the 20-slot array. The private
        // constructor then turns that array into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainActivityAiDigitalHumanCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the title bar binding.
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[13] comes first and becomes clBottom's slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (com.noober.background.view.BLImageView) bindings[3]
            , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[2]
            , (com.noober.background.view.BLConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.noober.background.view.BLLinearLayout) bindings[11]
            , (android.widget.Switch) bindings[10]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[17]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        // Registering the title bar as a contained binding links its change notices to this
        // binding as local field 0, which onFieldChange handles.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Invalidate if requested
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock that the setters and executeBindings also use. A
        // nonzero value means a rebind is still owed; otherwise the answer depends on the title
        // bar.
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
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, to mark everything stale. 0x2 is the
                // full-invalidate bit, and 0x1 is the title bar bit set by onChangeTitlebar.
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        // requestRebind schedules executeBindings rather than running it on this call.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // This keeps the title bar bound to the same lifecycle as the screen.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a whole-binding change (BR._all) marks the title bar dirty. Any other field id
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id, including ones this layout does not use, and stores
        // nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared because no view in this layout reads from them. The title bar
            // then runs its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
}
