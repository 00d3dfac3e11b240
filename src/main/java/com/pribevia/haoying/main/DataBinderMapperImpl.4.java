package com.pribevia.haoying.main;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pribevia.haoying.main.databinding.MainAiChatQuestionItemBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogAiMoreBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogBusinessLicenseBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogCdkeyBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogConfirmBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogDeleteConfirmBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogDistributionAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogDistributionOpenVipBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogEditTextBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogNovelV2BindRoleBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogPrivacyBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogPromoteCodeBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogScanAuthBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogScoreBindingImpl;
import com.pribevia.haoying.main.databinding.MainDialogSsvideoTiktokBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiCenterFuncBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiEffectFirstSelectBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiNovelBindRoleBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiNovelBindRoleTipBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiNovelEditSceneKeyWordBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiNovelVideoSizeBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiNovelVoiceRoleBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiNovelWordCountBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiPicAiWriteBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiPicHomeWorkBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiPicMagicTagsBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiPicTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiVideoRecreateConfigBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiVoiceVolumeBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgAiWaitBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgDecompressVideoSettingBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgDescriptionRoleAddBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgInputTextBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgInvitationCodeBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgNovelEditRoleBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgOneClickConfirmBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgReportBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgSsAiTipBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgSsVipMsgBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgTextVideoTemplatePickBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgTextVideoTemplatePreviewBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgTransBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgVideoMaterialLibBindingImpl;
import com.pribevia.haoying.main.databinding.MainDlgVipUpgradeBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentAiPicMagicTagListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentAiPicMagicTagTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentAiPicTemplateListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentAiTaskListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentAiWriteTypeListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentCaseBindingImpl;

