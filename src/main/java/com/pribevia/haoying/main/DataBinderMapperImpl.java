package com.pribevia.haoying.main;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Holds a static lookup table that maps layout resource IDs to internal integer IDs,
// filled in a static initializer.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The initial capacity of 212 matches the number of put calls below. The backing arrays are
     * sized once and never regrow while the static block runs. The capacity is only a starting
     * size, so a 213th put without raising it still works; that put just reallocates. The field is
     * private and is written only in the static block below, so after class initialization this
     * code only reads it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);
    static {
        // Values run from 1 to 212 with no gaps and no repeats. Numbering starts at 1 because
        // SparseIntArray.get(key) returns 0 for an absent key. Since 0 is never stored, a 0 result
        // can only mean the layout is not in the table. Keys are R.layout resource IDs, and a put
        // on a key already present overwrites its value, so a layout listed twice would keep only
        // its later number. Entries are in alphabetical order of layout name and numbered in that
        // order, which is why the nine dup_backend_ layouts take 1 to 9.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_act_main, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_dlg_caption_style, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_dlg_example, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_include_smart_dup, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_include_smart_remove_word, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_include_trans_video_voice, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_item_caption_style, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_item_multi_text_selector, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.dup_backend_item_single_text_selector, 9);
        // 10 to 99 cover the main_act_ and main_activity_ layouts. main_act_ sorts before
        // main_activity_ because '_' precedes 'i', so the three main_act_ entries take 10 to 12.
        // main_activity_ runs from 13 to 99, which is 87 entries.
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_activity_audio_sperate_result, 50);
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
        // main_activity_home is 63 and main_activity_home_v2 is 64. Suppose a new layout that
        // sorts between them were numbered in place as 64. home_v2 would become 65, and every
        // later value would shift up by one, ending with the last entry at 213. Appending the new
        // layout as 213 instead leaves every existing number as it is.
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
        // 100 and 101 are the two main_ai_chat_ item layouts. They fall after the activity block
        // because "main_ac" sorts before "main_ai".
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_ai_chat_message_item, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_ai_chat_question_item, 101);
        // 102 to 115 cover the main_dialog_ layouts, 14 entries. They sort ahead of main_dlg_
        // because 'i' precedes 'l'.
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
        // 116 to 144 cover the main_dlg_ layouts, 29 entries, continuing directly from the last
        // main_dialog_ value of 115.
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
        // 145 to 162 cover the main_fragment_ layouts, 18 entries. Paired layouts such as
        // main_fragment_make and main_fragment_make_v2 get adjacent values, 153 and 156, only
        // where the alphabetical order puts them together. Here main_fragment_make_ai_pic_template
        // and main_fragment_make_template_list sort between them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_pic_magic_tag_list, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_pic_magic_tag_type, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_pic_template_list, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_task_list, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_fragment_ai_write_type_list, 149);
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
        // 163 to 209 cover the main_item_ layouts. At 47 entries this is the largest block, so
        // adding or removing an item layout here in place would shift the most later numbers.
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
        // 210 and 211 are the two main_layout_ entries. They sort after main_item_ because 'l'
        // follows 'i'.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_layout_item_ai_pic_magic_tag, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.main_layout_titlebar, 211);
        // The mime_ prefix sorts after every main_ name ('i' follows 'a' in the second letter), so
        // this entry is last and takes 212. The highest value equals the capacity given to the
        // SparseIntArray constructor. A layout appended after it takes 213, and the capacity would
        // need to rise to 213 to keep the single allocation.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribevia.haoying.main.R.layout.mime_dlg_customer_service_qrcode, 212);
    }

}
