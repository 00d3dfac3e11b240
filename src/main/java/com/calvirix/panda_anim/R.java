package com.calvirix.panda_anim;

public final class R {
    private R() {}

    public static final class layout {
        public static final int panda_anim_act_draft_list = 0x7f0d01bb;

        public static final int panda_anim_act_init = 0x7f0d01bc;

        public static final int panda_anim_act_late_adjustment = 0x7f0d01bd;

        public static final int panda_anim_act_script_check = 0x7f0d01be;

        public static final int panda_anim_dlg_change_text = 0x7f0d01bf;

        public static final int panda_anim_dlg_edit_role = 0x7f0d01c0;

        public static final int panda_anim_dlg_edit_storyboard = 0x7f0d01c1;

        public static final int panda_anim_dlg_role_motion = 0x7f0d01c2;

        public static final int panda_anim_dlg_role_settings = 0x7f0d01c3;

        public static final int panda_anim_dlg_select_scene = 0x7f0d01c4;

        public static final int panda_anim_dlg_select_storyboard = 0x7f0d01c5;

        public static final int panda_anim_frag_material_role = 0x7f0d01c6;

        public static final int panda_anim_frag_storyboard_list = 0x7f0d01c7;

        public static final int panda_anim_item_draft = 0x7f0d01c8;

        public static final int panda_anim_item_edit_role = 0x7f0d01c9;

        public static final int panda_anim_item_edit_storyboard = 0x7f0d01ca;

        public static final int panda_anim_item_late_adjustment = 0x7f0d01cb;

        public static final int panda_anim_item_late_adjustment_subtitle = 0x7f0d01cc;

        public static final int panda_anim_item_material_role = 0x7f0d01cd;

        public static final int panda_anim_item_option = 0x7f0d01ce;

        public static final int panda_anim_item_role = 0x7f0d01cf;

        public static final int panda_anim_item_script_chat = 0x7f0d01d0;

        public static final int panda_anim_item_script_role = 0x7f0d01d1;

        public static final int panda_anim_item_script_storyboard = 0x7f0d01d2;

        public static final int panda_anim_popup_role_list = 0x7f0d01d3;

        private layout() {}
    }

    public static final class drawable {
        public static final int panda_anim_add = 0x7f0803d6;

        public static final int panda_anim_add_image = 0x7f0803d7;

        public static final int panda_anim_add_role = 0x7f0803d8;

        public static final int panda_anim_back = 0x7f0803d9;

        public static final int panda_anim_bg = 0x7f0803da;

        public static final int panda_anim_black_double_star = 0x7f0803db;

        public static final int panda_anim_commit_bg = 0x7f0803dc;

        public static final int panda_anim_commit_circle = 0x7f0803dd;

        public static final int panda_anim_create_right_icon = 0x7f0803de;

        public static final int panda_anim_delete = 0x7f0803df;

        public static final int panda_anim_down_arrow = 0x7f0803e0;

        public static final int panda_anim_dub = 0x7f0803e1;

        public static final int panda_anim_edit = 0x7f0803e2;

        public static final int panda_anim_fold = 0x7f0803e3;

        public static final int panda_anim_guide = 0x7f0803e4;

        public static final int panda_anim_import_bg = 0x7f0803e5;

        public static final int panda_anim_import_by_ai = 0x7f0803e6;

        public static final int panda_anim_import_by_link = 0x7f0803e7;

        public static final int panda_anim_import_by_video = 0x7f0803e8;

        public static final int panda_anim_import_success_icon = 0x7f0803e9;

        public static final int panda_anim_main_size_16_9 = 0x7f0803ea;

        public static final int panda_anim_main_size_16_9_n = 0x7f0803eb;

        public static final int panda_anim_main_size_16_9_y = 0x7f0803ec;

        public static final int panda_anim_main_size_1_1 = 0x7f0803ed;

        public static final int panda_anim_main_size_1_1_n = 0x7f0803ee;

        public static final int panda_anim_main_size_1_1_y = 0x7f0803ef;

        public static final int panda_anim_main_size_3_4 = 0x7f0803f0;

        public static final int panda_anim_main_size_3_4_n = 0x7f0803f1;

        public static final int panda_anim_main_size_3_4_y = 0x7f0803f2;

        public static final int panda_anim_main_size_4_3 = 0x7f0803f3;

        public static final int panda_anim_main_size_4_3_n = 0x7f0803f4;

        public static final int panda_anim_main_size_4_3_y = 0x7f0803f5;

        public static final int panda_anim_main_size_9_16 = 0x7f0803f6;

        public static final int panda_anim_main_size_9_16_n = 0x7f0803f7;

        public static final int panda_anim_main_size_9_16_y = 0x7f0803f8;

        public static final int panda_anim_manage_role = 0x7f0803f9;

        public static final int panda_anim_pause = 0x7f0803fa;

        public static final int panda_anim_play = 0x7f0803fb;

        public static final int panda_anim_play_progress_bg = 0x7f0803fc;

        public static final int panda_anim_play_progress_thumb = 0x7f0803fd;

        public static final int panda_anim_right_arrow = 0x7f0803fe;

        public static final int panda_anim_role_motion = 0x7f0803ff;

        public static final int panda_anim_setting_switch_thumb = 0x7f080400;

        public static final int panda_anim_setting_switch_track = 0x7f080401;

        public static final int panda_anim_shape_bg_storyboard_title_1 = 0x7f080402;

        public static final int panda_anim_shape_bg_storyboard_title_2 = 0x7f080403;

        public static final int panda_anim_shape_bottom_round_solid_white_12 = 0x7f080404;

