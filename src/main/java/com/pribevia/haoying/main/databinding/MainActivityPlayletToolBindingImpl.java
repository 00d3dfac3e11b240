/*
 * Binds the playlet tool screen by locating the layout's views with ids and its included title
 * bar, then handing them to the parent binding as typed fields. No values are bound into these
 * views. Each rebind only clears the dirty mask and runs the title bar's own pending bindings.
 * Construction maps the view tree once, registers the title bar as the single observed child, tags
 * the root and requests a full first bind. All dirty state sits in one bit mask, read and written
 * while synchronized on this binding.
 */
package com.pribevia.haoying.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.haoying.main.BR;
import com.pribevia.haoying.main.R;
import com.noober.background.view.BLLinearLayout;

public class MainActivityPlayletToolBindingImpl extends MainActivityPlayletToolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 26 matches the array size passed to mapBindings: slot 0 is the root, slot
        // 1 the included title bar, and slots 2 to 25 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The title bar is included directly under the root (slot 0), and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.main_layout_titlebar});
        // Maps each view id to its slot in the bindings array; the constructor casts each slot
        // back to a view type, so a slot number here must match the cast made there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_cards, 2);
        sViewsWithIds.put(R.id.card_super_mashup, 3);
        sViewsWithIds.put(R.id.card_original_assistant, 4);
        sViewsWithIds.put(R.id.card_playlet_recreate, 5);
        sViewsWithIds.put(R.id.card_movie_commentary, 6);
        sViewsWithIds.put(R.id.level_3_func, 7);
        sViewsWithIds.put(R.id.ai_text, 8);
        sViewsWithIds.put(R.id.videoCommentaryTitle, 9);
        sViewsWithIds.put(R.id.ai_image, 10);
        sViewsWithIds.put(R.id.ai_video, 11);
        sViewsWithIds.put(R.id.tv_common_tools, 12);
        sViewsWithIds.put(R.id.common_tools_container, 13);
        sViewsWithIds.put(R.id.tool_video_extract, 14);
        sViewsWithIds.put(R.id.tool_subtitle_adjust, 15);
        sViewsWithIds.put(R.id.tool_commentary_script, 16);
        sViewsWithIds.put(R.id.tool_script_adapt, 17);
        sViewsWithIds.put(R.id.tool_vocal_separation, 18);
        sViewsWithIds.put(R.id.tool_copy_extract, 19);
        sViewsWithIds.put(R.id.tool_pip, 20);
        sViewsWithIds.put(R.id.tool_video_mirror, 21);
        sViewsWithIds.put(R.id.tool_video_md5, 22);
        sViewsWithIds.put(R.id.tool_three_split, 23);
        sViewsWithIds.put(R.id.tool_two_split, 24);
        sViewsWithIds.put(R.id.tool_splash_anim, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainActivityPlayletToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 26-slot array, guided by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MainActivityPlayletToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one, id 0, is the title bar
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (BLLinearLayout) bindings[10]
            , (BLLinearLayout) bindings[8]
            , (BLLinearLayout) bindings[11]
            , (BLLinearLayout) bindings[6]
            , (BLLinearLayout) bindings[4]
            , (BLLinearLayout) bindings[5]
            , (BLLinearLayout) bindings[3]
            , (LinearLayout) bindings[13]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (MainLayoutTitlebarBinding) bindings[1]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag that the layout put on the root view, after mapping has used it.
        this.mboundView0.setTag(null);
        // Registers the title bar so that its notifications reach onFieldChange as local field 0.
        setContainedBinding(this.titlebar);
        // Stores this binding on the root view so the root's binding can be looked up later.
        setRootTag(root);
        // Marks the whole binding dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 0x2, the full-invalidation bit (bit 0x1 is the title bar), then
     * invalidates the title bar and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this mask has any bit set or the included title bar still has work; the mask is
     * read under the same lock that the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for whatever variable id is given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to the title bar binding, so its lifecycle-aware observers follow this
     * binding's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; finer field ids are
     * ignored.
     */
    private boolean onChangeTitlebar(MainLayoutTitlebarBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask under the lock before binding, so changes that arrive during the pass set
     * bits for the next pass; then only the title bar's bindings run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
