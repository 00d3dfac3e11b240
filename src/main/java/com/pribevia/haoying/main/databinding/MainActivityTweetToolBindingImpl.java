/*
 * Concrete binding for main_activity_tweet_tool that finds each view once and tracks rebind state
 * in mDirtyFlags. The two static tables tell mapBindings where each view lands in the bindings
 * array: slot 0 holds the root ConstraintLayout, slot 1 the included title bar, and slots 2 to 21
 * the views that have ids. The public constructor builds that array, and the private one casts the
 * slots into the superclass fields and marks everything dirty. The layout declares no variables,
 * so executeBindings only clears the flags and runs the title bar's pending bindings; the title
 * bar is the only observed field.
 */
package com.pribevia.haoying.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevia.haoying.main.BR;

public class MainActivityTweetToolBindingImpl extends MainActivityTweetToolBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 22 slots, indices 0 through 21. The include entry says that a
        // main_layout_titlebar included directly under the root view at slot 0 has its binding
        // stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"main_layout_titlebar"},
            new int[] {1},
            new int[] {com.pribevia.haoying.main.R.layout.main_layout_titlebar});
        // Maps each view id to its slot index. These numbers must agree with the bindings[...]
        // casts in the private constructor; banner_children_book is put at 6, for example, so
        // bannerChildrenBook is read from bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.banner_tweet, 2);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.second_level, 3);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.card_movie_commentary, 4);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.card_playlet_recreate, 5);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.banner_children_book, 6);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.ll_quick_entries, 7);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.entry_copy_extract, 8);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.entry_article_change, 9);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.entry_article_edit, 10);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.entry_article_keyword, 11);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tv_common_tools, 12);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.common_tools_container, 13);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tool_video_extract, 14);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tool_subtitle_adjust, 15);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tool_three_split, 16);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tool_pip, 17);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tool_video_mirror, 18);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tool_video_md5, 19);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tool_vocal_separation, 20);
        sViewsWithIds.put(com.pribevia.haoying.main.R.id.tool_subtitle_recognition_2, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once, using both tables, and fills a 22-element
     * array before the private constructor runs.
     */
    public MainActivityTweetToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainActivityTweetToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only the title bar, which is why onFieldChange handles
        // only localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.noober.background.view.BLLinearLayout) bindings[4]
            , (com.noober.background.view.BLLinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (com.noober.background.view.BLLinearLayout) bindings[9]
            , (com.noober.background.view.BLLinearLayout) bindings[10]
            , (com.noober.background.view.BLLinearLayout) bindings[11]
            , (com.noober.background.view.BLLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            );
        // The root view sits in slot 0 and has no id entry. Its tag is cleared once it has been
        // mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title bar binding, so that the title bar's
        // rebind requests are routed through this one.
        setContainedBinding(this.titlebar);
        // Stores this binding on the root view, so a later bind of the same view returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with the single invalidate bit before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit. Any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so that it also redraws fully in the same pass.
        titlebar.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that onChangeTitlebar and invalidateAll use to
        // write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is checked outside the lock. Pending work inside it counts as pending for
        // this binding as well.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down, so that observers inside the title bar binding
        // follow this screen's lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the title bar, the only observed field. Any other id returns false and does not
        // cause a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding TitlebarObj, int fieldId) {
        // Only BR._all, meaning the whole title bar changed, sets flag 0 (0x1). A change to a
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Both flag 0 and flag 1 are simply cleared here; no view of this layout depends on them,
        // so the only remaining work is running the title bar's own bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        com.pribevia.haoying.main.databinding.MainLayoutTitlebarBinding.executeBindingsOn(titlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
