/*
 * Connects a CaseDetailViewModel to the case detail screen: the title text, the video in the
 * player view, and whether the use-template text is shown. Setting the model, or a change in
 * either observed LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * Bit 0x1 is caseDetail, 0x2 is isTemplate, 0x4 is the model itself and 0x8 is a full invalidate.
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

public class MainActivityCaseDetailBindingImpl extends MainActivityCaseDetailBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without an expression are found by id; the slots match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_button_left, 1);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.tvCreate, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tv_use_template, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree into an array of 8 slots: slot 0 is the root and slots 1
     * to 7 come from the ids registered above.
     */
    public MainActivityCaseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainActivityCaseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, one for each LiveData that executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root; setRootTag then stores this binding on the root view
        // so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that every view exists before the first full bind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, so a full invalidate runs both update blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock used by writers, so a flag set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model belongs to this layout; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.pribevia.haoying.main.vm.CaseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pribevia.haoying.main.vm.CaseDetailViewModel model) {
        // The field is set before the flag so that a rebind started after the flag is set reads
        // the new model.
        this.mModel = model;
        synchronized(this) {
            // 0x4 is in both masks, so a new model refreshes both the title and video block and
            // the visibility block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: model.caseDetail (0x1), slot 1: model.isTemplate (0x2)
        if (fieldId != BR._all || localFieldId > 1) return false;
        // The flag bit is the slot number: a change in slot 1 gives 1L << 1 = 0x2, which only the
        // isTemplate block checks.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pribevia.haoying.main.vm.CaseDetailViewModel model = mModel;
        // 0xd = 0x1 | 0x4 | 0x8, so a change to isTemplate alone (0x2) skips the title and video
        // work.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.CaseListBean> caseDetail = model != null ? model.getCaseDetail() : null;
            // Moves slot 0 to the current LiveData, dropping any earlier one after a model swap; a
            // null LiveData leaves the slot empty.
            updateLiveDataRegistration(0, caseDetail);
            com.pribevia.haoying.main.bean.CaseListBean item = caseDetail != null ? caseDetail.getValue() : null;
            // A missing model, LiveData or value passes null to both the title text and the video
            // call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item != null ? item.getTitle() : null);
            com.calvirix.video_player.ViewBindExtKt.playVideo(this.playerView, item != null ? item.getPre_video_url() : null);
        }
        // 0xe = 0x2 | 0x4 | 0x8, so a caseDetail change alone (0x1) leaves visibility untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> isTemplate = model != null ? model.isTemplate() : null;
            updateLiveDataRegistration(1, isTemplate);
            // Boolean.TRUE.equals turns a null value into false, so an unset flag hides the view
            // with GONE.
            boolean template = isTemplate != null && java.lang.Boolean.TRUE.equals(isTemplate.getValue());
            this.tvUseTemplate.setVisibility(template ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