        public static final int panda_anim_shape_round_1a1a1a = 0x7f080405;

        public static final int panda_anim_shape_round_8_black = 0x7f080406;

        public static final int panda_anim_shape_round_check_script_commit_bg = 0x7f080407;

        public static final int panda_anim_shape_round_solid_eaf3fa = 0x7f080408;

        public static final int panda_anim_shape_round_solid_f1f5ff = 0x7f080409;

        public static final int panda_anim_shape_solid_f2f2f2_round_8 = 0x7f08040a;

        public static final int panda_anim_shape_solid_f7f8fa_top_round_15 = 0x7f08040b;

        public static final int panda_anim_shape_solid_f8fafd_round_12 = 0x7f08040c;

        public static final int panda_anim_shape_solid_primary_round_4 = 0x7f08040d;

        public static final int panda_anim_shape_solid_primary_round_8 = 0x7f08040e;

        public static final int panda_anim_shape_solid_white_round_12 = 0x7f08040f;

        public static final int panda_anim_shape_solid_white_round_16 = 0x7f080410;

        public static final int panda_anim_shape_stroke_primary_round_8 = 0x7f080411;

        public static final int panda_anim_shape_top_round_solid_white_12dp = 0x7f080412;

        public static final int panda_anim_style1 = 0x7f080413;

        public static final int panda_anim_style2 = 0x7f080414;

        public static final int panda_anim_style3 = 0x7f080415;

        public static final int panda_anim_text_regen = 0x7f080416;

        public static final int panda_anim_video_flip = 0x7f080417;

        private drawable() {}
    }

    public static final class id {
        public static final int add = 0x7f0a0057;

        public static final int addNewRole = 0x7f0a0059;

        public static final int addNewStoryboard = 0x7f0a005a;

        public static final int aiText = 0x7f0a0063;

        public static final int allApply = 0x7f0a0071;

        public static final int back = 0x7f0a0097;

        public static final int bgImage = 0x7f0a00aa;

        public static final int cancel = 0x7f0a0113;

        public static final int chatList = 0x7f0a013d;

        public static final int commit = 0x7f0a0163;

        public static final int confirm = 0x7f0a0167;

        public static final int container = 0x7f0a016a;

        public static final int content = 0x7f0a016b;

        public static final int cover = 0x7f0a0178;

        public static final int curTime = 0x7f0a017c;

        public static final int currentApply = 0x7f0a017d;

        public static final int delete = 0x7f0a0192;

        public static final int draftList = 0x7f0a01ad;

        public static final int dubLayout = 0x7f0a01b9;

        public static final int edit = 0x7f0a01c0;

        public static final int enter = 0x7f0a01cd;

        public static final int exportDraft = 0x7f0a023f;

        public static final int folder = 0x7f0a0255;

        public static final int grid = 0x7f0a026a;

        public static final int guide = 0x7f0a026e;

        public static final int image = 0x7f0a0293;

        public static final int importByAIText = 0x7f0a02a2;

        public static final int importByLink = 0x7f0a02a3;

        public static final int importByLocal = 0x7f0a02a4;

        public static final int importLayout = 0x7f0a02a5;

        public static final int importedLayout = 0x7f0a02a7;

        public static final int index = 0x7f0a02a8;

        public static final int list = 0x7f0a033b;

        public static final int liveWindow = 0x7f0a033f;

        public static final int ll_import_video_success = 0x7f0a0368;

        public static final int ll_size_11 = 0x7f0a0391;

        public static final int ll_size_169 = 0x7f0a0392;

        public static final int ll_size_34 = 0x7f0a0393;

        public static final int ll_size_43 = 0x7f0a0394;

        public static final int ll_size_916 = 0x7f0a0396;

        public static final int motion = 0x7f0a03e0;

        public static final int name = 0x7f0a03ff;

        public static final int playOrPause = 0x7f0a0445;

        public static final int playSeekBar = 0x7f0a0447;

        public static final int previewTouch = 0x7f0a0458;

        public static final int previewWidgetView = 0x7f0a045a;

        public static final int price = 0x7f0a045b;

        public static final int protocol = 0x7f0a0462;

        public static final int role = 0x7f0a04ae;

        public static final int roleList = 0x7f0a04b2;

        public static final int roundView = 0x7f0a04b4;

        public static final int sceneList = 0x7f0a04e2;

        public static final int setStoryboard = 0x7f0a0512;

        public static final int settingRole = 0x7f0a0513;

        public static final int showSubtitle = 0x7f0a0518;

        public static final int storyboardCover = 0x7f0a0548;

        public static final int storyboardList = 0x7f0a0549;

        public static final int storyboardTitle = 0x7f0a054a;

        public static final int styleList = 0x7f0a054c;

        public static final int tabLayout = 0x7f0a0567;

        public static final int text = 0x7f0a0585;

        public static final int time = 0x7f0a05a0;

        public static final int title = 0x7f0a05a3;

        public static final int titleLayout = 0x7f0a05a9;

        public static final int totalTime = 0x7f0a05cf;

        public static final int tv_reselect_video = 0x7f0a06cf;

        public static final int tv_size_11 = 0x7f0a06f9;

        public static final int tv_size_169 = 0x7f0a06fb;

        public static final int tv_size_34 = 0x7f0a06fd;

        public static final int tv_size_43 = 0x7f0a06ff;

        public static final int tv_size_916 = 0x7f0a0702;

        public static final int tv_video_name = 0x7f0a0728;

        public static final int upload = 0x7f0a0740;

        public static final int viewPager = 0x7f0a075d;

        public static final int voiceActor = 0x7f0a076d;

        private id() {}
    }
}
