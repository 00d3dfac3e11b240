/*
 * Resolves this module's layout resources to their ViewDataBinding classes, and tag strings and
 * variable IDs back to layouts and names. getDataBinder turns a layout resource ID into an
 * internal number from 1 to 212 through INTERNAL_LAYOUT_ID_LOOKUP, picks one of five switch
 * methods by groups of 50, and each case compares the root view's tag with its layout's tag string
 * before constructing the binding. getLayoutId goes the other way, from a tag string to the
 * resource ID, through LayoutIdHolder, and convertBrIdToString turns a binding variable ID into
 * its name through BindingKeys. The tables are static, filled once by static initializers, and
 * only read by the methods shown. collectDependencies supplies the mappers of other packages so
 * their layouts can be resolved alongside these.
 */
package com.pribevia.haoying.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribevia.haoying.main.databinding.DupBackendActMainBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendDlgCaptionStyleBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendDlgExampleBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendIncludeSmartDupBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendIncludeSmartRemoveWordBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendIncludeTransVideoVoiceBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendItemCaptionStyleBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendItemMultiTextSelectorBindingImpl;
import com.pribevia.haoying.main.databinding.DupBackendItemSingleTextSelectorBindingImpl;
import com.pribevia.haoying.main.databinding.MainActAiMusicPlayerBindingImpl;
import com.pribevia.haoying.main.databinding.MainActEditSubtitleBindingImpl;
import com.pribevia.haoying.main.databinding.MainActVideoPreviewBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAddKeywordBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAddPromoteAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiAccountCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiAccountHomeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiAccountResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingHomeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiCopywritingResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiDecompressVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiDigitalHumanTemplatePicBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiEffectCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiImageToImageBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiImageToImageResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiMyTaskListBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiMyTaskV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelCreateDescriptionBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelInputBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelPreviewDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelRoleSettingBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelSceneBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiNovelSegmentBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickComposeVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickImageAdjustBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickStoryboardBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiOneClickVideoGenerateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiPicCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiRoleCreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiTaskDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiTextToVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiVideoRecreateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiWriteInputBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAiWriteTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAudioSeparateBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityAudioSperateResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityCaseDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityComingSoonBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityCourseDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityDelAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityDistributionIncomeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityDistributionIncomeListBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityDramaToolBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityEditMediaAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityExportBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityFeedbackBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityFillWorkLinkBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityGrantDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityHomeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityHomeV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityImgPublishBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityInviteCodeBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityLiveClassBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMediaIssueCollectBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMsgDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMsgListBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMyEarningsBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMyGrantBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMyMediaAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityMyPromoteAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityNovelPlatformBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityNovelPlatformDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityPicInfoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityPlayletToolBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityPromoteTaskDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityRealNameVerifyBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivitySellerToolBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivitySettingBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityShortDramaDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityShortVideoPromoteBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityStoryPlatformDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityStoryPromoteTaskBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivitySubtitleAdjustBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivitySubtitleAdjustPreviewBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityTeachingInfoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityTeachingVideoBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityTweetToolBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityUploadLogBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityUserBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityVideoExtractBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityVideoExtractPreviewBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityVideoToScriptBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityVideoToScriptResultBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityWalletDetailBindingImpl;
import com.pribevia.haoying.main.databinding.MainActivityWithdrawBindingImpl;
import com.pribevia.haoying.main.databinding.MainAiChatMessageItemBindingImpl;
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
import com.pribevia.haoying.main.databinding.MainFragmentCaseListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentKwjjMakeV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMakeAiPicTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMakeBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMakeTemplateListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMakeV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMineBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentMineV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentPublishBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentSchoolBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentSchoolListBindingImpl;
import com.pribevia.haoying.main.databinding.MainFragmentSpreadBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAccountCardBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiAccountCategoryBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiCopywritingCategoryBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiDramaStyleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiMyTaskV2BindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiNovelModelTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiNovelSceneBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiNovelScenePicBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiNovelTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiOneClickStoryboardShotBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPicMagicTagBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPicModelTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPicStyleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPicTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiPoseBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiRoleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiStyleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiVoiceRoleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiVoiceSpeedBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemAiWriteTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemCaseBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemClassBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemDecompressVideoMaterialBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemDeduplicationModeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemDistributionBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemDraftBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemKeywordCardBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemLiveRoomBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemMakeTemplateBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemMsgBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemNovalResultTransBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemNovelDescriptionBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemNovelPlatformBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemNovelSegmentBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemPromoteCardBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemPublishAccountBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemPublishTaskBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemReportTypeBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemRoleSettingBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemShortDramaBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemShortVideoPromoteAppBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemStoryBookBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemTransBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemVideoRecreateSubtitleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemVideoToScriptSubtitleBindingImpl;
import com.pribevia.haoying.main.databinding.MainItemWalletRecordBindingImpl;
import com.pribevia.haoying.main.databinding.MainLayoutItemAiPicMagicTagBindingImpl;
import com.pribevia.haoying.main.databinding.MainLayoutTitlebarBindingImpl;
import com.pribevia.haoying.main.databinding.MimeDlgCustomerServiceQrcodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Holds a static lookup table that maps layout resource IDs to internal integer IDs,
  // filled in a static initializer.
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);
    static {
        // Keys are layout resource IDs from the generated R class; values are this mapper's own
        // numbers, 1 to 212, in the order of these puts. getDataBinder reads the table with
        // SparseIntArray.get, which yields 0 for a key that was never put, so a layout not listed
        // here gets 0 and getDataBinder returns null for it. The number chosen here does two jobs.
        // It picks the switch method as (n-1)/50, and it names the case inside that method, so it
        // must equal the case label written for the same layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_act_main, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_dlg_caption_style, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_dlg_example, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_include_smart_dup, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_include_smart_remove_word, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_include_trans_video_voice, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_item_caption_style, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_item_multi_text_selector, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_item_single_text_selector, 9);
        // ID 10 is the first main_ layout. IDs 1 to 9 above are the dup_backend_ layouts, which
        // share this mapper's numbering and its first switch method with the main_ layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_act_ai_music_player, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_act_edit_subtitle, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_act_video_preview, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_add_keyword, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_add_promote_account, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_account_create, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_account_home, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_account_result, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_copywriting_create, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_copywriting_home, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_copywriting_result, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_decompress_video, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_digital_human_create, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_digital_human_detail, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_digital_human_template_pic, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_effect_create, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_image_to_image, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_image_to_image_result, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_my_task_list, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_my_task_v2, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_novel_create_description, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_novel_input, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_novel_preview_detail, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_novel_result, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_novel_role_setting, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_novel_scene, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_novel_segment, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_one_click_compose_video, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_one_click_image_adjust, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_one_click_storyboard, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_one_click_video, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_one_click_video_generate, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_pic_create, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_role_create, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_task_detail, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_text_to_video, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_video_recreate, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_write_input, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_ai_write_type, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_audio_separate, 49);
        // ID 50 is the last one routed to internalGetViewDataBinding0, since (50-1)/50 = 0 with
        // integer division. Its case there builds MainActivityAudioSperateResultBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_audio_sperate_result, 50);
        // ID 51 starts the second group, because (51-1)/50 = 1. This layout is therefore handled
        // by internalGetViewDataBinding1, while its neighbour at 50 is handled by
        // internalGetViewDataBinding0. Renumbering across this boundary moves a layout into a
        // different method, and its case has to move with it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_case_detail, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_coming_soon, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_course_detail, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_del_account, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_distribution_income, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_distribution_income_list, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_drama_tool, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_edit_media_account, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_export, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_feedback, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_fill_work_link, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_grant_detail, 62);
        // main_activity_home and main_activity_home_v2 are separate resources with separate
        // numbers, 63 and 64. Each has its own tag string and binding class, so inflating one of
        // them never yields the other's binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_home, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_home_v2, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_img_publish, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_invite_code, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_live_class, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_media_issue_collect, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_msg_detail, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_msg_list, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_my_earnings, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_my_grant, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_my_media_account, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_my_promote_account, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_novel_platform, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_novel_platform_detail, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_pic_info, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_playlet_tool, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_promote_task_detail, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_real_name_verify, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_seller_tool, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_setting, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_short_drama_detail, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_short_video_promote, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_story_platform_detail, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_story_promote_task, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_subtitle_adjust, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_subtitle_adjust_preview, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_teaching_info, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_teaching_video, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_tweet_tool, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_upload_log, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_user, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_video_extract, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_video_extract_preview, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_video_to_script, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_video_to_script_result, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_wallet_detail, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_withdraw, 99);
        // ID 100 is the last of the second group, (100-1)/50 = 1. ID 101 on the next line gives
        // (101-1)/50 = 2 and goes to internalGetViewDataBinding2, although the two layouts have
        // nearly the same name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_ai_chat_message_item, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_ai_chat_question_item, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_ai_more, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_business_license, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_cdkey, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_confirm, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_delete_confirm, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_distribution_account, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_distribution_open_vip, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_edit_text, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_novel_v2_bind_role, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_privacy, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_promote_code, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_scan_auth, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_score, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dialog_ssvideo_tiktok, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_center_func, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_effect_first_select, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_novel_bind_role, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_novel_bind_role_tip, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_novel_edit_scene_key_word, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_novel_video_size, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_novel_voice_role, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_novel_word_count, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_pic_ai_write, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_pic_home_work, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_pic_magic_tags, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_pic_template, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_video_recreate_config, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_voice_volume, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ai_wait, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_decompress_video_setting, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_description_role_add, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_input_text, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_invitation_code, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_novel_edit_role, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_one_click_confirm, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_report, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ss_ai_tip, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_ss_vip_msg, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_text_video_template_pick, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_text_video_template_preview, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_trans, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_video_material_lib, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_dlg_vip_upgrade, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_pic_magic_tag_list, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_pic_magic_tag_type, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_pic_template_list, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_task_list, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_write_type_list, 149);
        // ID 150 closes the third group, (150-1)/50 = 2. ID 151 on the next line gives 150/50 = 3
        // and is handled by internalGetViewDataBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_case, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_case_list, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_kwjj_make_v2, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_make, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_make_ai_pic_template, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_make_template_list, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_make_v2, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_mine, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_mine_v2, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_publish, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_school, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_school_list, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_spread, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_account_card, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_account_category, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_copywriting_category, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_drama_style, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_my_task, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_my_task_v2, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_novel_model_type, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_novel_scene, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_novel_scene_pic, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_novel_template, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_one_click_storyboard_shot, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_pic_magic_tag, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_pic_model_type, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_pic_style, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_pic_template, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_pose, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_role, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_style, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_voice_role, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_voice_speed, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_ai_write_type, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_case, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_class, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_decompress_video_material, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_deduplication_mode, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_distribution, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_draft, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_keyword_card, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_live_room, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_make_template, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_msg, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_noval_result_trans, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_novel_description, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_novel_platform, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_novel_segment, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_promote_card, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_publish_account, 199);
        // ID 200 is the last one handled by internalGetViewDataBinding3, (200-1)/50 = 3. IDs 201
        // to 212 give 4 and go to internalGetViewDataBinding4.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_publish_task, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_report_type, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_role_setting, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_short_drama, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_short_video_promote_app, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_story_book, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_trans, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_video_recreate_subtitle, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_video_to_script_subtitle, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_item_wallet_record, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_layout_item_ai_pic_magic_tag, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_layout_titlebar, 211);
        // 212 is the highest number, and it matches the capacity 212 given to the array when it
        // was created. A new layout needs three things: an entry here, a tag entry in
        // LayoutIdHolder, and a case in the switch method its number falls into. For example ID
        // 213 would give (213-1)/50 = 4, so internalGetViewDataBinding4 would need the matching
        // case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.mime_dlg_customer_service_qrcode, 212);
    }

  // Holds the nested lookup tables that map layout resource names to layout IDs
  // and binding variable IDs to their names.
  private static class InnerBrLookup {
    static final SparseArray<String> NAME_MAP;

    static {
      NAME_MAP = new SparseArray<String>(23);
      NAME_MAP.put(0, "_all");
      NAME_MAP.put(1, "account");
      NAME_MAP.put(2, "app");
      NAME_MAP.put(3, "bean");
      NAME_MAP.put(4, "book");
      NAME_MAP.put(5, "contentStr");
      NAME_MAP.put(6, "curSelectedItem");
      NAME_MAP.put(7, "dialog");
      NAME_MAP.put(8, "drama");
      NAME_MAP.put(9, "imgUrl");
      NAME_MAP.put(10, "info");
      NAME_MAP.put(11, "item");
      NAME_MAP.put(12, "keyword");
      NAME_MAP.put(13, "leftBtnStr");
      NAME_MAP.put(14, "makeModel");
      NAME_MAP.put(15, "message");
      NAME_MAP.put(16, "model");
      NAME_MAP.put(17, "platform");
      NAME_MAP.put(18, "promotion");
      NAME_MAP.put(19, "rightBtnStr");
      NAME_MAP.put(20, "titleStr");
      NAME_MAP.put(21, "videoUrl");
      NAME_MAP.put(22, "vm");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId. As a nested static class it is initialized
   * on first access to INTEGER_MAP, so its 212 puts run on the first getLayoutId call with a
   * non-null tag and not when the outer mapper class loads.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> INTEGER_MAP;

    static {
      // The capacity 212 equals the number of puts below. HashMap still grows as needed, so the
      // number only sets the initial table size and caps nothing.
      INTEGER_MAP = new HashMap<>(212);
      // Each key is the full tag string, with the layout/ prefix and the _0 suffix, and is the
      // same text that the switch case for that layout compares with the view's tag. The bare
      // layout name is not a key here, so getLayoutId of main_item_msg returns 0, while
      // layout/main_item_msg_0 returns R.layout.main_item_msg.
      INTEGER_MAP.put("layout/dup_backend_act_main_0", R.layout.dup_backend_act_main);
      INTEGER_MAP.put("layout/dup_backend_dlg_caption_style_0", R.layout.dup_backend_dlg_caption_style);
      INTEGER_MAP.put("layout/dup_backend_dlg_example_0", R.layout.dup_backend_dlg_example);
      INTEGER_MAP.put("layout/dup_backend_include_smart_dup_0", R.layout.dup_backend_include_smart_dup);
      INTEGER_MAP.put("layout/dup_backend_include_smart_remove_word_0", R.layout.dup_backend_include_smart_remove_word);
      INTEGER_MAP.put("layout/dup_backend_include_trans_video_voice_0", R.layout.dup_backend_include_trans_video_voice);
      INTEGER_MAP.put("layout/dup_backend_item_caption_style_0", R.layout.dup_backend_item_caption_style);
      INTEGER_MAP.put("layout/dup_backend_item_multi_text_selector_0", R.layout.dup_backend_item_multi_text_selector);
      INTEGER_MAP.put("layout/dup_backend_item_single_text_selector_0", R.layout.dup_backend_item_single_text_selector);
      INTEGER_MAP.put("layout/main_act_ai_music_player_0", R.layout.main_act_ai_music_player);
      INTEGER_MAP.put("layout/main_act_edit_subtitle_0", R.layout.main_act_edit_subtitle);
      INTEGER_MAP.put("layout/main_act_video_preview_0", R.layout.main_act_video_preview);
      INTEGER_MAP.put("layout/main_activity_add_keyword_0", R.layout.main_activity_add_keyword);
      INTEGER_MAP.put("layout/main_activity_add_promote_account_0", R.layout.main_activity_add_promote_account);
      INTEGER_MAP.put("layout/main_activity_ai_account_create_0", R.layout.main_activity_ai_account_create);
      INTEGER_MAP.put("layout/main_activity_ai_account_home_0", R.layout.main_activity_ai_account_home);
      INTEGER_MAP.put("layout/main_activity_ai_account_result_0", R.layout.main_activity_ai_account_result);
      INTEGER_MAP.put("layout/main_activity_ai_copywriting_create_0", R.layout.main_activity_ai_copywriting_create);
      INTEGER_MAP.put("layout/main_activity_ai_copywriting_home_0", R.layout.main_activity_ai_copywriting_home);
      INTEGER_MAP.put("layout/main_activity_ai_copywriting_result_0", R.layout.main_activity_ai_copywriting_result);
      INTEGER_MAP.put("layout/main_activity_ai_decompress_video_0", R.layout.main_activity_ai_decompress_video);
      INTEGER_MAP.put("layout/main_activity_ai_digital_human_create_0", R.layout.main_activity_ai_digital_human_create);
      INTEGER_MAP.put("layout/main_activity_ai_digital_human_detail_0", R.layout.main_activity_ai_digital_human_detail);
      INTEGER_MAP.put("layout/main_activity_ai_digital_human_template_pic_0", R.layout.main_activity_ai_digital_human_template_pic);
      INTEGER_MAP.put("layout/main_activity_ai_effect_create_0", R.layout.main_activity_ai_effect_create);
      INTEGER_MAP.put("layout/main_activity_ai_image_to_image_0", R.layout.main_activity_ai_image_to_image);
      INTEGER_MAP.put("layout/main_activity_ai_image_to_image_result_0", R.layout.main_activity_ai_image_to_image_result);
      INTEGER_MAP.put("layout/main_activity_ai_my_task_list_0", R.layout.main_activity_ai_my_task_list);
      INTEGER_MAP.put("layout/main_activity_ai_my_task_v2_0", R.layout.main_activity_ai_my_task_v2);
      INTEGER_MAP.put("layout/main_activity_ai_novel_create_description_0", R.layout.main_activity_ai_novel_create_description);
      INTEGER_MAP.put("layout/main_activity_ai_novel_input_0", R.layout.main_activity_ai_novel_input);
      INTEGER_MAP.put("layout/main_activity_ai_novel_preview_detail_0", R.layout.main_activity_ai_novel_preview_detail);
      INTEGER_MAP.put("layout/main_activity_ai_novel_result_0", R.layout.main_activity_ai_novel_result);
      INTEGER_MAP.put("layout/main_activity_ai_novel_role_setting_0", R.layout.main_activity_ai_novel_role_setting);
      INTEGER_MAP.put("layout/main_activity_ai_novel_scene_0", R.layout.main_activity_ai_novel_scene);
      INTEGER_MAP.put("layout/main_activity_ai_novel_segment_0", R.layout.main_activity_ai_novel_segment);
      INTEGER_MAP.put("layout/main_activity_ai_one_click_compose_video_0", R.layout.main_activity_ai_one_click_compose_video);
      INTEGER_MAP.put("layout/main_activity_ai_one_click_image_adjust_0", R.layout.main_activity_ai_one_click_image_adjust);
      INTEGER_MAP.put("layout/main_activity_ai_one_click_storyboard_0", R.layout.main_activity_ai_one_click_storyboard);
      INTEGER_MAP.put("layout/main_activity_ai_one_click_video_0", R.layout.main_activity_ai_one_click_video);
      INTEGER_MAP.put("layout/main_activity_ai_one_click_video_generate_0", R.layout.main_activity_ai_one_click_video_generate);
      INTEGER_MAP.put("layout/main_activity_ai_pic_create_0", R.layout.main_activity_ai_pic_create);
      INTEGER_MAP.put("layout/main_activity_ai_role_create_0", R.layout.main_activity_ai_role_create);
      INTEGER_MAP.put("layout/main_activity_ai_task_detail_0", R.layout.main_activity_ai_task_detail);
      INTEGER_MAP.put("layout/main_activity_ai_text_to_video_0", R.layout.main_activity_ai_text_to_video);
      INTEGER_MAP.put("layout/main_activity_ai_video_recreate_0", R.layout.main_activity_ai_video_recreate);
      INTEGER_MAP.put("layout/main_activity_ai_write_input_0", R.layout.main_activity_ai_write_input);
      INTEGER_MAP.put("layout/main_activity_ai_write_type_0", R.layout.main_activity_ai_write_type);
      INTEGER_MAP.put("layout/main_activity_audio_separate_0", R.layout.main_activity_audio_separate);
      INTEGER_MAP.put("layout/main_activity_audio_sperate_result_0", R.layout.main_activity_audio_sperate_result);
      INTEGER_MAP.put("layout/main_activity_case_detail_0", R.layout.main_activity_case_detail);
      INTEGER_MAP.put("layout/main_activity_coming_soon_0", R.layout.main_activity_coming_soon);
      INTEGER_MAP.put("layout/main_activity_course_detail_0", R.layout.main_activity_course_detail);
      INTEGER_MAP.put("layout/main_activity_del_account_0", R.layout.main_activity_del_account);
      INTEGER_MAP.put("layout/main_activity_distribution_income_0", R.layout.main_activity_distribution_income);
      INTEGER_MAP.put("layout/main_activity_distribution_income_list_0", R.layout.main_activity_distribution_income_list);
      INTEGER_MAP.put("layout/main_activity_drama_tool_0", R.layout.main_activity_drama_tool);
      INTEGER_MAP.put("layout/main_activity_edit_media_account_0", R.layout.main_activity_edit_media_account);
      INTEGER_MAP.put("layout/main_activity_export_0", R.layout.main_activity_export);
      INTEGER_MAP.put("layout/main_activity_feedback_0", R.layout.main_activity_feedback);
      INTEGER_MAP.put("layout/main_activity_fill_work_link_0", R.layout.main_activity_fill_work_link);
      INTEGER_MAP.put("layout/main_activity_grant_detail_0", R.layout.main_activity_grant_detail);
      INTEGER_MAP.put("layout/main_activity_home_0", R.layout.main_activity_home);
      INTEGER_MAP.put("layout/main_activity_home_v2_0", R.layout.main_activity_home_v2);
      INTEGER_MAP.put("layout/main_activity_img_publish_0", R.layout.main_activity_img_publish);
      INTEGER_MAP.put("layout/main_activity_invite_code_0", R.layout.main_activity_invite_code);
      INTEGER_MAP.put("layout/main_activity_live_class_0", R.layout.main_activity_live_class);
      INTEGER_MAP.put("layout/main_activity_media_issue_collect_0", R.layout.main_activity_media_issue_collect);
      INTEGER_MAP.put("layout/main_activity_msg_detail_0", R.layout.main_activity_msg_detail);
      INTEGER_MAP.put("layout/main_activity_msg_list_0", R.layout.main_activity_msg_list);
      INTEGER_MAP.put("layout/main_activity_my_earnings_0", R.layout.main_activity_my_earnings);
      INTEGER_MAP.put("layout/main_activity_my_grant_0", R.layout.main_activity_my_grant);
      INTEGER_MAP.put("layout/main_activity_my_media_account_0", R.layout.main_activity_my_media_account);
      INTEGER_MAP.put("layout/main_activity_my_promote_account_0", R.layout.main_activity_my_promote_account);
      INTEGER_MAP.put("layout/main_activity_novel_platform_0", R.layout.main_activity_novel_platform);
      INTEGER_MAP.put("layout/main_activity_novel_platform_detail_0", R.layout.main_activity_novel_platform_detail);
      INTEGER_MAP.put("layout/main_activity_pic_info_0", R.layout.main_activity_pic_info);
      INTEGER_MAP.put("layout/main_activity_playlet_tool_0", R.layout.main_activity_playlet_tool);
      INTEGER_MAP.put("layout/main_activity_promote_task_detail_0", R.layout.main_activity_promote_task_detail);
      INTEGER_MAP.put("layout/main_activity_real_name_verify_0", R.layout.main_activity_real_name_verify);
      INTEGER_MAP.put("layout/main_activity_seller_tool_0", R.layout.main_activity_seller_tool);
      INTEGER_MAP.put("layout/main_activity_setting_0", R.layout.main_activity_setting);
      INTEGER_MAP.put("layout/main_activity_short_drama_detail_0", R.layout.main_activity_short_drama_detail);
      INTEGER_MAP.put("layout/main_activity_short_video_promote_0", R.layout.main_activity_short_video_promote);
      INTEGER_MAP.put("layout/main_activity_story_platform_detail_0", R.layout.main_activity_story_platform_detail);
      INTEGER_MAP.put("layout/main_activity_story_promote_task_0", R.layout.main_activity_story_promote_task);
      INTEGER_MAP.put("layout/main_activity_subtitle_adjust_0", R.layout.main_activity_subtitle_adjust);
      INTEGER_MAP.put("layout/main_activity_subtitle_adjust_preview_0", R.layout.main_activity_subtitle_adjust_preview);
      INTEGER_MAP.put("layout/main_activity_teaching_info_0", R.layout.main_activity_teaching_info);
      INTEGER_MAP.put("layout/main_activity_teaching_video_0", R.layout.main_activity_teaching_video);
      INTEGER_MAP.put("layout/main_activity_tweet_tool_0", R.layout.main_activity_tweet_tool);
      INTEGER_MAP.put("layout/main_activity_upload_log_0", R.layout.main_activity_upload_log);
      INTEGER_MAP.put("layout/main_activity_user_0", R.layout.main_activity_user);
      INTEGER_MAP.put("layout/main_activity_video_extract_0", R.layout.main_activity_video_extract);
      INTEGER_MAP.put("layout/main_activity_video_extract_preview_0", R.layout.main_activity_video_extract_preview);
      INTEGER_MAP.put("layout/main_activity_video_to_script_0", R.layout.main_activity_video_to_script);
      INTEGER_MAP.put("layout/main_activity_video_to_script_result_0", R.layout.main_activity_video_to_script_result);
      INTEGER_MAP.put("layout/main_activity_wallet_detail_0", R.layout.main_activity_wallet_detail);
      INTEGER_MAP.put("layout/main_activity_withdraw_0", R.layout.main_activity_withdraw);
      INTEGER_MAP.put("layout/main_ai_chat_message_item_0", R.layout.main_ai_chat_message_item);
      INTEGER_MAP.put("layout/main_ai_chat_question_item_0", R.layout.main_ai_chat_question_item);
      INTEGER_MAP.put("layout/main_dialog_ai_more_0", R.layout.main_dialog_ai_more);
      INTEGER_MAP.put("layout/main_dialog_business_license_0", R.layout.main_dialog_business_license);
      INTEGER_MAP.put("layout/main_dialog_cdkey_0", R.layout.main_dialog_cdkey);
      INTEGER_MAP.put("layout/main_dialog_confirm_0", R.layout.main_dialog_confirm);
      INTEGER_MAP.put("layout/main_dialog_delete_confirm_0", R.layout.main_dialog_delete_confirm);
      INTEGER_MAP.put("layout/main_dialog_distribution_account_0", R.layout.main_dialog_distribution_account);
      INTEGER_MAP.put("layout/main_dialog_distribution_open_vip_0", R.layout.main_dialog_distribution_open_vip);
      INTEGER_MAP.put("layout/main_dialog_edit_text_0", R.layout.main_dialog_edit_text);
      INTEGER_MAP.put("layout/main_dialog_novel_v2_bind_role_0", R.layout.main_dialog_novel_v2_bind_role);
      INTEGER_MAP.put("layout/main_dialog_privacy_0", R.layout.main_dialog_privacy);
      INTEGER_MAP.put("layout/main_dialog_promote_code_0", R.layout.main_dialog_promote_code);
      INTEGER_MAP.put("layout/main_dialog_scan_auth_0", R.layout.main_dialog_scan_auth);
      INTEGER_MAP.put("layout/main_dialog_score_0", R.layout.main_dialog_score);
      INTEGER_MAP.put("layout/main_dialog_ssvideo_tiktok_0", R.layout.main_dialog_ssvideo_tiktok);
      INTEGER_MAP.put("layout/main_dlg_ai_center_func_0", R.layout.main_dlg_ai_center_func);
      INTEGER_MAP.put("layout/main_dlg_ai_effect_first_select_0", R.layout.main_dlg_ai_effect_first_select);
      INTEGER_MAP.put("layout/main_dlg_ai_novel_bind_role_0", R.layout.main_dlg_ai_novel_bind_role);
      INTEGER_MAP.put("layout/main_dlg_ai_novel_bind_role_tip_0", R.layout.main_dlg_ai_novel_bind_role_tip);
      INTEGER_MAP.put("layout/main_dlg_ai_novel_edit_scene_key_word_0", R.layout.main_dlg_ai_novel_edit_scene_key_word);
      INTEGER_MAP.put("layout/main_dlg_ai_novel_video_size_0", R.layout.main_dlg_ai_novel_video_size);
      INTEGER_MAP.put("layout/main_dlg_ai_novel_voice_role_0", R.layout.main_dlg_ai_novel_voice_role);
      INTEGER_MAP.put("layout/main_dlg_ai_novel_word_count_0", R.layout.main_dlg_ai_novel_word_count);
      INTEGER_MAP.put("layout/main_dlg_ai_pic_ai_write_0", R.layout.main_dlg_ai_pic_ai_write);
      INTEGER_MAP.put("layout/main_dlg_ai_pic_home_work_0", R.layout.main_dlg_ai_pic_home_work);
      INTEGER_MAP.put("layout/main_dlg_ai_pic_magic_tags_0", R.layout.main_dlg_ai_pic_magic_tags);
      INTEGER_MAP.put("layout/main_dlg_ai_pic_template_0", R.layout.main_dlg_ai_pic_template);
      INTEGER_MAP.put("layout/main_dlg_ai_video_recreate_config_0", R.layout.main_dlg_ai_video_recreate_config);
      INTEGER_MAP.put("layout/main_dlg_ai_voice_volume_0", R.layout.main_dlg_ai_voice_volume);
      INTEGER_MAP.put("layout/main_dlg_ai_wait_0", R.layout.main_dlg_ai_wait);
      INTEGER_MAP.put("layout/main_dlg_decompress_video_setting_0", R.layout.main_dlg_decompress_video_setting);
      INTEGER_MAP.put("layout/main_dlg_description_role_add_0", R.layout.main_dlg_description_role_add);
      INTEGER_MAP.put("layout/main_dlg_input_text_0", R.layout.main_dlg_input_text);
      INTEGER_MAP.put("layout/main_dlg_invitation_code_0", R.layout.main_dlg_invitation_code);
      INTEGER_MAP.put("layout/main_dlg_novel_edit_role_0", R.layout.main_dlg_novel_edit_role);
      INTEGER_MAP.put("layout/main_dlg_one_click_confirm_0", R.layout.main_dlg_one_click_confirm);
      INTEGER_MAP.put("layout/main_dlg_report_0", R.layout.main_dlg_report);
      INTEGER_MAP.put("layout/main_dlg_ss_ai_tip_0", R.layout.main_dlg_ss_ai_tip);
      INTEGER_MAP.put("layout/main_dlg_ss_vip_msg_0", R.layout.main_dlg_ss_vip_msg);
      INTEGER_MAP.put("layout/main_dlg_text_video_template_pick_0", R.layout.main_dlg_text_video_template_pick);
      INTEGER_MAP.put("layout/main_dlg_text_video_template_preview_0", R.layout.main_dlg_text_video_template_preview);
      INTEGER_MAP.put("layout/main_dlg_trans_0", R.layout.main_dlg_trans);
      INTEGER_MAP.put("layout/main_dlg_video_material_lib_0", R.layout.main_dlg_video_material_lib);
      INTEGER_MAP.put("layout/main_dlg_vip_upgrade_0", R.layout.main_dlg_vip_upgrade);
      INTEGER_MAP.put("layout/main_fragment_ai_pic_magic_tag_list_0", R.layout.main_fragment_ai_pic_magic_tag_list);
      INTEGER_MAP.put("layout/main_fragment_ai_pic_magic_tag_type_0", R.layout.main_fragment_ai_pic_magic_tag_type);
      INTEGER_MAP.put("layout/main_fragment_ai_pic_template_list_0", R.layout.main_fragment_ai_pic_template_list);
      INTEGER_MAP.put("layout/main_fragment_ai_task_list_0", R.layout.main_fragment_ai_task_list);
      INTEGER_MAP.put("layout/main_fragment_ai_write_type_list_0", R.layout.main_fragment_ai_write_type_list);
      INTEGER_MAP.put("layout/main_fragment_case_0", R.layout.main_fragment_case);
      INTEGER_MAP.put("layout/main_fragment_case_list_0", R.layout.main_fragment_case_list);
      INTEGER_MAP.put("layout/main_fragment_kwjj_make_v2_0", R.layout.main_fragment_kwjj_make_v2);
      INTEGER_MAP.put("layout/main_fragment_make_0", R.layout.main_fragment_make);
      INTEGER_MAP.put("layout/main_fragment_make_ai_pic_template_0", R.layout.main_fragment_make_ai_pic_template);
      INTEGER_MAP.put("layout/main_fragment_make_template_list_0", R.layout.main_fragment_make_template_list);
      INTEGER_MAP.put("layout/main_fragment_make_v2_0", R.layout.main_fragment_make_v2);
      INTEGER_MAP.put("layout/main_fragment_mine_0", R.layout.main_fragment_mine);
      INTEGER_MAP.put("layout/main_fragment_mine_v2_0", R.layout.main_fragment_mine_v2);
      INTEGER_MAP.put("layout/main_fragment_publish_0", R.layout.main_fragment_publish);
      INTEGER_MAP.put("layout/main_fragment_school_0", R.layout.main_fragment_school);
      INTEGER_MAP.put("layout/main_fragment_school_list_0", R.layout.main_fragment_school_list);
      INTEGER_MAP.put("layout/main_fragment_spread_0", R.layout.main_fragment_spread);
      INTEGER_MAP.put("layout/main_item_account_card_0", R.layout.main_item_account_card);
      INTEGER_MAP.put("layout/main_item_ai_account_category_0", R.layout.main_item_ai_account_category);
      INTEGER_MAP.put("layout/main_item_ai_copywriting_category_0", R.layout.main_item_ai_copywriting_category);
      INTEGER_MAP.put("layout/main_item_ai_drama_style_0", R.layout.main_item_ai_drama_style);
      INTEGER_MAP.put("layout/main_item_ai_my_task_0", R.layout.main_item_ai_my_task);
      INTEGER_MAP.put("layout/main_item_ai_my_task_v2_0", R.layout.main_item_ai_my_task_v2);
      INTEGER_MAP.put("layout/main_item_ai_novel_model_type_0", R.layout.main_item_ai_novel_model_type);
      INTEGER_MAP.put("layout/main_item_ai_novel_scene_0", R.layout.main_item_ai_novel_scene);
      INTEGER_MAP.put("layout/main_item_ai_novel_scene_pic_0", R.layout.main_item_ai_novel_scene_pic);
      INTEGER_MAP.put("layout/main_item_ai_novel_template_0", R.layout.main_item_ai_novel_template);
      INTEGER_MAP.put("layout/main_item_ai_one_click_storyboard_shot_0", R.layout.main_item_ai_one_click_storyboard_shot);
      INTEGER_MAP.put("layout/main_item_ai_pic_magic_tag_0", R.layout.main_item_ai_pic_magic_tag);
      INTEGER_MAP.put("layout/main_item_ai_pic_model_type_0", R.layout.main_item_ai_pic_model_type);
      INTEGER_MAP.put("layout/main_item_ai_pic_style_0", R.layout.main_item_ai_pic_style);
      INTEGER_MAP.put("layout/main_item_ai_pic_template_0", R.layout.main_item_ai_pic_template);
      INTEGER_MAP.put("layout/main_item_ai_pose_0", R.layout.main_item_ai_pose);
      INTEGER_MAP.put("layout/main_item_ai_role_0", R.layout.main_item_ai_role);
      INTEGER_MAP.put("layout/main_item_ai_style_0", R.layout.main_item_ai_style);
      INTEGER_MAP.put("layout/main_item_ai_voice_role_0", R.layout.main_item_ai_voice_role);
      INTEGER_MAP.put("layout/main_item_ai_voice_speed_0", R.layout.main_item_ai_voice_speed);
      INTEGER_MAP.put("layout/main_item_ai_write_type_0", R.layout.main_item_ai_write_type);
      INTEGER_MAP.put("layout/main_item_case_0", R.layout.main_item_case);
      INTEGER_MAP.put("layout/main_item_class_0", R.layout.main_item_class);
      INTEGER_MAP.put("layout/main_item_decompress_video_material_0", R.layout.main_item_decompress_video_material);
      INTEGER_MAP.put("layout/main_item_deduplication_mode_0", R.layout.main_item_deduplication_mode);
      INTEGER_MAP.put("layout/main_item_distribution_0", R.layout.main_item_distribution);
      INTEGER_MAP.put("layout/main_item_draft_0", R.layout.main_item_draft);
      INTEGER_MAP.put("layout/main_item_keyword_card_0", R.layout.main_item_keyword_card);
      INTEGER_MAP.put("layout/main_item_live_room_0", R.layout.main_item_live_room);
      INTEGER_MAP.put("layout/main_item_make_template_0", R.layout.main_item_make_template);
      INTEGER_MAP.put("layout/main_item_msg_0", R.layout.main_item_msg);
      INTEGER_MAP.put("layout/main_item_noval_result_trans_0", R.layout.main_item_noval_result_trans);
      INTEGER_MAP.put("layout/main_item_novel_description_0", R.layout.main_item_novel_description);
      INTEGER_MAP.put("layout/main_item_novel_platform_0", R.layout.main_item_novel_platform);
      INTEGER_MAP.put("layout/main_item_novel_segment_0", R.layout.main_item_novel_segment);
      INTEGER_MAP.put("layout/main_item_promote_card_0", R.layout.main_item_promote_card);
      INTEGER_MAP.put("layout/main_item_publish_account_0", R.layout.main_item_publish_account);
      INTEGER_MAP.put("layout/main_item_publish_task_0", R.layout.main_item_publish_task);
      INTEGER_MAP.put("layout/main_item_report_type_0", R.layout.main_item_report_type);
      INTEGER_MAP.put("layout/main_item_role_setting_0", R.layout.main_item_role_setting);
      INTEGER_MAP.put("layout/main_item_short_drama_0", R.layout.main_item_short_drama);
      INTEGER_MAP.put("layout/main_item_short_video_promote_app_0", R.layout.main_item_short_video_promote_app);
      INTEGER_MAP.put("layout/main_item_story_book_0", R.layout.main_item_story_book);
      INTEGER_MAP.put("layout/main_item_trans_0", R.layout.main_item_trans);
      INTEGER_MAP.put("layout/main_item_video_recreate_subtitle_0", R.layout.main_item_video_recreate_subtitle);
      INTEGER_MAP.put("layout/main_item_video_to_script_subtitle_0", R.layout.main_item_video_to_script_subtitle);
      INTEGER_MAP.put("layout/main_item_wallet_record_0", R.layout.main_item_wallet_record);
      INTEGER_MAP.put("layout/main_layout_item_ai_pic_magic_tag_0", R.layout.main_layout_item_ai_pic_magic_tag);
      INTEGER_MAP.put("layout/main_layout_titlebar_0", R.layout.main_layout_titlebar);
      // This is the last of the 212 entries. Its key must be spelled the same as the string
      // checked in case 212 of internalGetViewDataBinding4. Otherwise getLayoutId would return 0
      // for a tag that getDataBinder accepts, or the reverse.
      INTEGER_MAP.put("layout/mime_dlg_customer_service_qrcode_0", R.layout.mime_dlg_customer_service_qrcode);
    }
  }

  /**
   * Picks the binding class for a root view from a layout index (1 to 50) and the tag stored on that
   * view. Indexes follow the alphabetical order of the layout names, with dup_backend_ layouts first
   * and main_ layouts after. Adding a layout shifts every later index, so the index passed in must
   * come from the same numbering as these cases.
   */
  // Maps a layout index and its tag to the matching binding implementation; unknown indexes yield null.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only IDs 1 to 50 reach this switch from getDataBinder, because those are the values for
    // which (id-1)/50 is 0. Each case either returns a new binding or throws, so none of them
    // falls through into the next case.
    switch (localizedLayoutId) {
      case 1: {
        // The tag is known to be non-null here, because getDataBinder throws before dispatching
        // when it is null. Calling equals on the literal means a tag of another type is simply
        // unequal: an Integer or any other non-String tag compares false and leads to the throw
        // below.
        if ("layout/dup_backend_act_main_0".equals(tag)) {
          // A new binding object is constructed on every call. Nothing in this mapper caches
          // bindings per view or per layout, so two calls for the same view produce two separate
          // objects.
          return new DupBackendActMainBindingImpl(component, view);
        }
        // Reached when the root view carries a tag other than this layout's tag string.
        // Concatenation prints the tag through its toString. For example, a view tagged
        // layout/dup_backend_dlg_example_0 but passed with the resource ID of dup_backend_act_main
        // produces a message naming dup_backend_act_main and showing the received example tag.
        throw new IllegalArgumentException("The tag for dup_backend_act_main is invalid. Received: " + tag);
      }
      case 2: {
        // Reached only for a root view whose layout resource is
        // R.layout.dup_backend_dlg_caption_style, since that is the key INTERNAL_LAYOUT_ID_LOOKUP
        // maps to 2. The tag check then confirms that the view really came from that layout.
        if ("layout/dup_backend_dlg_caption_style_0".equals(tag)) {
          return new DupBackendDlgCaptionStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_dlg_caption_style is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/dup_backend_dlg_example_0".equals(tag)) {
          return new DupBackendDlgExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_dlg_example is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/dup_backend_include_smart_dup_0".equals(tag)) {
          return new DupBackendIncludeSmartDupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_include_smart_dup is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/dup_backend_include_smart_remove_word_0".equals(tag)) {
          return new DupBackendIncludeSmartRemoveWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_include_smart_remove_word is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dup_backend_include_trans_video_voice_0".equals(tag)) {
          return new DupBackendIncludeTransVideoVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_include_trans_video_voice is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dup_backend_item_caption_style_0".equals(tag)) {
          return new DupBackendItemCaptionStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_item_caption_style is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dup_backend_item_multi_text_selector_0".equals(tag)) {
          return new DupBackendItemMultiTextSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_item_multi_text_selector is invalid. Received: " + tag);
      }
      // ID 9 is the last dup_backend_ layout. Cases 1 to 9 cover all nine dup_backend_ entries of
      // the lookup table, and no other switch method holds one.
      case 9: {
        if ("layout/dup_backend_item_single_text_selector_0".equals(tag)) {
          return new DupBackendItemSingleTextSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dup_backend_item_single_text_selector is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/main_act_ai_music_player_0".equals(tag)) {
          return new MainActAiMusicPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act_ai_music_player is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/main_act_edit_subtitle_0".equals(tag)) {
          return new MainActEditSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act_edit_subtitle is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/main_act_video_preview_0".equals(tag)) {
          return new MainActVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_act_video_preview is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/main_activity_add_keyword_0".equals(tag)) {
          return new MainActivityAddKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_add_keyword is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/main_activity_add_promote_account_0".equals(tag)) {
          return new MainActivityAddPromoteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_add_promote_account is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/main_activity_ai_account_create_0".equals(tag)) {
          return new MainActivityAiAccountCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_account_create is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/main_activity_ai_account_home_0".equals(tag)) {
          return new MainActivityAiAccountHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_account_home is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/main_activity_ai_account_result_0".equals(tag)) {
          return new MainActivityAiAccountResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_account_result is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/main_activity_ai_copywriting_create_0".equals(tag)) {
          return new MainActivityAiCopywritingCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_copywriting_create is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/main_activity_ai_copywriting_home_0".equals(tag)) {
          return new MainActivityAiCopywritingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_copywriting_home is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/main_activity_ai_copywriting_result_0".equals(tag)) {
          return new MainActivityAiCopywritingResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_copywriting_result is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/main_activity_ai_decompress_video_0".equals(tag)) {
          return new MainActivityAiDecompressVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_decompress_video is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/main_activity_ai_digital_human_create_0".equals(tag)) {
          return new MainActivityAiDigitalHumanCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_digital_human_create is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/main_activity_ai_digital_human_detail_0".equals(tag)) {
          return new MainActivityAiDigitalHumanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_digital_human_detail is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/main_activity_ai_digital_human_template_pic_0".equals(tag)) {
          return new MainActivityAiDigitalHumanTemplatePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_digital_human_template_pic is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/main_activity_ai_effect_create_0".equals(tag)) {
          return new MainActivityAiEffectCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_effect_create is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/main_activity_ai_image_to_image_0".equals(tag)) {
          return new MainActivityAiImageToImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_image_to_image is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/main_activity_ai_image_to_image_result_0".equals(tag)) {
          return new MainActivityAiImageToImageResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_image_to_image_result is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/main_activity_ai_my_task_list_0".equals(tag)) {
          return new MainActivityAiMyTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_my_task_list is invalid. Received: " + tag);
      }
      // IDs 28 and 29 belong to main_activity_ai_my_task_list and main_activity_ai_my_task_v2.
      // Since equals compares whole strings, a view tagged for one of them but passed with the
      // other's layout ID throws here instead of binding.
      case 29: {
        if ("layout/main_activity_ai_my_task_v2_0".equals(tag)) {
          return new MainActivityAiMyTaskV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_my_task_v2 is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/main_activity_ai_novel_create_description_0".equals(tag)) {
          return new MainActivityAiNovelCreateDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_create_description is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/main_activity_ai_novel_input_0".equals(tag)) {
          return new MainActivityAiNovelInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_input is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/main_activity_ai_novel_preview_detail_0".equals(tag)) {
          return new MainActivityAiNovelPreviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_preview_detail is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/main_activity_ai_novel_result_0".equals(tag)) {
          return new MainActivityAiNovelResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_result is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/main_activity_ai_novel_role_setting_0".equals(tag)) {
          return new MainActivityAiNovelRoleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_role_setting is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/main_activity_ai_novel_scene_0".equals(tag)) {
          return new MainActivityAiNovelSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_scene is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/main_activity_ai_novel_segment_0".equals(tag)) {
          return new MainActivityAiNovelSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_novel_segment is invalid. Received: " + tag);
      }
      // IDs 37 to 41 are five main_activity_ai_one_click_ layouts, each with its own case. If two
      // of these numbers were swapped in INTERNAL_LAYOUT_ID_LOOKUP without swapping the cases,
      // each affected view would fail its tag check and throw.
      case 37: {
        if ("layout/main_activity_ai_one_click_compose_video_0".equals(tag)) {
          return new MainActivityAiOneClickComposeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_compose_video is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/main_activity_ai_one_click_image_adjust_0".equals(tag)) {
          return new MainActivityAiOneClickImageAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_image_adjust is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/main_activity_ai_one_click_storyboard_0".equals(tag)) {
          return new MainActivityAiOneClickStoryboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_storyboard is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/main_activity_ai_one_click_video_0".equals(tag)) {
          return new MainActivityAiOneClickVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_video is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/main_activity_ai_one_click_video_generate_0".equals(tag)) {
          return new MainActivityAiOneClickVideoGenerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_one_click_video_generate is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/main_activity_ai_pic_create_0".equals(tag)) {
          return new MainActivityAiPicCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_pic_create is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/main_activity_ai_role_create_0".equals(tag)) {
          return new MainActivityAiRoleCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_role_create is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/main_activity_ai_task_detail_0".equals(tag)) {
          return new MainActivityAiTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_task_detail is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/main_activity_ai_text_to_video_0".equals(tag)) {
          return new MainActivityAiTextToVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_text_to_video is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/main_activity_ai_video_recreate_0".equals(tag)) {
          return new MainActivityAiVideoRecreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_video_recreate is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/main_activity_ai_write_input_0".equals(tag)) {
          return new MainActivityAiWriteInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_write_input is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/main_activity_ai_write_type_0".equals(tag)) {
          return new MainActivityAiWriteTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_ai_write_type is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/main_activity_audio_separate_0".equals(tag)) {
          return new MainActivityAudioSeparateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_audio_separate is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/main_activity_audio_sperate_result_0".equals(tag)) {
          return new MainActivityAudioSperateResultBindingImpl(component, view);
        }
        // As in every case, the message names the layout without the layout/ prefix or the _0
        // suffix, while the received tag is printed as it is. The two texts in the message
        // therefore differ even when the tag is a near match.
        throw new IllegalArgumentException("The tag for main_activity_audio_sperate_result is invalid. Received: " + tag);
      }
    }
    // Reached only for an ID that has no case above. Every ID from 1 to 50 has one, and each of
    // those cases returns or throws.
    return null;
  }

  /**
   * Each id from 51 to 100 is tied to one layout name and one binding class. A view is bound only
   * when its tag names that same layout. Changing an id, a tag string or a class name in one case
   * without the other two breaks that pairing.
   */
  // Layout ids 51..100: checks the view's layout tag and builds the matching binding.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // getDataBinder sends IDs 51 to 100 here, the values for which (id-1)/50 = 1; for example 75
    // gives 74/50 = 1. The parameter is named layoutId, but it holds the internal number from
    // INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout value.
    switch(layoutId) {
      case 51: {
        // Matching is exact and case-sensitive. A trailing space, different capitals or another
        // suffix such as _1 make equals false and lead to the throw.
        if ("layout/main_activity_case_detail_0".equals(tag)) {
          return new MainActivityCaseDetailBindingImpl(component, view);
        }
        // This IllegalArgumentException is separate from the RuntimeException getDataBinder throws
        // for a missing tag. A caller that catches IllegalArgumentException first can therefore
        // tell a wrong tag from an absent one.
        throw new IllegalArgumentException("The tag for main_activity_case_detail is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/main_activity_coming_soon_0".equals(tag)) {
          return new MainActivityComingSoonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_coming_soon is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/main_activity_course_detail_0".equals(tag)) {
          return new MainActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_course_detail is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/main_activity_del_account_0".equals(tag)) {
          return new MainActivityDelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_del_account is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/main_activity_distribution_income_0".equals(tag)) {
          return new MainActivityDistributionIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_distribution_income is invalid. Received: " + tag);
      }
      // IDs 55 and 56 are main_activity_distribution_income and
      // main_activity_distribution_income_list. The shorter tag is not a prefix match for the
      // longer one, because _0 follows the full name in each string and equals compares every
      // character.
      case 56: {
        if ("layout/main_activity_distribution_income_list_0".equals(tag)) {
          return new MainActivityDistributionIncomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_distribution_income_list is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/main_activity_drama_tool_0".equals(tag)) {
          return new MainActivityDramaToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_drama_tool is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/main_activity_edit_media_account_0".equals(tag)) {
          return new MainActivityEditMediaAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_edit_media_account is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/main_activity_export_0".equals(tag)) {
          return new MainActivityExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_export is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/main_activity_feedback_0".equals(tag)) {
          return new MainActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_feedback is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/main_activity_fill_work_link_0".equals(tag)) {
          return new MainActivityFillWorkLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_fill_work_link is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/main_activity_grant_detail_0".equals(tag)) {
          return new MainActivityGrantDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_grant_detail is invalid. Received: " + tag);
      }
      // Cases 63 and 64 build different classes, MainActivityHomeBindingImpl and
      // MainActivityHomeV2BindingImpl. The internal ID alone decides which case runs; the tag only
      // confirms the choice or causes the throw.
      case 63: {
        if ("layout/main_activity_home_0".equals(tag)) {
          return new MainActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_home is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/main_activity_home_v2_0".equals(tag)) {
          return new MainActivityHomeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_home_v2 is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/main_activity_img_publish_0".equals(tag)) {
          return new MainActivityImgPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_img_publish is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/main_activity_invite_code_0".equals(tag)) {
          return new MainActivityInviteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_invite_code is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/main_activity_live_class_0".equals(tag)) {
          return new MainActivityLiveClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_live_class is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/main_activity_media_issue_collect_0".equals(tag)) {
          return new MainActivityMediaIssueCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_media_issue_collect is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/main_activity_msg_detail_0".equals(tag)) {
          return new MainActivityMsgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_msg_detail is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/main_activity_msg_list_0".equals(tag)) {
          return new MainActivityMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_msg_list is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/main_activity_my_earnings_0".equals(tag)) {
          return new MainActivityMyEarningsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_my_earnings is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/main_activity_my_grant_0".equals(tag)) {
          return new MainActivityMyGrantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_my_grant is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/main_activity_my_media_account_0".equals(tag)) {
          return new MainActivityMyMediaAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_my_media_account is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/main_activity_my_promote_account_0".equals(tag)) {
          return new MainActivityMyPromoteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_my_promote_account is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/main_activity_novel_platform_0".equals(tag)) {
          return new MainActivityNovelPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_novel_platform is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/main_activity_novel_platform_detail_0".equals(tag)) {
          return new MainActivityNovelPlatformDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_novel_platform_detail is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/main_activity_pic_info_0".equals(tag)) {
          return new MainActivityPicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_pic_info is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/main_activity_playlet_tool_0".equals(tag)) {
          return new MainActivityPlayletToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_playlet_tool is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/main_activity_promote_task_detail_0".equals(tag)) {
          return new MainActivityPromoteTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_promote_task_detail is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/main_activity_real_name_verify_0".equals(tag)) {
          return new MainActivityRealNameVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_real_name_verify is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/main_activity_seller_tool_0".equals(tag)) {
          return new MainActivitySellerToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_seller_tool is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/main_activity_setting_0".equals(tag)) {
          return new MainActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_setting is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/main_activity_short_drama_detail_0".equals(tag)) {
          return new MainActivityShortDramaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_short_drama_detail is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/main_activity_short_video_promote_0".equals(tag)) {
          return new MainActivityShortVideoPromoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_short_video_promote is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/main_activity_story_platform_detail_0".equals(tag)) {
          return new MainActivityStoryPlatformDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_story_platform_detail is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/main_activity_story_promote_task_0".equals(tag)) {
          return new MainActivityStoryPromoteTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_story_promote_task is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/main_activity_subtitle_adjust_0".equals(tag)) {
          return new MainActivitySubtitleAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_subtitle_adjust is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/main_activity_subtitle_adjust_preview_0".equals(tag)) {
          return new MainActivitySubtitleAdjustPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_subtitle_adjust_preview is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/main_activity_teaching_info_0".equals(tag)) {
          return new MainActivityTeachingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_teaching_info is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/main_activity_teaching_video_0".equals(tag)) {
          return new MainActivityTeachingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_teaching_video is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/main_activity_tweet_tool_0".equals(tag)) {
          return new MainActivityTweetToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_tweet_tool is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/main_activity_upload_log_0".equals(tag)) {
          return new MainActivityUploadLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_upload_log is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/main_activity_user_0".equals(tag)) {
          return new MainActivityUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_user is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/main_activity_video_extract_0".equals(tag)) {
          return new MainActivityVideoExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_video_extract is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/main_activity_video_extract_preview_0".equals(tag)) {
          return new MainActivityVideoExtractPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_video_extract_preview is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/main_activity_video_to_script_0".equals(tag)) {
          return new MainActivityVideoToScriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_video_to_script is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/main_activity_video_to_script_result_0".equals(tag)) {
          return new MainActivityVideoToScriptResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_video_to_script_result is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/main_activity_wallet_detail_0".equals(tag)) {
          return new MainActivityWalletDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_wallet_detail is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/main_activity_withdraw_0".equals(tag)) {
          return new MainActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_withdraw is invalid. Received: " + tag);
      }
      // ID 100 is the last of this method's range and the first main_ai_chat_ layout. Its sibling
      // main_ai_chat_question_item got 101 and is therefore handled by
      // internalGetViewDataBinding2.
      case 100: {
        if ("layout/main_ai_chat_message_item_0".equals(tag)) {
          return new MainAiChatMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_ai_chat_message_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an ID without a case among 51 to 100. All fifty of those IDs have a case,
    // and each case returns or throws.
    return null;
  }

  /**
   * Builds bindings for internal IDs 101 to 150, the values for which (id-1)/50 = 2. It works like
   * the other switch methods: the ID chooses the case, the tag is checked against that layout's
   * string, and a mismatch throws IllegalArgumentException rather than trying another case.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // internalId is the number from INTERNAL_LAYOUT_ID_LOOKUP. For R.layout.main_dialog_confirm it
    // is 105, and (105-1)/50 = 2 is why that layout lands in this method.
    switch(internalId) {
      case  101: {
        // The tag compared here comes from View.getTag on the root view passed to getDataBinder.
        // Tags on child views play no part in choosing the binding.
        if ("layout/main_ai_chat_question_item_0".equals(tag)) {
          return new MainAiChatQuestionItemBindingImpl(component, view);
        }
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
      // IDs 110 and 118 have similar names, main_dialog_novel_v2_bind_role and
      // main_dlg_ai_novel_bind_role. They are separate entries with separate tags and classes, so
      // neither tag is accepted by the other's case.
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
      // ID 116 starts the main_dlg_ layouts, which run to 144. The main_dialog_ layouts, 102 to
      // 115, use a different prefix and are numbered before them.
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
      // Traced end to end: R.layout.main_dlg_trans maps to 142 in INTERNAL_LAYOUT_ID_LOOKUP.
      // getDataBinder computes (142-1)/50 = 2 and calls this method, and a root tagged
      // layout/main_dlg_trans_0 gets a new MainDlgTransBindingImpl. getLayoutId of that same tag
      // returns R.layout.main_dlg_trans.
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
      // ID 145 is the first main_fragment_ layout. The fragment layouts run from 145 to 162, so
      // they span this method and internalGetViewDataBinding3.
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
      // ID 150 is this method's last case. ID 151, main_fragment_case_list, is in
      // internalGetViewDataBinding3, even though its name directly follows main_fragment_case.
      case  150: {
        if ("layout/main_fragment_case_0".equals(tag)) {
          return new MainFragmentCaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_case is invalid. Received: " + tag);
      }
    }
    // Reached only for an ID outside the cases 101 to 150, each of which returns or throws.
    return null;
  }

  /**
   * Binding mapper for this module's layouts. Each layout id is tied to exactly one tag string and
   * one binding class, so a rename must change all three together. If any one is left behind,
   * lookups for that layout fail.
   */
  // Maps layout IDs in the 151 to 200 range to their generated binding
  // implementations, checking each layout tag before creating the binding.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A value such as 175 arrives here because (175-1)/50 = 3. The range covered is 151 to 200:
    // fragment layouts up to 162, then main_item_ layouts from 163.
    switch(internalId) {
      case  151: {
        if ("layout/main_fragment_case_list_0".equals(tag)) {
          return new MainFragmentCaseListBindingImpl(component, view);
        }
        // Nothing is returned after this throw. The exception leaves getDataBinder unchanged and
        // reaches its caller.
        throw new IllegalArgumentException("The tag for main_fragment_case_list is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/main_fragment_kwjj_make_v2_0".equals(tag)) {
          return new MainFragmentKwjjMakeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_kwjj_make_v2 is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/main_fragment_make_0".equals(tag)) {
          return new MainFragmentMakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_make is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/main_fragment_make_ai_pic_template_0".equals(tag)) {
          return new MainFragmentMakeAiPicTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_make_ai_pic_template is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/main_fragment_make_template_list_0".equals(tag)) {
          return new MainFragmentMakeTemplateListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_make_template_list is invalid. Received: " + tag);
      }
      // main_fragment_make (153), main_fragment_make_ai_pic_template (154),
      // main_fragment_make_template_list (155) and main_fragment_make_v2 (156) share a prefix but
      // are four separate cases. The comparison covers the whole string, so the tag of one never
      // passes another's check.
      case  156: {
        if ("layout/main_fragment_make_v2_0".equals(tag)) {
          return new MainFragmentMakeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_make_v2 is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/main_fragment_mine_0".equals(tag)) {
          return new MainFragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_mine is invalid. Received: " + tag);
      }
      // IDs 157 and 158 are main_fragment_mine and main_fragment_mine_v2, with the classes
      // MainFragmentMineBindingImpl and MainFragmentMineV2BindingImpl. In the tag, _v2 sits before
      // the _0 suffix.
      case  158: {
        if ("layout/main_fragment_mine_v2_0".equals(tag)) {
          return new MainFragmentMineV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_mine_v2 is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/main_fragment_publish_0".equals(tag)) {
          return new MainFragmentPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_publish is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/main_fragment_school_0".equals(tag)) {
          return new MainFragmentSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_school is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/main_fragment_school_list_0".equals(tag)) {
          return new MainFragmentSchoolListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_school_list is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/main_fragment_spread_0".equals(tag)) {
          return new MainFragmentSpreadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_spread is invalid. Received: " + tag);
      }
      // ID 163 starts the main_item_ layouts. They continue past this method's last case at 200,
      // up to 209 in internalGetViewDataBinding4.
      case  163: {
        if ("layout/main_item_account_card_0".equals(tag)) {
          return new MainItemAccountCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_account_card is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/main_item_ai_account_category_0".equals(tag)) {
          return new MainItemAiAccountCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_account_category is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/main_item_ai_copywriting_category_0".equals(tag)) {
          return new MainItemAiCopywritingCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_copywriting_category is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/main_item_ai_drama_style_0".equals(tag)) {
          return new MainItemAiDramaStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_drama_style is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/main_item_ai_my_task_0".equals(tag)) {
          return new MainItemAiMyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_my_task is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/main_item_ai_my_task_v2_0".equals(tag)) {
          return new MainItemAiMyTaskV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_my_task_v2 is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/main_item_ai_novel_model_type_0".equals(tag)) {
          return new MainItemAiNovelModelTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_novel_model_type is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/main_item_ai_novel_scene_0".equals(tag)) {
          return new MainItemAiNovelSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_novel_scene is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/main_item_ai_novel_scene_pic_0".equals(tag)) {
          return new MainItemAiNovelScenePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_novel_scene_pic is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/main_item_ai_novel_template_0".equals(tag)) {
          return new MainItemAiNovelTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_novel_template is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/main_item_ai_one_click_storyboard_shot_0".equals(tag)) {
          return new MainItemAiOneClickStoryboardShotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_one_click_storyboard_shot is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/main_item_ai_pic_magic_tag_0".equals(tag)) {
          return new MainItemAiPicMagicTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pic_magic_tag is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/main_item_ai_pic_model_type_0".equals(tag)) {
          return new MainItemAiPicModelTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pic_model_type is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/main_item_ai_pic_style_0".equals(tag)) {
          return new MainItemAiPicStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pic_style is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/main_item_ai_pic_template_0".equals(tag)) {
          return new MainItemAiPicTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pic_template is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/main_item_ai_pose_0".equals(tag)) {
          return new MainItemAiPoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_pose is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/main_item_ai_role_0".equals(tag)) {
          return new MainItemAiRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_role is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/main_item_ai_style_0".equals(tag)) {
          return new MainItemAiStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_style is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/main_item_ai_voice_role_0".equals(tag)) {
          return new MainItemAiVoiceRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_voice_role is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/main_item_ai_voice_speed_0".equals(tag)) {
          return new MainItemAiVoiceSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_voice_speed is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/main_item_ai_write_type_0".equals(tag)) {
          return new MainItemAiWriteTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_ai_write_type is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/main_item_case_0".equals(tag)) {
          return new MainItemCaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_case is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/main_item_class_0".equals(tag)) {
          return new MainItemClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_class is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/main_item_decompress_video_material_0".equals(tag)) {
          return new MainItemDecompressVideoMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_decompress_video_material is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/main_item_deduplication_mode_0".equals(tag)) {
          return new MainItemDeduplicationModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_deduplication_mode is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/main_item_distribution_0".equals(tag)) {
          return new MainItemDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_distribution is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/main_item_draft_0".equals(tag)) {
          return new MainItemDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_draft is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/main_item_keyword_card_0".equals(tag)) {
          return new MainItemKeywordCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_keyword_card is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/main_item_live_room_0".equals(tag)) {
          return new MainItemLiveRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_live_room is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/main_item_make_template_0".equals(tag)) {
          return new MainItemMakeTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_make_template is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/main_item_msg_0".equals(tag)) {
          return new MainItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_msg is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/main_item_noval_result_trans_0".equals(tag)) {
          return new MainItemNovalResultTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_noval_result_trans is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/main_item_novel_description_0".equals(tag)) {
          return new MainItemNovelDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_novel_description is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/main_item_novel_platform_0".equals(tag)) {
          return new MainItemNovelPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_novel_platform is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/main_item_novel_segment_0".equals(tag)) {
          return new MainItemNovelSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_novel_segment is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/main_item_promote_card_0".equals(tag)) {
          return new MainItemPromoteCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_promote_card is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/main_item_publish_account_0".equals(tag)) {
          return new MainItemPublishAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_publish_account is invalid. Received: " + tag);
      }
      // ID 200 is the last case here. main_item_report_type, which follows main_item_publish_task
      // in the lookup table, got 201 and is handled by internalGetViewDataBinding4.
      case  200: {
        if ("layout/main_item_publish_task_0".equals(tag)) {
          return new MainItemPublishTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_publish_task is invalid. Received: " + tag);
      }
    }
    // Reached only for an ID without a case among 151 to 200. Each of those cases returns or
    // throws.
    return null;
  }

  /**
   * Holds the table from binding variable ID to name that convertBrIdToString reads. As a nested
   * static class it is initialized on first access to idToName, not when the outer mapper loads.
   */
  private static class BindingKeys {
    /**
     * The capacity 23 equals the number of entries, keys 0 to 22 with no gaps. Any ID in that
     * range yields a name, and SparseArray.get yields null for every other key.
     */
    static final SparseArray<String> idToName = new SparseArray<>(23);
    static {
      // Key 0 maps to _all. After it, the names are in alphabetical order by key, from account at
      // 1 to vm at 22. convertBrIdToString looks names up by key, not by position, so only the key
      // numbers matter to it.
      idToName.put(0, "_all");
      idToName.put(1, "account");
      idToName.put(2, "app");
      idToName.put(3, "bean");
      idToName.put(4, "book");
      idToName.put(5, "contentStr");
      idToName.put(6, "curSelectedItem");
      idToName.put(7, "dialog");
      idToName.put(8, "drama");
      idToName.put(9, "imgUrl");
      idToName.put(10, "info");
      // Example: convertBrIdToString(11) returns item, and convertBrIdToString(13) returns
      // leftBtnStr.
      idToName.put(11, "item");
      idToName.put(12, "keyword");
      idToName.put(13, "leftBtnStr");
      idToName.put(14, "makeModel");
      idToName.put(15, "message");
      idToName.put(16, "model");
      idToName.put(17, "platform");
      idToName.put(18, "promotion");
      idToName.put(19, "rightBtnStr");
      idToName.put(20, "titleStr");
      idToName.put(21, "videoUrl");
      // 22 is the highest key, so convertBrIdToString(23) finds nothing and returns null.
      idToName.put(22, "vm");
    }
  }

  /**
   * Builds bindings for internal IDs 201 to 212, the values for which (id-1)/50 = 4. With 212
   * layouts in all, this last group holds 12 cases instead of 50. It follows the same
   * return-or-throw pattern as the other switch methods.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // For 212, (212-1)/50 = 211/50 = 4, which is why the highest ID still lands here. An ID of 251
    // or more would give 5, and getDataBinder has no branch for 5.
    switch (internalId) {
      case 201: {
        if ("layout/main_item_report_type_0".equals(tag)) {
          return new MainItemReportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_report_type is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/main_item_role_setting_0".equals(tag)) {
          return new MainItemRoleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_role_setting is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/main_item_short_drama_0".equals(tag)) {
          return new MainItemShortDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_short_drama is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/main_item_short_video_promote_app_0".equals(tag)) {
          return new MainItemShortVideoPromoteAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_short_video_promote_app is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/main_item_story_book_0".equals(tag)) {
          return new MainItemStoryBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_story_book is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/main_item_trans_0".equals(tag)) {
          return new MainItemTransBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_trans is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/main_item_video_recreate_subtitle_0".equals(tag)) {
          return new MainItemVideoRecreateSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_video_recreate_subtitle is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/main_item_video_to_script_subtitle_0".equals(tag)) {
          return new MainItemVideoToScriptSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_video_to_script_subtitle is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/main_item_wallet_record_0".equals(tag)) {
          return new MainItemWalletRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_wallet_record is invalid. Received: " + tag);
      }
      // ID 210, main_layout_item_ai_pic_magic_tag, and ID 174, main_item_ai_pic_magic_tag, are
      // distinct layouts handled in different methods: 174 gives (174-1)/50 = 3 and 210 gives
      // 209/50 = 4.
      case 210: {
        if ("layout/main_layout_item_ai_pic_magic_tag_0".equals(tag)) {
          return new MainLayoutItemAiPicMagicTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_layout_item_ai_pic_magic_tag is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/main_layout_titlebar_0".equals(tag)) {
          return new MainLayoutTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_layout_titlebar is invalid. Received: " + tag);
      }
      // mime_dlg_customer_service_qrcode is the only layout here whose name starts with mime_, and
      // it holds the last ID, 212.
      case 212: {
        if ("layout/mime_dlg_customer_service_qrcode_0".equals(tag)) {
          return new MimeDlgCustomerServiceQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mime_dlg_customer_service_qrcode is invalid. Received: " + tag);
      }
    }
    // Reached only for an ID with no case among 201 to 212. Each of the twelve cases returns or
    // throws.
    return null;
  }

  /**
   * Entry point for a single root view. It translates the layout resource ID, requires a non-null
   * tag, then dispatches by group. It returns null for layouts not in INTERNAL_LAYOUT_ID_LOOKUP,
   * and throws when the tag is missing or names a different layout. A matching tag gives a newly
   * constructed binding of that layout's class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and 0 is never assigned as an internal ID.
    // So 0 here means no entry of this mapper matches the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check also guards the division below. Java integer division truncates toward zero, so a
    // missing layout's 0 would give (0-1)/50 = 0 and reach internalGetViewDataBinding0 after the
    // tag check, where a null tag would throw instead of getting null back.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the switch methods, which compare it with the expected
      // layout tag string. Nothing here changes the view's tag.
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so this throws RuntimeException for
      // every known layout. An unknown layout has already returned null before the tag is read.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one lookup method per group
      switch((localizedLayoutId-1)/50) {
        // Group 0 covers IDs 1 to 50: 1 gives (1-1)/50 = 0, and 50 gives 49/50 = 0.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 1 covers IDs 51 to 100: 51 gives 50/50 = 1, and 100 gives 99/50 = 1.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 2 covers IDs 101 to 150. For example 142, main_dlg_trans, gives 141/50 = 2.
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 3 covers IDs 151 to 200: 151 gives 150/50 = 3, and 200 gives 199/50 = 3.
        case 3: {
          return internalGetViewDataBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Group 4 covers IDs 201 to 212. The highest, 212, gives 211/50 = 4.
        case 4: {
          return internalGetViewDataBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout ID is not in this mapper's table. With internal IDs capped at 212,
    // the computed group never exceeds 4, so a known ID always meets one of the branches above.
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. Otherwise the layout ID is translated
   * the same way as in the single-view overload, and only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a null tag on views[0] throws RuntimeException. Tags on the other
      // views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a full tag string back to its layout resource ID. It returns 0 for null and for any
   * string not among the 212 keys. For example, layout/main_item_msg_0 returns
   * R.layout.main_item_msg, while main_item_msg without the prefix and suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before LayoutIdHolder is touched, so a null tag does not cause that class's
    // table to be built.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.INTEGER_MAP.get(tag);
    // Unboxing happens only after the null test, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable ID in BindingKeys.idToName. 0 gives _all and 22 gives vm. Any ID
   * outside 0 to 22, negative ones included, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingKeys.idToName.get(localId);
    // Null goes straight back to the caller; no default name is put in its place.
    return tmpVal;
  }

  /**
   * Builds a new list holding new mapper instances on every call, in the order of the adds below.
   * The data binding library combines these mappers with this one, so layouts defined in the
   * listed packages can be bound as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 19 equals the number of adds below. Adding a dependency without raising it only
    // lets the ArrayList grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    // The first entry is the mapper of the androidx data binding base adapters library. Each later
    // entry is another package's generated class with the same simple name, DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Each of these mappers covers its own package's layouts. This class's tables list only
    // layouts from its own R.layout, so they have no entries for those layouts.
    result.add(new com.calvirix.account.DataBinderMapperImpl());
    result.add(new com.calvirix.ai_music.DataBinderMapperImpl());
    result.add(new com.calvirix.architecture.DataBinderMapperImpl());
    result.add(new com.calvirix.common.DataBinderMapperImpl());
    result.add(new com.calvirix.digital_human.DataBinderMapperImpl());
    result.add(new com.calvirix.editor.DataBinderMapperImpl());
    result.add(new com.calvirix.high_burning_cutting.DataBinderMapperImpl());
    result.add(new com.calvirix.imagetransvideo.DataBinderMapperImpl());
    result.add(new com.calvirix.link_download.DataBinderMapperImpl());
    result.add(new com.calvirix.original_assistant.DataBinderMapperImpl());
    result.add(new com.calvirix.panda_anim.DataBinderMapperImpl());
    result.add(new com.calvirix.product_publish.DataBinderMapperImpl());
    result.add(new com.calvirix.transfer_file.DataBinderMapperImpl());
    result.add(new com.calvirix.ui.DataBinderMapperImpl());
    result.add(new com.calvirix.video_commentary.DataBinderMapperImpl());
    result.add(new com.calvirix.video_player.DataBinderMapperImpl());
    result.add(new com.calvirix.video_recreation.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList. Changing it has no effect on later calls, because
    // each call builds a fresh one.
    return result;
  }
}
