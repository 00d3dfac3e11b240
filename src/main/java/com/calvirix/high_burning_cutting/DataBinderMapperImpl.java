/*
 * Connects this module's nine layout resources to their generated binding classes for Android data
 * binding. A static table turns a layout resource id into a local code from 1 to 9.
 * `getDataBinder` uses that code and the root view's tag string to choose and build the matching
 * binding. `getLayoutId` goes the other way, from tag string back to resource id.
 * `collectDependencies` supplies the mappers of other modules, so layouts that are not listed here
 * can be resolved elsewhere. `convertBrIdToString` reads its names from a small local table.
 */
package com.calvirix.high_burning_cutting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.high_burning_cutting.databinding.HighBurningActAihotVideoBindingImpl;
import com.calvirix.high_burning_cutting.databinding.HighBurningActConfigBindingImpl;
import com.calvirix.high_burning_cutting.databinding.HighBurningActEditChatRoleBindingImpl;
import com.calvirix.high_burning_cutting.databinding.HighBurningActSelectVideoBindingImpl;
import com.calvirix.high_burning_cutting.databinding.HighBurningDeduplicationModeBindingImpl;
import com.calvirix.high_burning_cutting.databinding.HighBurningDlgConfigBindingImpl;
import com.calvirix.high_burning_cutting.databinding.HighBurningDlgVideoPreviewBindingImpl;
import com.calvirix.high_burning_cutting.databinding.HighBurningItemRoleSubtitleBindingImpl;
import com.calvirix.high_burning_cutting.databinding.HighBurningItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local codes run from 1 to 9 and are the `switch` cases in `getDataBinder`. The static
     * block below uses the same numbers as literals, so a change to one must be matched in the
     * other.
     */
    private static final int LAYOUT_HIGHBURNINGACTAIHOTVIDEO = 1;
    private static final int LAYOUT_HIGHBURNINGACTCONFIG = 2;
    private static final int LAYOUT_HIGHBURNINGACTEDITCHATROLE = 3;
    private static final int LAYOUT_HIGHBURNINGACTSELECTVIDEO = 4;
    private static final int LAYOUT_HIGHBURNINGDEDUPLICATIONMODE = 5;
    private static final int LAYOUT_HIGHBURNINGDLGCONFIG = 6;
    private static final int LAYOUT_HIGHBURNINGDLGVIDEOPREVIEW = 7;
    private static final int LAYOUT_HIGHBURNINGITEMROLESUBTITLE = 8;
    private static final int LAYOUT_HIGHBURNINGITEMVIDEO = 9;
    /**
     * `SparseIntArray.get` returns 0 for a missing key. A result of 0 therefore means "not one of
     * this module's layouts", which is why the codes start at 1.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // Each layout resource id maps to its code, for example `R.layout.high_burning_item_video`
        // (2131558554) to 9.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_act_aihot_video, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_act_config, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_act_edit_chat_role, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_act_select_video, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_deduplication_mode, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_dlg_config, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_dlg_video_preview, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_item_role_subtitle, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.high_burning_item_video, 9);
    }

    /**
     * Builds a new list on every call, holding one mapper instance for each of 13 modules or
     * libraries. The capacity of 13 matches the number of adds.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.calvirix.account.DataBinderMapperImpl());
        result.add(new com.calvirix.architecture.DataBinderMapperImpl());
        result.add(new com.calvirix.caption_property.DataBinderMapperImpl());
        result.add(new com.calvirix.common.DataBinderMapperImpl());
        result.add(new com.calvirix.editor.DataBinderMapperImpl());
        result.add(new com.calvirix.link_download.DataBinderMapperImpl());
        result.add(new com.calvirix.product_publish.DataBinderMapperImpl());
        result.add(new com.calvirix.recyclerview.DataBinderMapperImpl());
        result.add(new com.calvirix.transfer_file.DataBinderMapperImpl());
        result.add(new com.calvirix.ui.DataBinderMapperImpl());
        result.add(new com.calvirix.video_player.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not registered gives 0, skips the whole block and ends at `return
        // null`, which leaves that layout to some other mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag check comes before the switch, so a registered layout whose root has no tag
            // always throws, whatever its code.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the exact string `"layout/<name>_0"` builds the binding. Any other
                    // non-null tag, for example `"layout/high_burning_act_aihot_video_1"`, throws
                    // `IllegalArgumentException` and never falls through to the next case.
                    if ("layout/high_burning_act_aihot_video_0".equals(tag)) {
                        return new HighBurningActAihotVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_act_aihot_video is invalid. Received: " + tag);
                case 2:
                    if ("layout/high_burning_act_config_0".equals(tag)) {
                        return new HighBurningActConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_act_config is invalid. Received: " + tag);
                case 3:
                    if ("layout/high_burning_act_edit_chat_role_0".equals(tag)) {
                        return new HighBurningActEditChatRoleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_act_edit_chat_role is invalid. Received: " + tag);
                case 4:
                    if ("layout/high_burning_act_select_video_0".equals(tag)) {
                        return new HighBurningActSelectVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_act_select_video is invalid. Received: " + tag);
                case 5:
                    if ("layout/high_burning_deduplication_mode_0".equals(tag)) {
                        return new HighBurningDeduplicationModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_deduplication_mode is invalid. Received: " + tag);
                case 6:
                    if ("layout/high_burning_dlg_config_0".equals(tag)) {
                        return new HighBurningDlgConfigBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_dlg_config is invalid. Received: " + tag);
                case 7:
                    if ("layout/high_burning_dlg_video_preview_0".equals(tag)) {
                        return new HighBurningDlgVideoPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_dlg_video_preview is invalid. Received: " + tag);
                case 8:
                    if ("layout/high_burning_item_role_subtitle_0".equals(tag)) {
                        return new HighBurningItemRoleSubtitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_item_role_subtitle is invalid. Received: " + tag);
                case 9:
                    if ("layout/high_burning_item_video_0".equals(tag)) {
                        return new HighBurningItemVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for high_burning_item_video is invalid. Received: " + tag);
            }
        }
        // Reached only for ids missing from the lookup table. Every code stored in the table has a
        // case above that either returns or throws.
        return null;
    }

    /**
     * Looks up the tag in `LayoutIdMap`. A null tag and an unknown tag both give 0. For example,
     * `"layout/high_burning_dlg_config_0"` gives `R.layout.high_burning_dlg_config`, which is
     * 2131558551.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = LayoutIdMap.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * This overload never builds a binding. It returns null when the array is null or empty, when
     * the layout is not registered here, or when the first view has a tag. It throws only when a
     * registered layout's first view has no tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks short-circuit from left to right, so `views[0]` is read only after the array
        // is known to be non-null and non-empty.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * `SparseArray.get` returns null for an id that has no entry, so any id outside 0 to 5 gives
     * null.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return BrIdNames.brIdNames.get(localId);
    }

    /**
     * A nested holder class, so its table is filled only when the class is first used, which is
     * the first `convertBrIdToString` call. It has six entries, for ids 0 to 5.
     */
    private static class BrIdNames {
        static final SparseArray<String> brIdNames = new SparseArray<>(6);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "bean");
            brIdNames.put(2, "info");
            brIdNames.put(3, "model");
            brIdNames.put(4, "videoUrl");
            brIdNames.put(5, "vm");
        }
    }

    /**
     * Reverse of the tag strings checked in `getDataBinder`. It has one entry for each of the nine
     * layouts, keyed by the same `"layout/<name>_0"` strings, and it is filled on first use by
     * `getLayoutId`.
     */
    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(9);

        static {
            layoutIds.put("layout/high_burning_act_aihot_video_0", R.layout.high_burning_act_aihot_video);
            layoutIds.put("layout/high_burning_act_config_0", R.layout.high_burning_act_config);
            layoutIds.put("layout/high_burning_act_edit_chat_role_0", R.layout.high_burning_act_edit_chat_role);
            layoutIds.put("layout/high_burning_act_select_video_0", R.layout.high_burning_act_select_video);
            layoutIds.put("layout/high_burning_deduplication_mode_0", R.layout.high_burning_deduplication_mode);
            layoutIds.put("layout/high_burning_dlg_config_0", R.layout.high_burning_dlg_config);
            layoutIds.put("layout/high_burning_dlg_video_preview_0", R.layout.high_burning_dlg_video_preview);
            layoutIds.put("layout/high_burning_item_role_subtitle_0", R.layout.high_burning_item_role_subtitle);
            layoutIds.put("layout/high_burning_item_video_0", R.layout.high_burning_item_video);
        }
    }
}
