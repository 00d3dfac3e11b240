/*
 * Keeps an InspirationMusicViewModel and the title and content EditTexts in step in both
 * directions. On each pass, executeBindings reads vm.getTitle() and vm.getDescription(), registers
 * them as observed LiveData slots 0 and 1 and copies their values into the EditTexts. When one of
 * those LiveData objects changes, onFieldChange sets a dirty bit and the base class schedules
 * another pass. In the other direction, two InverseBindingListeners attached as text watchers copy
 * each edit into the matching LiveData with setValue. mDirtyFlags, guarded by synchronized(this),
 * tells each pass which parts to recompute.
 */
package com.calvirix.ai_music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirix.ai_music.BR;
import com.calvirix.ai_music.InspirationMusicViewModel;
import com.calvirix.ai_music.R;

public class AiMusicFragInspirationSongBindingImpl extends AiMusicFragInspirationSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title and content, at slots 1 and 2, are not in this table; mapBindings reaches them
        // through their binding tags in the layout, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.tryRandom, 3);
        sViewsWithIds.put(R.id.wordCount, 4);
        sViewsWithIds.put(R.id.clear, 5);
        sViewsWithIds.put(R.id.musicType, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.description
            String callbackArg_0 = TextViewBindingAdapter.getTextString(content);
            // localize variables for thread safety
            boolean vmJavaLangObjectNull = false;
            InspirationMusicViewModel vm = mVm;
            boolean vmDescriptionJavaLangObjectNull = false;
            MutableLiveData<String> vmDescription = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmDescription = vm.getDescription();

                vmDescriptionJavaLangObjectNull = (vmDescription) != (null);
                if (vmDescriptionJavaLangObjectNull) {
                    vmDescription.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the content listener but targets vm.getTitle(); the setValue comes back through
     * onChangeVmTitle and rewrites the field, and TextViewBindingAdapter.setText skips unchanged
     * text, so the edit does not loop.
     */
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into vm.title
            String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            boolean vmJavaLangObjectNull = false;
            InspirationMusicViewModel vm = mVm;
            boolean vmTitleJavaLangObjectNull = false;
            MutableLiveData<String> vmTitle = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmTitle = vm.getTitle();

                vmTitleJavaLangObjectNull = (vmTitle) != (null);
                if (vmTitleJavaLangObjectNull) {
                    vmTitle.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty bits: 0x1 vm.title, 0x2 vm.description, 0x4 vm, 0x8 everything
    private long mDirtyFlags = -1L;

    public AiMusicFragInspirationSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, title at 1, content at 2 and the four ids at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AiMusicFragInspirationSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for vm.title and 1 for vm.description, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (RecyclerView) bindings[6]
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.content.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; 0x8 alone is enough because every mask
                // that executeBindings tests includes it.
                mDirtyFlags = 0x8L;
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
        // Only the vm id is handled; any other id leaves the binding untouched and returns false.
        if (BR.vm == variableId) {
            setVm((InspirationMusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable InspirationMusicViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside both the 0xd and 0xe masks, so the next pass rereads and
            // re-registers title and description from the new model without reinstalling the
            // watchers, which only 0x8 triggers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(MutableLiveData<String> VmTitle, int fieldId) {
        // A LiveData change reports BR._all; only then is 0x1 set, and returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescription(MutableLiveData<String> VmDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then updates the views outside it; a change
        // that arrives during the pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmTitleGetValue = null;
        String vmDescriptionGetValue = null;
        InspirationMusicViewModel vm = mVm;
        MutableLiveData<String> vmTitle = null;
        MutableLiveData<String> vmDescription = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the title is reread when its LiveData fired, when vm was
            // replaced or on a full invalidate; for example, a description-only change (0x2) skips
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                // Runs even when vmTitle is null, which drops the observer from whatever LiveData
                // slot 0 held before.
                updateLiveDataRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
            }
            // 0xe is 0x2|0x4|0x8, the description counterpart of the 0xd test.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
                updateLiveDataRegistration(1, vmDescription);


                if (vmDescription != null) {
                    // read vm.description.getValue()
                    vmDescriptionGetValue = vmDescription.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // vmDescriptionGetValue stays null when vm or its LiveData is null, so the content
            // field is set to null text.
            TextViewBindingAdapter.setText(this.content, vmDescriptionGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidate (0x8): the watchers are attached once after
            // construction, and passes triggered by setVm or LiveData changes do not add them
            // again.
            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.title, vmTitleGetValue);
        }
    }
}
