/*
 * Connects the promote task layout to its binding fields and keeps this binding in step with its
 * included title bar. The static tables assign each view id a slot in an 11-slot array;
 * mapBindings fills the array from the inflated tree, and the private constructor casts each slot
 * into the matching parent field. The title bar binding is the one tracked local field, so its
 * changes come in through onFieldChange. mDirtyFlags, accessed under synchronized(this), is set by
 * invalidateAll and by title bar changes, read by hasPendingBindings together with the title bar's
 * state, and cleared by executeBindings before it runs the title bar.
 */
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

public class MainActivityStoryPromoteTaskBindingImpl extends MainActivityStoryPromoteTaskBinding {

  /**
   * One include: the view in slot 0 contains a main_layout_titlebar layout whose binding goes in
   * slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 11 slots: slot 0 is the root LinearLayout, slot 1 the title bar binding, slots 2 to 10 the
    // id'd views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"main_layout_titlebar"},
        new int[] {1},
        new int[] {R.layout.main_layout_titlebar});
    // binding indices of the views looked up by id
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_cover, 2);
    sViewsWithIds.put(R.id.tv_book_name, 3);
    sViewsWithIds.put(R.id.tv_category, 4);
    sViewsWithIds.put(R.id.tv_revenue, 5);
    sViewsWithIds.put(R.id.tv_commission, 6);
    sViewsWithIds.put(R.id.tv_book_intro, 7);
    sViewsWithIds.put(R.id.btn_copy, 8);
    sViewsWithIds.put(R.id.tv_choice_content, 9);
    sViewsWithIds.put(R.id.btn_promote, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MainActivityStoryPromoteTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root once and fills the slots; the view with id btn_promote, for example,
    // ends in slot 10 and becomes btnPromote.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private MainActivityStoryPromoteTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the count of tracked fields, just the title bar; the casts follow the parent's
    // parameter order, so bindings[8] comes first as btnCopy.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root is held as a field, so the layout tag it carried is cleared after mapping.
    this.mboundView0.setTag(null);
    // Makes this binding the title bar's container, so the title bar's rebind requests go through
    // this binding.
    setContainedBinding(this.titleBar);
    // Stores this binding on the root so a later bind on that view reuses it.
    setRootTag(root);
    // Marks the binding dirty so the first frame calls executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with a non-zero value, so hasPendingBindings stays true until
        // executeBindings clears them.
        mDirtyFlags = 0x4L;
    }
    // The title bar has separate flags and must be invalidated on its own.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The title bar's pending work counts here because this binding's executeBindings runs it.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.model is handled; any other id returns false. A value of another type fails the cast
    // with ClassCastException.
    if (BR.model == variableId) {
      setModel((com.pribevia.haoying.main.vm.NovelSpreadViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.pribevia.haoying.main.vm.NovelSpreadViewModel Model) {
    // Just stores the reference for getModel, without setting a dirty bit or requesting a rebind.
    this.mModel = Model;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the title bar's observers on the same lifecycle as this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 of the tracked fields is the title bar; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding TitleBar, int fieldId) {
    // Only an all-properties change (BR._all) sets bit 0x1 and returns true; a single-property
    // change returns false.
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
      // Cleared under the lock before the work runs, so a change arriving meanwhile sets new bits
      // for the next pass.
      mDirtyFlags = 0;
    }
    // No expressions of its own are evaluated; only the title bar's pending bindings run.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
