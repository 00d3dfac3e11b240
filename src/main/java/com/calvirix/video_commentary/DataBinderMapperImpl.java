/*
 * Turns an inflated layout's root view into its typed binding object for the nineteen layouts of
 * this module. Each R.layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * code from 1 to 19, and that code is switched on. The root view's tag must then equal
 * "layout/<layout name>_0" before the matching BindingImpl is built. getLayoutId runs the other
 * way, from tag string to R.layout id, and convertBrIdToString turns a small property id into its
 * name. collectDependencies returns twelve mappers from other modules and libraries so the
 * data-binding runtime can consult them as well as this one.
 */
package com.calvirix.video_commentary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvirix.video_commentary.databinding.VideoCommentaryActConfigBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryActEditChatRoleBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryActEditSubtitleBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryActVideoPreviewBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryDeduplicationModeBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryDialogSetRoleBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryDlgChangeTextBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryDlgConfigBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryDownloadByLinkBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryItemAiVoiceRoleBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryItemRoleBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryItemRoleNameBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryItemRoleSubtitleBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryItemSubtitleBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryMyTaskBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryPopupRoleListBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryVoiceRoleBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryVoiceVolumeBindingImpl;
import com.calvirix.video_commentary.databinding.VideoCommentaryWaitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables and no per-instance state, so every instance answers the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_VIDEOCOMMENTARYACTCONFIG = 1;

  private static final int LAYOUT_VIDEOCOMMENTARYACTEDITCHATROLE = 2;

  private static final int LAYOUT_VIDEOCOMMENTARYACTEDITSUBTITLE = 3;

  private static final int LAYOUT_VIDEOCOMMENTARYACTVIDEOPREVIEW = 4;

  private static final int LAYOUT_VIDEOCOMMENTARYDEDUPLICATIONMODE = 5;

  private static final int LAYOUT_VIDEOCOMMENTARYDIALOGSETROLE = 6;

  private static final int LAYOUT_VIDEOCOMMENTARYDLGCHANGETEXT = 7;

  private static final int LAYOUT_VIDEOCOMMENTARYDLGCONFIG = 8;

  private static final int LAYOUT_VIDEOCOMMENTARYDOWNLOADBYLINK = 9;

  private static final int LAYOUT_VIDEOCOMMENTARYITEMAIVOICEROLE = 10;

  private static final int LAYOUT_VIDEOCOMMENTARYITEMROLE = 11;

  private static final int LAYOUT_VIDEOCOMMENTARYITEMROLENAME = 12;

  private static final int LAYOUT_VIDEOCOMMENTARYITEMROLESUBTITLE = 13;

  private static final int LAYOUT_VIDEOCOMMENTARYITEMSUBTITLE = 14;

  private static final int LAYOUT_VIDEOCOMMENTARYMYTASK = 15;

  private static final int LAYOUT_VIDEOCOMMENTARYPOPUPROLELIST = 16;

  private static final int LAYOUT_VIDEOCOMMENTARYVOICEROLE = 17;

  private static final int LAYOUT_VIDEOCOMMENTARYVOICEVOLUME = 18;

  private static final int LAYOUT_VIDEOCOMMENTARYWAIT = 19;

  /**
   * Sized to the nineteen entries the static block adds, one per local code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are the R.layout resource ids and values the local codes above; a layout added here
    // also needs a case in getDataBinder and a tag in InnerLayoutIdLookup, or it will not bind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_act_config, LAYOUT_VIDEOCOMMENTARYACTCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_act_edit_chat_role, LAYOUT_VIDEOCOMMENTARYACTEDITCHATROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_act_edit_subtitle, LAYOUT_VIDEOCOMMENTARYACTEDITSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_act_video_preview, LAYOUT_VIDEOCOMMENTARYACTVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_deduplication_mode, LAYOUT_VIDEOCOMMENTARYDEDUPLICATIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_dialog_set_role, LAYOUT_VIDEOCOMMENTARYDIALOGSETROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_dlg_change_text, LAYOUT_VIDEOCOMMENTARYDLGCHANGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_dlg_config, LAYOUT_VIDEOCOMMENTARYDLGCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_download_by_link, LAYOUT_VIDEOCOMMENTARYDOWNLOADBYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_item_ai_voice_role, LAYOUT_VIDEOCOMMENTARYITEMAIVOICEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_item_role, LAYOUT_VIDEOCOMMENTARYITEMROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_item_role_name, LAYOUT_VIDEOCOMMENTARYITEMROLENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_item_role_subtitle, LAYOUT_VIDEOCOMMENTARYITEMROLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_item_subtitle, LAYOUT_VIDEOCOMMENTARYITEMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_my_task, LAYOUT_VIDEOCOMMENTARYMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_popup_role_list, LAYOUT_VIDEOCOMMENTARYPOPUPROLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_voice_role, LAYOUT_VIDEOCOMMENTARYVOICEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_voice_volume, LAYOUT_VIDEOCOMMENTARYVOICEVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_commentary_wait, LAYOUT_VIDEOCOMMENTARYWAIT);
  }

  /**
   * Lists the mappers of the libraries and sibling modules whose layouts may also be inflated with
   * data binding in this app.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvirix.account.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.editor.DataBinderMapperImpl());
    result.add(new com.calvirix.guide.DataBinderMapperImpl());
    result.add(new com.calvirix.link_download.DataBinderMapperImpl());
    result.add(new com.calvirix.product_publish.DataBinderMapperImpl());
    result.add(new com.calvirix.transfer_file.DataBinderMapperImpl());
    result.add(new com.calvirix.ui.DataBinderMapperImpl());
    result.add(new com.calvirix.video_player.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id this module does not own and throws when the id is owned but the
   * view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from the SparseIntArray, which skips the whole block and
    // reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties the view back to its layout, so a registered layout whose root view
      // carries no tag cannot be bound at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.video_commentary_wait maps to local code 19, so only the last case
      // runs, and a root tagged "layout/video_commentary_wait_0" produces a
      // VideoCommentaryWaitBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_VIDEOCOMMENTARYACTCONFIG: {
          // The string literal is the receiver of equals, so a tag that is not a String compares
          // false and falls through to the exception below instead of causing a
          // ClassCastException.
          if ("layout/video_commentary_act_config_0".equals(tag)) {
            return new VideoCommentaryActConfigBindingImpl(component, view);
          }
          // Reached when the layout is known but its tag names another layout or variant, for
          // example a tag ending in "_1" instead of "_0".
          throw new IllegalArgumentException("The tag for video_commentary_act_config is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYACTEDITCHATROLE: {
          if ("layout/video_commentary_act_edit_chat_role_0".equals(tag)) {
            return new VideoCommentaryActEditChatRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_act_edit_chat_role is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYACTEDITSUBTITLE: {
          if ("layout/video_commentary_act_edit_subtitle_0".equals(tag)) {
            return new VideoCommentaryActEditSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_act_edit_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYACTVIDEOPREVIEW: {
          if ("layout/video_commentary_act_video_preview_0".equals(tag)) {
            return new VideoCommentaryActVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_act_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYDEDUPLICATIONMODE: {
          if ("layout/video_commentary_deduplication_mode_0".equals(tag)) {
            return new VideoCommentaryDeduplicationModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_deduplication_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYDIALOGSETROLE: {
          if ("layout/video_commentary_dialog_set_role_0".equals(tag)) {
            return new VideoCommentaryDialogSetRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_dialog_set_role is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYDLGCHANGETEXT: {
          if ("layout/video_commentary_dlg_change_text_0".equals(tag)) {
            return new VideoCommentaryDlgChangeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_dlg_change_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYDLGCONFIG: {
          if ("layout/video_commentary_dlg_config_0".equals(tag)) {
            return new VideoCommentaryDlgConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_dlg_config is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYDOWNLOADBYLINK: {
          if ("layout/video_commentary_download_by_link_0".equals(tag)) {
            return new VideoCommentaryDownloadByLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_download_by_link is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYITEMAIVOICEROLE: {
          if ("layout/video_commentary_item_ai_voice_role_0".equals(tag)) {
            return new VideoCommentaryItemAiVoiceRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_item_ai_voice_role is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYITEMROLE: {
          if ("layout/video_commentary_item_role_0".equals(tag)) {
            return new VideoCommentaryItemRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_item_role is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYITEMROLENAME: {
          if ("layout/video_commentary_item_role_name_0".equals(tag)) {
            return new VideoCommentaryItemRoleNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_item_role_name is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYITEMROLESUBTITLE: {
          if ("layout/video_commentary_item_role_subtitle_0".equals(tag)) {
            return new VideoCommentaryItemRoleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_item_role_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYITEMSUBTITLE: {
          if ("layout/video_commentary_item_subtitle_0".equals(tag)) {
            return new VideoCommentaryItemSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_item_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYMYTASK: {
          if ("layout/video_commentary_my_task_0".equals(tag)) {
            return new VideoCommentaryMyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_my_task is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYPOPUPROLELIST: {
          if ("layout/video_commentary_popup_role_list_0".equals(tag)) {
            return new VideoCommentaryPopupRoleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_popup_role_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYVOICEROLE: {
          if ("layout/video_commentary_voice_role_0".equals(tag)) {
            return new VideoCommentaryVoiceRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_voice_role is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYVOICEVOLUME: {
          if ("layout/video_commentary_voice_volume_0".equals(tag)) {
            return new VideoCommentaryVoiceVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_voice_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCOMMENTARYWAIT: {
          if ("layout/video_commentary_wait_0".equals(tag)) {
            return new VideoCommentaryWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_commentary_wait is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for a local code with no case, though every code from 1 to 19 has one.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id; 0 means the tag does not
   * belong to this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away instead of being used as a HashMap key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the check below turns that into 0 so
    // unboxing never meets a null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout inflated into several sibling root views, as happens with a merge root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so it returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the others in the array are never checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a registered layout whose first view has a tag ends at
      // the return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns null for any id outside 0 to 6, because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, localId 5 yields "videoUrl" and localId 7 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so the table is filled only when the class is first used, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Its numbering differs from the constants in BR: here "bean" is 1 and "vm" is 6, so ids from
     * one table cannot be looked up in the other.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Seven entries, ids 0 to 6, matching the capacity given above.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "info");
      sKeys.put(3, "item");
      sKeys.put(4, "model");
      sKeys.put(5, "videoUrl");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Also nested, so the string map is built only on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized to the nineteen tags added below, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must match, character for character, the tag string getDataBinder checks for the
      // same layout, or getLayoutId and getDataBinder will disagree about that layout.
      sKeys.put("layout/video_commentary_act_config_0", R.layout.video_commentary_act_config);
      sKeys.put("layout/video_commentary_act_edit_chat_role_0", R.layout.video_commentary_act_edit_chat_role);
      sKeys.put("layout/video_commentary_act_edit_subtitle_0", R.layout.video_commentary_act_edit_subtitle);
      sKeys.put("layout/video_commentary_act_video_preview_0", R.layout.video_commentary_act_video_preview);
      sKeys.put("layout/video_commentary_deduplication_mode_0", R.layout.video_commentary_deduplication_mode);
      sKeys.put("layout/video_commentary_dialog_set_role_0", R.layout.video_commentary_dialog_set_role);
      sKeys.put("layout/video_commentary_dlg_change_text_0", R.layout.video_commentary_dlg_change_text);
      sKeys.put("layout/video_commentary_dlg_config_0", R.layout.video_commentary_dlg_config);
      sKeys.put("layout/video_commentary_download_by_link_0", R.layout.video_commentary_download_by_link);
      sKeys.put("layout/video_commentary_item_ai_voice_role_0", R.layout.video_commentary_item_ai_voice_role);
      sKeys.put("layout/video_commentary_item_role_0", R.layout.video_commentary_item_role);
      sKeys.put("layout/video_commentary_item_role_name_0", R.layout.video_commentary_item_role_name);
      sKeys.put("layout/video_commentary_item_role_subtitle_0", R.layout.video_commentary_item_role_subtitle);
      sKeys.put("layout/video_commentary_item_subtitle_0", R.layout.video_commentary_item_subtitle);
      sKeys.put("layout/video_commentary_my_task_0", R.layout.video_commentary_my_task);
      sKeys.put("layout/video_commentary_popup_role_list_0", R.layout.video_commentary_popup_role_list);
      sKeys.put("layout/video_commentary_voice_role_0", R.layout.video_commentary_voice_role);
      sKeys.put("layout/video_commentary_voice_volume_0", R.layout.video_commentary_voice_volume);
      sKeys.put("layout/video_commentary_wait_0", R.layout.video_commentary_wait);
    }
  }
}
