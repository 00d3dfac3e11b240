/*
 * Keeps the title bar views in step with a TitleBarInfo. setInfo stores the info and requests a
 * rebind. executeBindings then reads the title and four LiveData fields (right button color, text
 * button visibility, right button text, image button visibility) and writes them to the views.
 * Each LiveData is observed in its own slot, 0 to 3, and a change there sets only its own dirty
 * bit, so the next pass rewrites only the views that depend on it. mDirtyFlags is read and written
 * under a lock on this, so flag changes from setters and observers don't race with the rebind. As
 * usual for data binding, LiveData changes are observed only after a lifecycle owner is set on the
 * binding.
 */
package com.calvirix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvirix.common.BR;
import com.calvirix.common.R;
import com.calvirix.common.ui.widget.TitleBarInfo;

public class CommonLayoutTitlebarBindingImpl extends CommonLayoutTitlebarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 hold views that carry binding expressions and are found by their tags,
        // which the constructor clears. The left button has no expression, so it is found by its
        // id and goes into slot 4, making 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_button_left, 4);
    }

    public CommonLayoutTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 5 slots described above. The
        // private constructor then casts them to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonLayoutTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, which onFieldChange and
        // updateLiveDataRegistration refer to by number.
        super(bindingComponent, root, 4
            , (ImageView) bindings[4]
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // Removes the binding tags that mapBindings used to find these views, so the tags don't
        // stay on the views.
        this.headerButtonRight.setTag(null);
        this.headerButtonRightImg.setTag(null);
        this.headerText.setTag(null);
        this.titleRl.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the views are written even before any info is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough, because every mask that executeBindings tests
                // includes it, so every view is read and written again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the info variable is known. Any other id returns false, so the caller can tell that
        // the variable was not taken.
        if (BR.info == variableId) {
            setInfo((TitleBarInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 color,
        // 1 text button visibility, 2 button text, 3 image button visibility. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoRightButtonColor((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeInfoShowRightTextButton((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeInfoRightButtonText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeInfoShowRightImgButton((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. It sets 0x1, which only the 0x31 mask tests, so
     * the next pass rewrites just the button's text color. The three methods that follow work the
     * same way with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeInfoRightButtonColor(MutableLiveData<Integer> InfoRightButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoShowRightTextButton(MutableLiveData<Boolean> InfoShowRightTextButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoRightButtonText(MutableLiveData<String> InfoRightButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoShowRightImgButton(MutableLiveData<Boolean> InfoShowRightImgButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setInfo(@Nullable TitleBarInfo Info) {
        // The value is stored before the flag is set, so the rebind reads the new info. 0x10 is in
        // every mask, so a new info rewrites all views and re-registers all four LiveData slots.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding's info property about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives during the
            // pass sets fresh bits and gets a pass of its own rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarInfo info = mInfo;
        String titleBarInfoRightButtonTextValue = null;
        CharSequence infoTitle = null;
        int titleBarInfoShowRightImgButtonViewGONE = 0;
        int infoShowRightTextButtonViewGONE = 0;
        int titleBarInfoRightButtonColorValue = 0;

        // 0x3f covers all six bits. Each inner block reads its value only when its own bit, info
        // (0x10) or full rebind (0x20) is set. Example: flags of 0x4 after a text change pass only
        // the 0x34 tests, so only the button text is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // With no info, or with a null value, safeUnbox gives 0, and setTextColor applies
                // 0 as a fully transparent color.
                LiveData<Integer> titleBarInfoRightButtonColor = null;
                if (info != null) {
                    // read info.rightButtonColor
                    titleBarInfoRightButtonColor = info.getRightButtonColor();
                }
                // Registering null drops the observer held in slot 0. Replacing the info this way
                // stops updates from the old object's LiveData.
                updateLiveDataRegistration(0, titleBarInfoRightButtonColor);

                // read info.rightButtonColor.getValue()
                titleBarInfoRightButtonColorValue = safeUnbox(titleBarInfoRightButtonColor != null
                        ? titleBarInfoRightButtonColor.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> titleBarInfoShowRightTextButton = null;
                if (info != null) {
                    // read info.showRightTextButton
                    titleBarInfoShowRightTextButton = info.getShowRightTextButton();
                }
                updateLiveDataRegistration(1, titleBarInfoShowRightTextButton);

                // safeUnbox turns null into false, so a missing info or an unset value leaves the
                // text button GONE.
                boolean infoShowRightTextButtonValue = safeUnbox(titleBarInfoShowRightTextButton != null
                        ? titleBarInfoShowRightTextButton.getValue() : null);
                if(infoShowRightTextButtonValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read info.showRightTextButton.getValue() ? View.VISIBLE : View.GONE
                infoShowRightTextButtonViewGONE = ((infoShowRightTextButtonValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> titleBarInfoRightButtonText = null;
                if (info != null) {
                    // read info.rightButtonText
                    titleBarInfoRightButtonText = info.getRightButtonText();
                }
                updateLiveDataRegistration(2, titleBarInfoRightButtonText);

                // A missing LiveData leaves the text null, which setText shows as no text.
                if (titleBarInfoRightButtonText != null) {
                    // read info.rightButtonText.getValue()
                    titleBarInfoRightButtonTextValue = titleBarInfoRightButtonText.getValue();
                }
            }
            // The title is a plain value, not LiveData. Only a new info or a full rebind refreshes
            // it, so a change to the title inside the same info is not shown until one of those
            // happens.
            if ((dirtyFlags & 0x30L) != 0) {
                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Boolean> titleBarInfoShowRightImgButton = null;
                if (info != null) {
                    // read info.showRightImgButton
                    titleBarInfoShowRightImgButton = info.getShowRightImgButton();
                }
                updateLiveDataRegistration(3, titleBarInfoShowRightImgButton);

                boolean infoShowRightImgButtonValue = safeUnbox(titleBarInfoShowRightImgButton != null
                        ? titleBarInfoShowRightImgButton.getValue() : null);
                if(infoShowRightImgButtonValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read info.showRightImgButton.getValue() ? View.VISIBLE : View.GONE
                titleBarInfoShowRightImgButtonViewGONE = ((infoShowRightImgButtonValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The views are written only after all reads are done. Each write uses the same mask as
        // its read, so a view is touched only when its inputs may have changed.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.headerButtonRight, titleBarInfoRightButtonTextValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.headerButtonRight.setTextColor(titleBarInfoRightButtonColorValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.headerButtonRight.setVisibility(infoShowRightTextButtonViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.headerButtonRightImg.setVisibility(titleBarInfoShowRightImgButtonViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, infoTitle);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: info.rightButtonColor
        0x2L: info.showRightTextButton
        0x4L: info.rightButtonText
        0x8L: info.showRightImgButton
        0x10L: info
        0x20L: full rebind
    */
}
