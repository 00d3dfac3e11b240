/*
 * Concrete binding for main_activity_ai_novel_role_setting: it finds each view once, passes them
 * to the abstract parent as typed fields and tracks pending rebinds. The static tables place the
 * root in slot 0, the included title bar in slot 1 and the 19 id'd views in slots 2 to 20;
 * mapBindings fills an array by these indices and the private constructor casts each entry. With
 * no expressions of its own, a rebind only clears the dirty flags and runs the title bar binding,
 * and title bar changes and the lifecycle owner are relayed between the two.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

@SuppressWarnings("unchecked")
public class MainActivityAiNovelRoleSettingBindingImpl extends MainActivityAiNovelRoleSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: root, title bar and 19 id'd views; the constructor passes the same count to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Records that the main_layout_titlebar include under the root in slot 0 puts its binding
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Values are the indices the constructor reads; for example R.id.tv_next maps to 20, and
        // bindings[20] becomes tvNext.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.rl_role_tab1, 3);
        sViewsWithIds.put(R.id.tv_role_1, 4);
        sViewsWithIds.put(R.id.tv_role_indi_1, 5);
        sViewsWithIds.put(R.id.tv_role_ok_1, 6);
        sViewsWithIds.put(R.id.rl_role_tab2, 7);
        sViewsWithIds.put(R.id.tv_role_2, 8);
        sViewsWithIds.put(R.id.tv_role_indi_2, 9);
        sViewsWithIds.put(R.id.tv_role_ok_2, 10);
        sViewsWithIds.put(R.id.rl_role_tab3, 11);
        sViewsWithIds.put(R.id.tv_role_3, 12);
        sViewsWithIds.put(R.id.tv_role_indi_3, 13);
        sViewsWithIds.put(R.id.tv_role_ok_3, 14);
        sViewsWithIds.put(R.id.rl_role_tab4, 15);
        sViewsWithIds.put(R.id.tv_role_4, 16);
        sViewsWithIds.put(R.id.tv_role_indi_4, 17);
        sViewsWithIds.put(R.id.tv_role_ok_4, 18);
        sViewsWithIds.put(R.id.viewpager, 19);
        sViewsWithIds.put(R.id.tv_next, 20);
    }
    @NonNull
    private final android.widget.LinearLayout root;

    public MainActivityAiNovelRoleSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view lookup runs once here, so later field access needs no further searching of the
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MainActivityAiNovelRoleSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: rlRoleTab1 comes first
        // but from slot 3, while tvContent, sixth, comes from slot 2. The 1 means only the title
        // bar is observed.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (com.noober.background.view.BLEditText) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (com.noober.background.view.BLFrameLayout) bindings[6]
            , (com.noober.background.view.BLFrameLayout) bindings[10]
            , (com.noober.background.view.BLFrameLayout) bindings[14]
            , (com.noober.background.view.BLFrameLayout) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.root.setTag(null);
        // Registers the title bar so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Schedules the first bind, so hasPendingBindings reports true until executeBindings
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; assigning it drops a pending 0x1 title bar bit,
                // which the full rebind covers anyway.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated outside this lock, so the two locks are never held together.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags under the lock first; the title bar is asked only if they are zero.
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
        // Gives the title bar binding the same owner so both follow one lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one observed; any other id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
        // Only a change of all fields sets bit 0x1; a specific field id returns false with the
        // flags untouched.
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
            // Clearing before the child runs means a change raised during its rebind sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions to evaluate here, so the pass only runs the title bar's pending bindings.
        executeBindingsOn(titlebar);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
