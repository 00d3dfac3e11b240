/*
 * Renders one subtitle row: time and content text from the item's LiveData fields, grey text when
 * the item is excluded, and a highlighted background with larger text when it is the selected
 * item. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes just the values
 * whose inputs changed, each mask selecting the bits a value depends on. Observed LiveData use
 * local field ids 0 to 3, which onFieldChange routes to bits 0x1 to 0x8.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.pribevia.haoying.main.bean.SubtitleItem;
import com.pribevia.haoying.main.utils.TimeUtils;

public class MainItemVideoRecreateSubtitleBindingImpl extends MainItemVideoRecreateSubtitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup; all four are reached through their binding tags while
        // mapping.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainItemVideoRecreateSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainItemVideoRecreateSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3 for curSelectedItem, startTime,
        // exclude and content.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags used to find these views are removed once the views are held in fields.
        this.content.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means a full refresh: it falls inside 0x3f, 0x36, 0x34, 0x38 and 0x31,
                // so every computed value is rebuilt on the next pass.
                mDirtyFlags = 0x20L;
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
        // Ids other than curSelectedItem and item return false.
        if (BR.curSelectedItem == variableId) {
            setCurSelectedItem((androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.SubtitleItem>) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.pribevia.haoying.main.bean.SubtitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurSelectedItem(@Nullable androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.SubtitleItem> CurSelectedItem) {
        // Moves slot 0's observer onto the new LiveData, dropping the one on the previous
        // instance, so later setValue calls reach onChangeCurSelectedItem.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.SubtitleItem>) CurSelectedItem);
        this.mCurSelectedItem = CurSelectedItem;
        synchronized(this) {
            // Bit 0x1 feeds only the 0x31 group, so a new selection source recomputes background
            // and text size but not colors or text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.curSelectedItem);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.pribevia.haoying.main.bean.SubtitleItem Item) {
        // The item itself is not observed; its inner LiveData are registered later, inside
        // executeBindings, because they belong to whichever item is current.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 lies in every group mask, so a new item refreshes all row values; for
            // example 0x10 & 0x38 is nonzero, so the content text is reread.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCurSelectedItem((androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.SubtitleItem>) object, fieldId);
            case 1 :
                return onChangeItemStartTime((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeItemExclude((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurSelectedItem(androidx.lifecycle.MutableLiveData<com.pribevia.haoying.main.bean.SubtitleItem> CurSelectedItem, int fieldId) {
        // Only whole-value notifications (BR._all) mark the row dirty; returning true tells the
        // caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStartTime(androidx.lifecycle.MutableLiveData<java.lang.Long> ItemStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemExclude(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemExclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContent(androidx.lifecycle.MutableLiveData<java.lang.String> ItemContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so changes arriving while the views
            // are updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubtitleItem item = mItem;
        MutableLiveData<SubtitleItem> curSelectedItemLiveData = mCurSelectedItem;
        SubtitleItem curSelectedItem = null;
        LiveData<Boolean> itemExclude = null;
        Boolean itemExcludeGet = null;
        boolean excluded = false;
        LiveData<String> itemContent = null;
        String contentGet = null;
        LiveData<Long> itemStartTime = null;
        Long itemStartTimeGet = null;
        String startTimeText = null;
        String timeText = null;
        boolean selected = false;
        int contentTextColor = 0;
        int timeTextColor = 0;
        int contentLayoutBackgroundColor = 0;
        float contentTextSize = 0f;

        // 0x3f covers the six input bits; bits from 0x40 upward are only added inside this method.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x36 is startTime, exclude, item or full refresh, and all of these need the exclude
            // value; for example a lone startTime change (0x2) still reads exclude, because the
            // time text depends on it.
            if ((dirtyFlags & 0x36L) != 0) {
                if (item != null) {
                    itemExclude = item.getExclude();
                }
                // A null item leaves itemExclude null, which clears slot 2's observer.
                updateLiveDataRegistration(2, itemExclude);
                if (itemExclude != null) {
                    itemExcludeGet = itemExclude.getValue();
                }
                // safeUnbox turns a missing exclude value into false, so an item with no value set
                // is shown as included.
                excluded = ViewDataBinding.safeUnbox(itemExcludeGet);
                // 0x34 leaves out startTime, because a time change does not alter the text colors.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (excluded) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Bit 0x4000 records the not-excluded case, which the start-time block below
                // tests; 0x8000 records the excluded case.
                if ((dirtyFlags & 0x36L) != 0) {
                    if (excluded) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    contentTextColor = ViewDataBinding.getColorFromResource(content, excluded ? R.color.opening_commentary_999999 : R.color.white);
                    timeTextColor = ViewDataBinding.getColorFromResource(time, excluded ? R.color.opening_commentary_999999 : R.color.white);
                }
            }
            // 0x38 is content, item or full refresh; the content text depends on nothing else.
            if ((dirtyFlags & 0x38L) != 0) {
                if (item != null) {
                    itemContent = item.getContent();
                }
                updateLiveDataRegistration(3, itemContent);
                if (itemContent != null) {
                    contentGet = itemContent.getValue();
                }
            }
        }
        // 0x31 is curSelectedItem, item or full refresh; changes to exclude, content or startTime
        // leave the selection styling alone.
        if ((dirtyFlags & 0x31L) != 0) {
            if (curSelectedItemLiveData != null) {
                curSelectedItem = curSelectedItemLiveData.getValue();
            }
            // References are compared, so only the same SubtitleItem instance counts as selected;
            // with no selection LiveData or an empty one, curSelectedItem stays null and a
            // non-null item is unselected.
            selected = item == curSelectedItem;
            if ((dirtyFlags & 0x31L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            contentLayoutBackgroundColor = ViewDataBinding.getColorFromResource(contentLayout, selected ? R.color.opening_commentary_subtitle_selected_bg : R.color.transparent);
            // getDimension yields pixels, and the adapter applies the size in pixel units, so the
            // sp resources scale as intended.
            contentTextSize = content.getResources().getDimension(selected ? R.dimen.open_commentary_16sp : R.dimen.open_commentary_14sp);
        }
        // the start time is only read when the item is not excluded
        if ((dirtyFlags & 0x4000L) != 0) {
            if (item != null) {
                itemStartTime = item.getStartTime();
            }
            updateLiveDataRegistration(1, itemStartTime);
            if (itemStartTime != null) {
                itemStartTimeGet = itemStartTime.getValue();
            }
            // A missing start time unboxes to 0 before formatting.
            startTimeText = TimeUtils.INSTANCE.formatDouble(ViewDataBinding.safeUnbox(itemStartTimeGet));
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Excluded rows show the fixed placeholder and leave startTimeText null.
            timeText = excluded ? "--:--" : startTimeText;
        }

        // Each view write is guarded by the same mask that computed its value, so unchanged views
        // are not touched.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.content, contentGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setTextSize(this.content, contentTextSize);
            // The chosen color is wrapped in a ColorDrawable, which is transparent when the row is
            // not selected.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentLayoutBackgroundColor));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.content.setTextColor(contentTextColor);
            this.time.setTextColor(timeTextColor);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Guarded by 0x36 because both startTime and exclude change this text.
            TextViewBindingAdapter.setText(this.time, timeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): curSelectedItem
        flag 1 (0x2L): item.startTime
        flag 2 (0x4L): item.exclude
        flag 3 (0x8L): item.content
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
