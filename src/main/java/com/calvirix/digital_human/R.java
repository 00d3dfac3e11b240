package com.calvirix.digital_human;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int digital_human_add_icon = 2131231030;
        public static final int digital_human_add_material = 2131231031;
        public static final int digital_human_audio_drive_selected = 2131231032;
        public static final int digital_human_audio_drive_unselected = 2131231033;
        public static final int digital_human_back = 2131231034;
        public static final int digital_human_background = 2131231035;
        public static final int digital_human_bg_alpha_round = 2131231036;
        public static final int digital_human_big_play = 2131231037;
        public static final int digital_human_bold = 2131231038;
        public static final int digital_human_caption = 2131231039;
        public static final int digital_human_centerline = 2131231040;
        public static final int digital_human_delete = 2131231041;
        public static final int digital_human_drive_background = 2131231042;
        public static final int digital_human_dub = 2131231043;
        public static final int digital_human_generate_icon = 2131231044;
        public static final int digital_human_guide = 2131231045;
        public static final int digital_human_import_icon = 2131231046;
        public static final int digital_human_import_success_icon = 2131231047;
        public static final int digital_human_italic = 2131231048;
        public static final int digital_human_launcher_type1_bg = 2131231049;
        public static final int digital_human_launcher_type2_bg = 2131231050;
        public static final int digital_human_link_icon = 2131231051;
        public static final int digital_human_main_size_16_9 = 2131231052;
        public static final int digital_human_main_size_16_9_n = 2131231053;
        public static final int digital_human_main_size_16_9_y = 2131231054;
        public static final int digital_human_main_size_1_1 = 2131231055;
        public static final int digital_human_main_size_1_1_n = 2131231056;
        public static final int digital_human_main_size_1_1_y = 2131231057;
        public static final int digital_human_main_size_3_4 = 2131231058;
        public static final int digital_human_main_size_3_4_n = 2131231059;
        public static final int digital_human_main_size_3_4_y = 2131231060;
        public static final int digital_human_main_size_4_3 = 2131231061;
        public static final int digital_human_main_size_4_3_n = 2131231062;
        public static final int digital_human_main_size_4_3_y = 2131231063;
        public static final int digital_human_main_size_9_16 = 2131231064;
        public static final int digital_human_main_size_9_16_n = 2131231065;
        public static final int digital_human_main_size_9_16_y = 2131231066;
        public static final int digital_human_no_idea = 2131231067;
        public static final int digital_human_pause_black = 2131231068;
        public static final int digital_human_pen_star = 2131231069;
        public static final int digital_human_pinyin = 2131231070;
        public static final int digital_human_play_black = 2131231071;
        public static final int digital_human_ratio = 2131231072;
        public static final int digital_human_replace_video = 2131231073;
        public static final int digital_human_right_arrow = 2131231074;
        public static final int digital_human_role = 2131231075;
        public static final int digital_human_selector_audio_drive = 2131231076;
        public static final int digital_human_selector_drive_data_text_color = 2131231077;
        public static final int digital_human_selector_text_drive = 2131231078;
        public static final int digital_human_shadow_pause = 2131231079;
        public static final int digital_human_shadow_play = 2131231080;
        public static final int digital_human_shape_bg_commit = 2131231081;
        public static final int digital_human_shape_bg_data_drive = 2131231082;
        public static final int digital_human_shape_bg_data_driver_input = 2131231083;
        public static final int digital_human_shape_bg_data_driver_text = 2131231084;
        public static final int digital_human_shape_bg_round_translucent = 2131231085;
        public static final int digital_human_shape_bg_round_white = 2131231086;
        public static final int digital_human_shape_bg_round_white_16 = 2131231087;
        public static final int digital_human_shape_bg_voice_actor_seek_bar = 2131231088;
        public static final int digital_human_shape_bg_word_property = 2131231089;
        public static final int digital_human_shape_leftbottom_righttop_389d9d9d = 2131231090;
        public static final int digital_human_shape_round_208cff = 2131231091;
        public static final int digital_human_shape_round_d3def3 = 2131231092;
        public static final int digital_human_shape_round_f0f3f7 = 2131231093;
        public static final int digital_human_shape_round_f5f5f5 = 2131231094;
        public static final int digital_human_shape_round_primary = 2131231095;
        public static final int digital_human_shape_round_secondary = 2131231096;
        public static final int digital_human_shape_round_stroke_primary = 2131231097;
        public static final int digital_human_shape_top_round_white = 2131231098;
        public static final int digital_human_star = 2131231099;
        public static final int digital_human_text_drive_selected = 2131231100;
        public static final int digital_human_text_drive_unselected = 2131231101;
        public static final int digital_human_type1 = 2131231102;
        public static final int digital_human_type2 = 2131231103;
        public static final int digital_human_underline = 2131231104;
        public static final int digital_human_vertical_fold = 2131231105;

        private drawable() {
        }
    }

    public static final class id {
        public static final int addMaterialHint = 2131361880;
        public static final int alphaSeekBar = 2131361906;
        public static final int applyGenerateText = 2131361913;
        public static final int audioDrive = 2131361917;
        public static final int audioLayout = 2131361918;
        public static final int back = 2131361943;
        public static final int background = 2131361944;
        public static final int bold = 2131361968;
        public static final int boldRound = 2131361969;
        public static final int cancel = 2131362067;
        public static final int caption = 2131362072;
        public static final int centerline = 2131362104;
        public static final int circleContainer = 2131362120;
        public static final int circleLayout = 2131362121;
        public static final int clear = 2131362132;
        public static final int clearAudio = 2131362133;
        public static final int clearGenerateText = 2131362135;
        public static final int color = 2131362143;
        public static final int commit = 2131362147;
        public static final int compose = 2131362150;
        public static final int confirm = 2131362151;
        public static final int content = 2131362155;
        public static final int contentLayout = 2131362156;
        public static final int cover = 2131362168;
        public static final int description = 2131362198;
        public static final int driveType = 2131362229;
        public static final int driveTypeIndicator = 2131362230;
        public static final int dub = 2131362232;
        public static final int emptyLayout = 2131362245;
        public static final int expectContent = 2131362364;
        public static final int expectTitle = 2131362365;
        public static final int generateAiText = 2131362399;
        public static final int generateResultLayout = 2131362400;
        public static final int generateTextContent = 2131362401;
        public static final int guide = 2131362414;
        public static final int hint = 2131362425;
        public static final int importLayout = 2131362469;
        public static final int importedLayout = 2131362471;
        public static final int input = 2131362477;
        public static final int inputDurationHint = 2131362478;
        public static final int italic = 2131362483;
        public static final int italicRound = 2131362484;
        public static final int iv_loading = 2131362539;
        public static final int list = 2131362619;
        public static final int liveWindow = 2131362623;
        public static final int ll_recreate = 2131362688;
        public static final int ll_size_11 = 2131362705;
        public static final int ll_size_169 = 2131362706;
        public static final int ll_size_34 = 2131362707;
        public static final int ll_size_43 = 2131362708;
        public static final int ll_size_916 = 2131362710;
        public static final int loading = 2131362733;
        public static final int loadingLayout = 2131362734;
        public static final int nameWithType = 2131362816;
        public static final int pinyin = 2131362883;
        public static final int playOrPause = 2131362885;
        public static final int playSeekBar = 2131362887;
        public static final int playTime = 2131362889;
        public static final int player_view = 2131362892;
        public static final int previewTouch = 2131362904;
        public static final int previewWidget = 2131362905;
        public static final int price = 2131362907;
        public static final int progress = 2131362909;
        public static final int ratio = 2131362922;
        public static final int replaceMask = 2131362946;
        public static final int role = 2131362990;
        public static final int roundView = 2131362996;
        public static final int selectLink = 2131363072;
        public static final int selectLocal = 2131363073;
        public static final int sellGoods = 2131363084;
        public static final int sex = 2131363092;
        public static final int speedSeekbar = 2131363117;
        public static final int speedValue = 2131363118;
        public static final int subtitleList = 2131363156;
        public static final int tabLayout = 2131363175;
        public static final int text = 2131363205;
        public static final int textContent = 2131363208;
        public static final int textContentLayout = 2131363209;
        public static final int textDrive = 2131363210;
        public static final int time = 2131363232;
        public static final int titlebar = 2131363246;
        public static final int totalTime = 2131363279;
        public static final int tv_save = 2131363556;
        public static final int tv_size_11 = 2131363577;
        public static final int tv_size_169 = 2131363579;
        public static final int tv_size_34 = 2131363581;
        public static final int tv_size_43 = 2131363583;
        public static final int tv_size_916 = 2131363586;
        public static final int tv_title = 2131363611;
        public static final int type = 2131363640;
        public static final int underline = 2131363643;
        public static final int underlineRound = 2131363644;
        public static final int viewPager = 2131363677;
        public static final int voiceActor = 2131363693;
        public static final int voiceFlag = 2131363694;
        public static final int voiceSource = 2131363695;
        public static final int volumeSeekBar = 2131363696;
        public static final int volumeValue = 2131363697;
        public static final int wordCount = 2131363710;
        public static final int wordOfMouth = 2131363711;
        public static final int wordSizeSeekbar = 2131363712;

        private id() {
        }
    }

    public static final class layout {
        public static final int digital_human_act_digital_human = 2131558497;
        public static final int digital_human_act_driver_data = 2131558498;
        public static final int digital_human_act_launcher = 2131558499;
        public static final int digital_human_act_video_preview = 2131558500;
        public static final int digital_human_dlg_caption_property = 2131558501;
        public static final int digital_human_dlg_price_description = 2131558502;
        public static final int digital_human_dlg_ratio = 2131558503;
        public static final int digital_human_dlg_role_background = 2131558504;
        public static final int digital_human_dlg_voice_actor = 2131558505;
        public static final int digital_human_frag_caption_property_style = 2131558506;
        public static final int digital_human_frag_driver_from_audio = 2131558507;
        public static final int digital_human_frag_driver_from_text = 2131558508;
        public static final int digital_human_frag_material = 2131558509;
        public static final int digital_human_frag_material_list = 2131558510;
        public static final int digital_human_item_caption_color = 2131558511;
        public static final int digital_human_item_drive_by_audio = 2131558512;
        public static final int digital_human_item_material = 2131558513;
        public static final int digital_human_item_subtitle = 2131558514;
        public static final int digital_human_item_text_example = 2131558515;
        public static final int digital_human_item_voice_actor = 2131558516;
        public static final int digital_human_wait = 2131558517;

        private layout() {
        }
    }

    public static final class style {
        public static final int digital_human_full_dialog = 2131886874;

        private style() {
        }
    }
}
