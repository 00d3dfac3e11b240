/*
 * Concrete binding for the media-account layout. It maps six slots from the root view into the
 * base class fields and tracks one dirty-flag word. It has no includes and watches no fields, so
 * each rebind only clears the flags, and the model is stored without being bound to any view.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.vm.MediaAccountViewModel;

public class MainActivityMyMediaAccountBindingImpl extends MainActivityMyMediaAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no include tags, so this is null; the five ids take slots 1 to 5 and the root
    // takes 0, which is why the array has six entries.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 1);
    sViewsWithIds.put(R.id.header_button_left, 2);
    sViewsWithIds.put(R.id.tv_no_account, 3);
    sViewsWithIds.put(R.id.ll_my_media_account, 4);
    sViewsWithIds.put(R.id.fl_add_account, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MainActivityMyMediaAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MainActivityMyMediaAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots do not follow field order: bindings[5] becomes flAddAccount, [2] headerButtonLeft, [4]
    // llMyMediaAccount, [1] titlebar and [3] tvNoAccount. The 0 means no watched fields.
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLFrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no nested binding, any nonzero value is enough to make hasPendingBindings true.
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
    // Only stores the value; nothing asks for a rebind, and no view reads the model.
    this.mModel = Model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the local field count is 0 and no field is ever registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
