package com.calvirix.high_burning_cutting;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int high_burning__add = 2131231200;
        public static final int high_burning_add_icon = 2131231201;
        public static final int high_burning_add_white = 2131231202;
        public static final int high_burning_ai_hot_video_config_bg = 2131231203;
        public static final int high_burning_arrow_right = 2131231204;
        public static final int high_burning_bg_round_1b2028 = 2131231205;
        public static final int high_burning_bg_round_dash_33ffffff = 2131231206;
        public static final int high_burning_bottom_round_33454a52 = 2131231207;
        public static final int high_burning_close_circle = 2131231208;
        public static final int high_burning_config_bg = 2131231209;
        public static final int high_burning_create_bg = 2131231210;
        public static final int high_burning_create_right_icon = 2131231211;
        public static final int high_burning_deduplication = 2131231212;
        public static final int high_burning_delete = 2131231213;
        public static final int high_burning_delete_big = 2131231214;
        public static final int high_burning_edit = 2131231215;
        public static final int high_burning_font_style = 2131231216;
        public static final int high_burning_gradient_white = 2131231217;
        public static final int high_burning_human_back = 2131231218;
        public static final int high_burning_import_bg = 2131231219;
        public static final int high_burning_import_icon = 2131231220;
        public static final int high_burning_lefttop_rightbottom_round_1b2028 = 2131231221;
        public static final int high_burning_link_icon = 2131231222;
        public static final int high_burning_pause = 2131231223;
        public static final int high_burning_play = 2131231224;
        public static final int high_burning_play_progress_bg = 2131231225;
        public static final int high_burning_play_progress_thumb = 2131231226;
        public static final int high_burning_shape_bg_primary_40 = 2131231227;
        public static final int high_burning_shape_circle_cc1f242b = 2131231228;
        public static final int high_burning_shape_circle_stroke_primary = 2131231229;
        public static final int high_burning_shape_round_ebedf2 = 2131231230;
        public static final int high_burning_shape_round_f1f5ff = 2131231231;
        public static final int high_burning_shape_round_f8fafd = 2131231232;
        public static final int high_burning_shape_round_primary = 2131231233;
        public static final int high_burning_shape_round_solid_primary = 2131231234;
        public static final int high_burning_shape_round_stroke_primary = 2131231235;
        public static final int high_burning_shep_circle_solid_primary = 2131231236;
        public static final int high_burning_size = 2131231237;
        public static final int high_burning_subtitle_check = 2131231238;
        public static final int high_burning_switch_thumb = 2131231239;
        public static final int high_burning_switch_track = 2131231240;
        public static final int high_burning_tab_indicator = 2131231241;
        public static final int high_burning_word_alpha = 2131231242;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add = 2131361879;
        public static final int back = 2131361943;
        public static final int bottomLayout = 2131361972;
        public static final int changeText = 2131362108;
        public static final int checkbox = 2131362111;
        public static final int clBottom = 2131362125;
        public static final int close = 2131362140;
        public static final int closeHint = 2131362141;
        public static final int commit = 2131362147;
        public static final int compose = 2131362150;
        public static final int content = 2131362155;
        public static final int cover = 2131362168;
        public static final int curTime = 2131362172;
        public static final int delete = 2131362194;
        public static final int desubtitle = 2131362204;
        public static final int durationCount = 2131362236;
        public static final int fontSettings = 2131362390;
        public static final int freeHint = 2131362395;
        public static final int hintLayout = 2131362426;
        public static final int history = 2131362427;
        public static final int index = 2131362472;
        public static final int inputDurationHint = 2131362478;
        public static final int iv_choose = 2131362510;
        public static final int iv_create_bg = 2131362521;
        public static final int layout_create = 2131362596;
        public static final int layout_create_txt = 2131362597;
        public static final int list = 2131362619;
        public static final int liveWindow = 2131362623;
        public static final int ll_import_video = 2131362663;
        public static final int ll_remove_mode = 2131362691;
        public static final int ll_select_embed_video = 2131362696;
        public static final int ll_setting_deduplication = 2131362698;
        public static final int ll_setting_size = 2131362699;
        public static final int ll_video_size = 2131362725;
        public static final int mainLayout = 2131362740;
        public static final int mask = 2131362746;
        public static final int noVideoLayout = 2131362826;
        public static final int playOrPause = 2131362885;
        public static final int playSeekbar = 2131362888;
        public static final int player = 2131362890;
        public static final int rl_video = 2131362989;
        public static final int role = 2131362990;
        public static final int roleCircle = 2131362992;
        public static final int roleLayout = 2131362993;
        public static final int rv_deduplication = 2131363015;
        public static final int seek_progress = 2131363069;
        public static final int selectVideoTitle = 2131363075;
        public static final int sw_selected = 2131363159;
        public static final int tab = 2131363173;
        public static final int title = 2131363235;
        public static final int totalTime = 2131363279;
        public static final int tvCreate = 2131363313;
        public static final int tvPrice = 2131363338;
        public static final int tv_ai_service = 2131363373;
        public static final int tv_clear_embed_video = 2131363400;
        public static final int tv_confirm = 2131363408;
        public static final int tv_embed_video_status = 2131363438;
        public static final int tv_func_name = 2131363450;
        public static final int tv_link = 2131363476;
        public static final int tv_local_video = 2131363479;
        public static final int videoDuration = 2131363662;
        public static final int videoLayout = 2131363663;
        public static final int videoList = 2131363664;
        public static final int videoListHint = 2131363665;
        public static final int videoName = 2131363666;

        private id() {
        }
    }

    public static final class layout {
        public static final int high_burning_act_aihot_video = 2131558546;
        public static final int high_burning_act_config = 2131558547;
        public static final int high_burning_act_edit_chat_role = 2131558548;
        public static final int high_burning_act_select_video = 2131558549;
        public static final int high_burning_deduplication_mode = 2131558550;
        public static final int high_burning_dlg_config = 2131558551;
        public static final int high_burning_dlg_video_preview = 2131558552;
        public static final int high_burning_item_role_subtitle = 2131558553;
        public static final int high_burning_item_video = 2131558554;

        private layout() {
        }
    }

    public static final class style {
        public static final int high_burning_transparent = 2131886875;

        private style() {
        }
    }
}
