/*
 * Keeps the title and content EditTexts and the view model's title and lyric LiveData in step in
 * both directions. mapBindings gathers eleven views, the constructor hands ten to the parent, and
 * invalidateAll queues a full pass. That pass writes both texts, registers observers on both
 * LiveData objects and attaches the inverse listeners. Typing calls a listener that sets the
 * matching LiveData, and a LiveData change comes back through onFieldChange as a dirty bit.
 * executeBindings then rewrites only the affected field, and setVm marks both fields dirty so a
 * new model replaces both registrations.
 */
package com.calvirix.ai_music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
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
import com.calvirix.ai_music.LyricMusicViewModel;
import com.calvirix.ai_music.R;

/**
 * Two-way binds title and content to vm.getTitle() and vm.getLyric(), which the activity reads on commit.
 * The other views are only looked up.
 */
public class AiMusicFragLyricSongBindingImpl extends AiMusicFragLyricSongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 (title) and 2 (content) are found by their binding tags.
        sViewsWithIds.put(R.id.title_desc, 3);
        sViewsWithIds.put(R.id.tryRandom, 4);
        sViewsWithIds.put(R.id.wordCount, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.singerGender, 7);
        sViewsWithIds.put(R.id.music_durations, 8);
        sViewsWithIds.put(R.id.selectMusicStyle, 9);
        // Id-mapped slots run from 3 to 10, and the highest must stay below the count of 11 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.styleList, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener contentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the content text changes. The vm is read at call time, so the listener writes
        // to whichever model is current. With no vm or a null lyric, the edit is dropped.
        @Override
        public void onChange() {
            // writes the edited text back into vm.lyric
            String callbackArg_0 = TextViewBindingAdapter.getTextString(content);
            LyricMusicViewModel vm = mVm;
            if (vm != null && vm.getLyric() != null) {
                // Setting the value fires the LiveData observer, and the resulting rebind calls
                // setText with the same text. The adapter skips equal text, so the round trip
                // stops there and the cursor stays put.
                vm.getLyric().setValue(callbackArg_0);
            }
        }
    };
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the content listener, for the title view and vm.title.
        @Override
        public void onChange() {
            // writes the edited text back into vm.title
            String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            LyricMusicViewModel vm = mVm;
            if (vm != null && vm.getTitle() != null) {
                vm.getTitle().setValue(callbackArg_0);
            }
        }
    };

    // dirty bits: 0x1 vm.title, 0x2 vm.lyric, 0x4 vm, 0x8 everything
    private long mDirtyFlags = -1L;

    public AiMusicFragLyricSongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 and 2 the two tagged EditTexts, and slots 3 to 10 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AiMusicFragLyricSongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the local fields observes vm.title, slot 1 vm.lyric.
        super(bindingComponent, root, 2
            , (TextView) bindings[6]
            , (EditText) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[10]
            , (EditText) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Binding tags on the two EditTexts and the root are cleared after lookup, which frees
        // their tags for other use.
        this.content.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queued last, after the listener fields and views are assigned, so the first pass sets
        // texts and watchers together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches 0xd, 0xe and the watcher test, so one full pass does
                // everything. It also replaces the -1 initial value.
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
        // Any other id returns false.
        if (BR.vm == variableId) {
            setVm((LyricMusicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LyricMusicViewModel Vm) {
        // Stored before flagging, so the queued pass reads the new vm.
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both masks, so a new vm rereads and re-registers both title and lyric. The
            // OR keeps bits that are already pending.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive as BR._all
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    // For example, a lyric change comes in as local id 1 and sets 0x2. Since 0x2 &
                    // 0xd is 0, only content is rewritten on the next pass.
                    mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            // True asks the library to schedule a rebind; other ids or field ids leave the flags
            // alone.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during this pass sets fresh bits and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the same vm.
        LyricMusicViewModel vm = mVm;
        MutableLiveData<String> vmTitle = null;
        MutableLiveData<String> vmLyric = null;
        // 0xd: title, vm or a full pass; 0xe: lyric, vm or a full pass
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                vmTitle = vm.getTitle();
            }
            // Called even when vmTitle is null, which drops the observer from a previous vm's
            // title. Updates arrive only once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, vmTitle);
            // A null vm or a null title gives null text. The adapter skips the write when the text
            // already matches, so an edit is not echoed back over itself.
            TextViewBindingAdapter.setText(this.title, vmTitle != null ? vmTitle.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                vmLyric = vm.getLyric();
            }
            // Slot 1 tracks lyric the same way slot 0 tracks title.
            updateLiveDataRegistration(1, vmLyric);
            TextViewBindingAdapter.setText(this.content, vmLyric != null ? vmLyric.getValue() : null);
        }
        // the watchers are set once, on a full pass
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is the last argument; the three plain text callbacks are passed
            // as null.
            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
        }
    }
}
