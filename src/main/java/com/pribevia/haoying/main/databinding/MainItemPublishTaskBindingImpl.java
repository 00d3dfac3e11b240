/*
 * Renders a PublishTask into its list row. setItem stores the task, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the task's fields and status to set the texts, the
 * status color and the progress, and to choose whether the publish button, progress bar and
 * failure reason are shown. The constructor calls invalidateAll, which sets bit 0x2, so the first
 * pass runs even with no task. The dirty flags are swapped to zero under the object's lock before
 * the views are touched, so a setItem arriving mid-pass leaves its bit for the next pass.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;

public class MainItemPublishTaskBindingImpl extends MainItemPublishTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views not tied to any expression are found by id into slots 10 to 15. Slots 1 to 9 are
        // expression-bound views, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.tvDelete, 10);
        sViewsWithIds.put(R.id.llTaskId, 11);
        sViewsWithIds.put(R.id.ivCopy, 12);
        sViewsWithIds.put(R.id.llCreateTime, 13);
        sViewsWithIds.put(R.id.llFileName, 14);
        sViewsWithIds.put(R.id.llFileSize, 15);
    }
    @NonNull
    private final com.noober.background.view.BLConstraintLayout mboundView0;

    public MainItemPublishTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots hold the root, the nine expression-bound views and the six id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainItemPublishTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers differ from argument order; for example, btnPublish comes from slot 9 and
        // tvcreateTime from slot 3.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags each expression-bound view carried once mapBindings has found it.
        this.btnPublish.setTag(null);
        this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvFileName.setTag(null);
        this.tvFileSize.setTag(null);
        this.tvReason.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTaskId.setTag(null);
        this.tvTitle.setTag(null);
        this.tvcreateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setItem((com.pribevia.haoying.main.bean.PublishTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.pribevia.haoying.main.bean.PublishTask Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new item before the views are refreshed on the scheduled pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (local field count 0), so no change comes in here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every step of this pass uses the same task.
        com.pribevia.haoying.main.bean.PublishTask item = mItem;
        java.lang.String itemFileSize = null;
        java.lang.String itemPublishTime = null;
        java.lang.String itemCaption = null;
        java.lang.String itemDisplayStatus = null;
        java.lang.String itemSeqNo = null;
        int itemProgress = 0;
        java.lang.String itemType = null;
        int tvStatusTextColor = 0;
        boolean itemIsFailed = false;
        // Stays null when no task is set, which makes all three status comparisons below false.
        com.pribevia.haoying.main.bean.TaskStatus itemStatus = null;
        boolean itemIsSuccess = false;
        boolean itemIsPublishing = false;
        boolean itemIsPublishable = false;

        // Either bit 0x1 or bit 0x2 recomputes everything. With a null task the strings stay null,
        // progress is 0 and publishable is false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.fileSize
                    itemFileSize = item.getFileSize();
                    // read item.publishTime
                    itemPublishTime = item.getPublishTime();
                    // read item.caption
                    itemCaption = item.getCaption();
                    // read item.displayStatus()
                    itemDisplayStatus = item.displayStatus();
                    // read item.seqNo
                    itemSeqNo = item.getSeqNo();
                    // read item.progress
                    itemProgress = item.getProgress();
                    // read item.type
                    itemType = item.getType();
                    // read item.publishable
                    itemIsPublishable = item.isPublishable();
                    // read item.status
                    itemStatus = item.getStatus();
                }


                // read item.status == TaskStatus.FAILED
                itemIsFailed = (itemStatus) == (com.pribevia.haoying.main.bean.TaskStatus.FAILED);
                // read item.status == TaskStatus.PUBLISHING
                itemIsPublishing = (itemStatus) == (com.pribevia.haoying.main.bean.TaskStatus.PUBLISHING);
                // read item.status == TaskStatus.SUCCESS
                itemIsSuccess = (itemStatus) == (com.pribevia.haoying.main.bean.TaskStatus.SUCCESS);
            // These bits record, on the local copy only, which branch of the color choice is
            // taken: 0x8 for success, otherwise 0x4, and then 0x20 for failed or 0x10 otherwise.
            // The field mDirtyFlags is not changed by them.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSuccess) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(itemIsFailed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // blue when successful, red when failed, grey otherwise
                tvStatusTextColor = ((itemIsSuccess) ? (0xFF4585FF) : (((itemIsFailed) ? (0xFFFF0000) : (0xFF999999))));
        }
        // Example: a FAILED task makes itemIsFailed true and the other two comparisons false. The
        // helper then gets true for tvReason and false for progressBar, the publish button follows
        // publishable, and the status text is colored red.
        if ((dirtyFlags & 0x3L) != 0) {
            com.calvirix.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnPublish, itemIsPublishable);
            com.calvirix.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.progressBar, itemIsPublishing);
            // Progress is set on every pass regardless of status; with no task it becomes 0.
            this.progressBar.setProgress(itemProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, itemCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSize, itemFileSize);
            com.calvirix.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvReason, itemIsFailed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemDisplayStatus);
            // The color is an ARGB int with full alpha. A null task, or any status other than
            // success or failed, gets the grey value.
            this.tvStatus.setTextColor(tvStatusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskId, itemSeqNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvcreateTime, itemPublishTime);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
