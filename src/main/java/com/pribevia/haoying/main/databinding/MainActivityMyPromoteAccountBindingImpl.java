package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MediaAccountViewModel;

/**
 * Concrete binding for the promote-account layout. The static tables fill seven slots, one of them
 * the included title bar, and the constructor casts them into the base fields. Invalidation,
 * pending checks, the lifecycle owner and execution all pass through to the title bar, so the two
 * act as one unit. The model is only stored, because executeBindings writes nothing from it.
 */
public class MainActivityMyPromoteAccountBindingImpl extends MainActivityMyPromoteAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root, 1 is the included title bar and 2 to 6 are the id views;
    // setIncludes tells the root that main_layout_titlebar fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"main_layout_titlebar"},
        new int[] {1},
        new int[] {R.layout.main_layout_titlebar});
    // These indices must match the casts in the private constructor, for example slot 6 for
    // btnAddAccount.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hsv_tabs, 2);
    sViewsWithIds.put(R.id.layout_tabs, 3);
    sViewsWithIds.put(R.id.view_indicator, 4);
    sViewsWithIds.put(R.id.ll_accounts, 5);
    sViewsWithIds.put(R.id.btn_add_account, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MainActivityMyPromoteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once and fills the array that the private constructor casts slot
    // by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MainActivityMyPromoteAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: the title bar is watched as field 0, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[6]
        , (android.widget.HorizontalScrollView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the title bar to this binding, so its rebind requests go through this one.
    setContainedBinding(this.titlebar);
    setRootTag(root);
    // Lowers the all-ones start value to one pending bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing clears the title bar bit 0x1; any nonzero value still
        // counts as pending.
        mDirtyFlags = 0x4L;
    }
    // The title bar is invalidated too, so executeBindingsOn refreshes its views.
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
    // Work pending in the nested binding counts here, because this binding runs it.
    if (titlebar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.model is accepted; any other id returns false and the model is unchanged.
    if (BR.model == variableId) {
      setModel((MediaAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable MediaAccountViewModel Model) {
    // Stores the model without requesting a rebind; no view reads it.
    this.mModel = Model;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the title bar observes with the same owner as this binding.
    titlebar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the only registered field, since the count passed to super is 1.
    switch (localFieldId) {
      case 0 :
        return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
      default: 
    }
    return false;
  }

  private boolean onChangeTitlebar(
      com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding Titlebar, int fieldId) {
    // Only a whole-object change sets the title bar bit; any other field id returns false.
    switch (fieldId) {
      case BR._all :
      {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      default: 
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock first means a change during the pass sets fresh bits for the next
      // one.
      mDirtyFlags = 0;
    }
    // The title bar's pending bindings are the only work done.
    executeBindingsOn(titlebar);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
