/*
 * Wires the platform detail layout to its binding fields and keeps that binding and its included
 * title bar in step. A static table maps each view id to a slot in a 20-slot array, mapBindings
 * fills that array from the inflated tree once, and the private constructor passes each slot, cast
 * to its view type, to the parent. The title bar binding is the only tracked local field, so its
 * changes reach this binding through onFieldChange. mDirtyFlags, read and written under
 * synchronized(this), records pending work: invalidateAll and title bar changes set bits,
 * hasPendingBindings reads them along with the title bar's own state, and executeBindings clears
 * them and runs the title bar.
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

public class MainActivityStoryPlatformDetailBindingImpl extends MainActivityStoryPlatformDetailBinding {

  /**
   * Describes the one include: the view in slot 0 holds a main_layout_titlebar layout whose
   * binding is placed in slot 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 20 is the total slot count: slot 0 is the root LinearLayout, slot 1 the title bar binding,
    // slots 2 to 19 the views with ids put below.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(0, 
        new String[] {"main_layout_titlebar"},
        new int[] {1},
        new int[] {R.layout.main_layout_titlebar});
    // binding indices of the views looked up by id
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_platform_icon, 2);
    sViewsWithIds.put(R.id.tv_platform_name, 3);
    sViewsWithIds.put(R.id.tv_revenue, 4);
    sViewsWithIds.put(R.id.tv_commission, 5);
    sViewsWithIds.put(R.id.btn_introduce, 6);
    sViewsWithIds.put(R.id.et_search, 7);
    sViewsWithIds.put(R.id.iv_clear, 8);
    sViewsWithIds.put(R.id.btn_search, 9);
    sViewsWithIds.put(R.id.btn_category_all, 10);
    sViewsWithIds.put(R.id.btn_category_suspense, 11);
    sViewsWithIds.put(R.id.btn_category_xianxia, 12);
    sViewsWithIds.put(R.id.btn_category_shibo, 13);
    sViewsWithIds.put(R.id.btn_category_guyan, 14);
    sViewsWithIds.put(R.id.ms_layout, 15);
    sViewsWithIds.put(R.id.refresh, 16);
    sViewsWithIds.put(R.id.rv, 17);
    sViewsWithIds.put(R.id.noData, 18);
    sViewsWithIds.put(R.id.loading, 19);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks root once and returns the filled slots; the view with id rv, for example,
   * lands in slot 17 because of the table above.
   */
  public MainActivityStoryPlatformDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  /**
   * The 1 given to super is the single tracked field, the title bar; the casts follow the parent
   * constructor's parameter order, not slot order, so bindings[10] comes first as btnCategoryAll.
   */
  private MainActivityStoryPlatformDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (com.noober.background.view.BLTextView) bindings[9]
        , (android.widget.EditText) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[19]
        , (com.calvirix.architecture.widget.multiplestatus.MultipleStatusLayout) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root is kept only as a field, so the tag it carried from the layout is cleared once
    // mapping is done.
    this.mboundView0.setTag(null);
    // Makes this binding the title bar's container, so a rebind the title bar asks for is routed
    // through this binding.
    setContainedBinding(this.titleBar);
    // Stores this binding on the root view so a later bind on the same view finds it instead of
    // mapping again.
    setRootTag(root);
    // Marks the binding dirty so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier bits are replaced; any non-zero value keeps
        // hasPendingBindings true until executeBindings clears it.
        mDirtyFlags = 0x4L;
    }
    // The title bar keeps separate flags, so it has to be invalidated on its own.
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
    // Pending work in the title bar counts as pending here, because this binding's executeBindings
    // is what runs it.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BR.model is accepted; any other id returns false so the caller knows the variable does
    // not belong to this layout. A value that is not a NovelSpreadViewModel throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.pribevia.haoying.main.vm.NovelSpreadViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.pribevia.haoying.main.vm.NovelSpreadViewModel Model) {
    // Only stores the reference that getModel returns; it sets no dirty bit and requests no
    // rebind.
    this.mModel = Model;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the title bar's observers follow the same lifecycle as this binding.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the title bar, the only tracked field; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding TitleBar, int fieldId) {
    // Only a change to all properties (BR._all) sets bit 0x1 and returns true; a single-property
    // change returns false and leaves the flags unchanged.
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
      // Cleared under the lock before any work, so a change that arrives during the run sets fresh
      // bits and is picked up next time.
      mDirtyFlags = 0;
    }
    // This layout evaluates no expressions of its own; the only work is the title bar's pending
    // bindings.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
