package com.pribevia.haoying.main;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Holds the nested lookup tables that map layout resource names to layout IDs
// and binding variable IDs to their names.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps binding variable IDs to variable names. The table is filled by the static initializer on
   * the first use of this class, which the JVM runs exactly once. Any thread that reads NAME_MAP
   * sees it after that initializer has finished.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by primitive int, so lookups need no boxing. If a key were put twice, only the last
     * name would be kept.
     */
    static final SparseArray<String> NAME_MAP;

    static {
      // The capacity 23 matches the 23 keys, 0 through 22, so the backing arrays never grow while
      // this block runs. SparseArray keeps its keys sorted and binary-searches them. Because keys
      // go in here in ascending order, each put appends at the end instead of shifting earlier
      // entries. Reordering the puts would change only the cost, not the final contents.
      NAME_MAP = new SparseArray<String>(23);
      // Key 0 is "_all", and keys 1 through 22 follow the remaining names in alphabetical order
      // with no gaps. The keys must stay paired with the variable IDs they stand for.
      // SparseArray.get returns null for a key that was never put.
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
   * Like InnerBrLookup, this table is filled by the class's static initializer on the first use of
   * LayoutIdHolder, not when DataBinderMapperImpl itself loads. The JVM runs that initializer
   * exactly once, and it finishes before any thread can read INTEGER_MAP.
   */
  private static class LayoutIdHolder {
    /**
     * Maps string keys to boxed layout resource IDs. A lookup that misses returns null, and
     * unboxing that null into an int throws NullPointerException.
     */
    static final HashMap<String, Integer> INTEGER_MAP;

    static {
      // The capacity 212 equals the number of entries below. HashMap rounds it up to a 256-bucket
      // table whose resize threshold, at the default load factor of 0.75, is 192. So the table
      // grows once, to 512 buckets, while this block runs. All 212 entries are still held
      // afterwards.
      INTEGER_MAP = new HashMap<>(212);
      // Every key is "layout/" plus the layout resource name plus "_0", and its value is R.layout
      // of that same name. Renaming a layout means changing both halves of its entry. HashMap.get
      // returns null for any string not listed, including the same name with a different suffix.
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
      // The key repeats the resource name's spelling exactly, since HashMap matches keys by
      // equals. Changing the spelling on only one side would make the lookup return null.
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
      // This name starts with "mime_", not "main_", and the key copies that spelling. Entries are
      // listed alphabetically, which has no effect on HashMap lookup but keeps the list easy to
      // compare against the layout resources.
      INTEGER_MAP.put("layout/mime_dlg_customer_service_qrcode_0", R.layout.mime_dlg_customer_service_qrcode);
    }
  }
}