/**
 * Maps numeric layout ids and view tags to the binding classes of the main module's dialogs, list
 * items and fragments. It holds no state: every successful lookup creates a new binding instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding object for one layout, chosen by internalId and checked against the view's
   * tag. The component and view are passed unchanged to the matching binding constructor. The
   * result is either a new binding or null, unless the tag check throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int internalId, Object tag) {
    switch(internalId) {
      // The lowest id handled here. Ids below 101 get null from this method.
      case  101: {
        // The literal is the receiver of equals, so a null tag just fails the test and reaches the
        // throw below. It never causes a NullPointerException here. The match is exact and
        // case-sensitive: with id 105, "layout/main_dialog_confirm_0" builds a
        // MainDialogConfirmBindingImpl, but "layout/main_dialog_confirm_1" or
        // "Layout/main_dialog_confirm_0" throws.
        if ("layout/main_ai_chat_question_item_0".equals(tag)) {
          // Reached only when the tag names main_ai_chat_question_item, so the constructor
          // receives a view whose tag has already been checked.
          return new MainAiChatQuestionItemBindingImpl(component, view);
        }
        // A known id with a wrong tag is a hard failure, not a null return. The message includes
        // the received tag, which may be the text "null", to show which layout the view claimed to
        // be. Every case from 101 to 150 follows this pattern, so a known id never yields null.
        throw new IllegalArgumentException("The tag for main_ai_chat_question_item is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/main_dialog_ai_more_0".equals(tag)) {
          return new MainDialogAiMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_ai_more is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/main_dialog_business_license_0".equals(tag)) {
          return new MainDialogBusinessLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_business_license is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/main_dialog_cdkey_0".equals(tag)) {
          return new MainDialogCdkeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_cdkey is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/main_dialog_confirm_0".equals(tag)) {
          return new MainDialogConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_confirm is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/main_dialog_delete_confirm_0".equals(tag)) {
          return new MainDialogDeleteConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_delete_confirm is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/main_dialog_distribution_account_0".equals(tag)) {
          return new MainDialogDistributionAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_distribution_account is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/main_dialog_distribution_open_vip_0".equals(tag)) {
          return new MainDialogDistributionOpenVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_distribution_open_vip is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/main_dialog_edit_text_0".equals(tag)) {
          return new MainDialogEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_edit_text is invalid. Received: " + tag);
      }
      // Ids from here onward switch from the "main_dialog_" layouts to the "main_dlg_" ones. The
      // case-by-case tag check is the same, so a view tagged as a main_dialog_ layout but passed
      // id 116 is rejected.
      case  110: {
        if ("layout/main_dialog_novel_v2_bind_role_0".equals(tag)) {
          return new MainDialogNovelV2BindRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_novel_v2_bind_role is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/main_dialog_privacy_0".equals(tag)) {
          return new MainDialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_privacy is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/main_dialog_promote_code_0".equals(tag)) {
          return new MainDialogPromoteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_promote_code is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/main_dialog_scan_auth_0".equals(tag)) {
          return new MainDialogScanAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_scan_auth is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/main_dialog_score_0".equals(tag)) {
          return new MainDialogScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_score is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/main_dialog_ssvideo_tiktok_0".equals(tag)) {
          return new MainDialogSsvideoTiktokBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_ssvideo_tiktok is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/main_dlg_ai_center_func_0".equals(tag)) {
          return new MainDlgAiCenterFuncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_center_func is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/main_dlg_ai_effect_first_select_0".equals(tag)) {
          return new MainDlgAiEffectFirstSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_effect_first_select is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/main_dlg_ai_novel_bind_role_0".equals(tag)) {
          return new MainDlgAiNovelBindRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_novel_bind_role is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/main_dlg_ai_novel_bind_role_tip_0".equals(tag)) {
          return new MainDlgAiNovelBindRoleTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_novel_bind_role_tip is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/main_dlg_ai_novel_edit_scene_key_word_0".equals(tag)) {
          return new MainDlgAiNovelEditSceneKeyWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_novel_edit_scene_key_word is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/main_dlg_ai_novel_video_size_0".equals(tag)) {
          return new MainDlgAiNovelVideoSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_novel_video_size is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/main_dlg_ai_novel_voice_role_0".equals(tag)) {
          return new MainDlgAiNovelVoiceRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_novel_voice_role is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/main_dlg_ai_novel_word_count_0".equals(tag)) {
          return new MainDlgAiNovelWordCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_novel_word_count is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/main_dlg_ai_pic_ai_write_0".equals(tag)) {
          return new MainDlgAiPicAiWriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_pic_ai_write is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/main_dlg_ai_pic_home_work_0".equals(tag)) {
          return new MainDlgAiPicHomeWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_pic_home_work is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/main_dlg_ai_pic_magic_tags_0".equals(tag)) {
          return new MainDlgAiPicMagicTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_pic_magic_tags is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/main_dlg_ai_pic_template_0".equals(tag)) {
          return new MainDlgAiPicTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_pic_template is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/main_dlg_ai_video_recreate_config_0".equals(tag)) {
          return new MainDlgAiVideoRecreateConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_video_recreate_config is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/main_dlg_ai_voice_volume_0".equals(tag)) {
          return new MainDlgAiVoiceVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_voice_volume is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/main_dlg_ai_wait_0".equals(tag)) {
          return new MainDlgAiWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ai_wait is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/main_dlg_decompress_video_setting_0".equals(tag)) {
          return new MainDlgDecompressVideoSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_decompress_video_setting is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/main_dlg_description_role_add_0".equals(tag)) {
          return new MainDlgDescriptionRoleAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_description_role_add is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/main_dlg_input_text_0".equals(tag)) {
          return new MainDlgInputTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_input_text is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/main_dlg_invitation_code_0".equals(tag)) {
          return new MainDlgInvitationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_invitation_code is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/main_dlg_novel_edit_role_0".equals(tag)) {
          return new MainDlgNovelEditRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_novel_edit_role is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/main_dlg_one_click_confirm_0".equals(tag)) {
          return new MainDlgOneClickConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_one_click_confirm is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/main_dlg_report_0".equals(tag)) {
          return new MainDlgReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_report is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/main_dlg_ss_ai_tip_0".equals(tag)) {
          return new MainDlgSsAiTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ss_ai_tip is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/main_dlg_ss_vip_msg_0".equals(tag)) {
          return new MainDlgSsVipMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_ss_vip_msg is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/main_dlg_text_video_template_pick_0".equals(tag)) {
          return new MainDlgTextVideoTemplatePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_text_video_template_pick is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/main_dlg_text_video_template_preview_0".equals(tag)) {
          return new MainDlgTextVideoTemplatePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_text_video_template_preview is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/main_dlg_trans_0".equals(tag)) {
          return new MainDlgTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_trans is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/main_dlg_video_material_lib_0".equals(tag)) {
          return new MainDlgVideoMaterialLibBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_video_material_lib is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/main_dlg_vip_upgrade_0".equals(tag)) {
          return new MainDlgVipUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dlg_vip_upgrade is invalid. Received: " + tag);
      }
      // Ids 145 to 150 cover fragment layouts rather than dialogs. They use the same tag format
      // and the same throw-on-mismatch rule, so adding a fragment layout needs a new id, tag and
      // class like any other case.
      case  145: {
        if ("layout/main_fragment_ai_pic_magic_tag_list_0".equals(tag)) {
          return new MainFragmentAiPicMagicTagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_ai_pic_magic_tag_list is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/main_fragment_ai_pic_magic_tag_type_0".equals(tag)) {
          return new MainFragmentAiPicMagicTagTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_ai_pic_magic_tag_type is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/main_fragment_ai_pic_template_list_0".equals(tag)) {
          return new MainFragmentAiPicTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_ai_pic_template_list is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/main_fragment_ai_task_list_0".equals(tag)) {
          return new MainFragmentAiTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_ai_task_list is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/main_fragment_ai_write_type_list_0".equals(tag)) {
          return new MainFragmentAiWriteTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_ai_write_type_list is invalid. Received: " + tag);
      }
      // The highest id handled here. Ids above 150 get null, and a new layout needs its own case
      // with a new id.
      case  150: {
        if ("layout/main_fragment_case_0".equals(tag)) {
          return new MainFragmentCaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_case is invalid. Received: " + tag);
      }
    }
    // Any internalId outside 101 to 150 falls out of the switch and returns null instead of
    // throwing. A null here means this method has no binding for that id, not that the tag was
    // wrong. Callers must check for null before using the result.
    return null;
  }

}
