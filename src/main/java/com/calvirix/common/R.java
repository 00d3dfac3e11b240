package com.calvirix.common;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int common_anim_translate_alpha_bottom_in = 2130968601;

        public static final int common_anim_translate_alpha_bottom_out = 2130968602;

        public static final int common_anim_translate_bottom_in = 2130968603;

        public static final int common_anim_translate_bottom_out = 2130968604;

        public static final int common_anim_translate_right_in = 2130968605;

        public static final int common_anim_translate_right_out = 2130968606;

        public static final int common_anim_translate_top_in = 2130968607;

        public static final int common_anim_translate_top_out = 2130968608;

        public static final int common_dialog_anim_scale_in = 2130968609;

        public static final int common_dialog_anim_scale_out = 2130968610;

        public static final int common_list_anim = 2130968611;
    }

    public static final class attr {
        private attr() {
        }

        public static final int bga_pb_isCapRounded = 2130772075;

        public static final int bga_pb_isHiddenText = 2130772076;

        public static final int bga_pb_mode = 2130772077;

        public static final int bga_pb_radius = 2130772078;

        public static final int bga_pb_reachedColor = 2130772079;

        public static final int bga_pb_reachedHeight = 2130772080;

        public static final int bga_pb_textColor = 2130772081;

        public static final int bga_pb_textMargin = 2130772082;

        public static final int bga_pb_textSize = 2130772083;

        public static final int bga_pb_unReachedColor = 2130772084;

        public static final int bga_pb_unReachedHeight = 2130772085;

        public static final int rfl_bottomLeft_radius = 2130773078;

        public static final int rfl_bottomRight_radius = 2130773079;

        public static final int rfl_radius = 2130773080;

        public static final int rfl_topLeft_radius = 2130773081;

        public static final int rfl_topRight_radius = 2130773082;
    }

    public static final class bool {
        private bool() {
        }

        public static final int product_ai_drama_enabled = 2131034115;

        public static final int product_compliance_enabled = 2131034116;

        public static final int product_kwjj_home_enabled = 2131034117;

        public static final int product_kwjj_works_enabled = 2131034118;

        public static final int product_legacy_ai_tweet_drama_enabled = 2131034119;

        public static final int product_one_click_film_enabled = 2131034120;

        public static final int product_payment_enabled = 2131034121;

        public static final int product_qq_login_enabled = 2131034122;

        public static final int product_vip_purchase_options_enabled = 2131034123;

        public static final int product_wechat_login_enabled = 2131034124;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099705;

        public static final int colorAccent = 2131099719;

        public static final int common_defaultBgColor = 2131099722;

        public static final int common_defaultTextColor = 2131099723;

        public static final int common_hintTextColor = 2131099735;

        public static final int common_navigationBarColor = 2131099736;

        public static final int common_subTextColor = 2131099737;

        public static final int common_titleBarColor = 2131099738;

        public static final int common_weakTextColor = 2131099739;

        public static final int transparent = 2131099966;

        public static final int white = 2131099967;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int common_bg = 2131230986;

        public static final int common_bg_tv_agree = 2131230987;

        public static final int common_btn_bg = 2131230988;

        public static final int common_btn_bg_30dp_enable_false = 2131230989;

        public static final int common_btn_bg_30dp_enable_true = 2131230990;

        public static final int common_icon_close = 2131231010;

        public static final int common_shape_dialog_common = 2131231011;

        public static final int common_title_bar_back_icon = 2131231012;

        public static final int common_title_bar_dividing_line_bg = 2131231013;

        public static final int common_title_bar_more_icon = 2131231014;

        public static final int common_video_player_pause_icon = 2131231015;

        public static final int common_video_player_speed_icon = 2131231016;

        public static final int common_video_player_start_icon = 2131231017;

        public static final int common_vip_ani = 2131231018;

        public static final int common_white_all_10dp_conner = 2131231019;

        public static final int common_window_bg = 2131231020;

        public static final int common_window_splash_bg = 2131231021;

        public static final int default_head_img = 2131231024;

        public static final int ui_bg_dialog_03030 = 2131231798;

        public static final int ui_bg_dialog_fbfbfb = 2131231799;

        public static final int ui_loading = 2131231802;

        public static final int user_default_img = 2131231807;

        public static final int vip_00000 = 2131231890;

        public static final int vip_00001 = 2131231891;

        public static final int vip_00002 = 2131231892;

        public static final int vip_00003 = 2131231893;

        public static final int vip_00004 = 2131231894;

        public static final int vip_00005 = 2131231895;

        public static final int vip_00006 = 2131231896;

        public static final int vip_00007 = 2131231897;

        public static final int vip_00008 = 2131231898;

        public static final int vip_00009 = 2131231899;

        public static final int vip_00010 = 2131231900;

        public static final int vip_00011 = 2131231901;

        public static final int vip_00012 = 2131231902;

        public static final int vip_00013 = 2131231903;

        public static final int vip_00014 = 2131231904;

        public static final int vip_00015 = 2131231905;

        public static final int vip_00016 = 2131231906;

        public static final int vip_00017 = 2131231907;

        public static final int vip_00018 = 2131231908;

        public static final int vip_00019 = 2131231909;

        public static final int vip_00020 = 2131231910;

        public static final int vip_00021 = 2131231911;

        public static final int vip_00022 = 2131231912;

        public static final int vip_00023 = 2131231913;

        public static final int vip_00024 = 2131231914;

        public static final int vip_00025 = 2131231915;

        public static final int vip_00026 = 2131231916;

        public static final int vip_00027 = 2131231917;

        public static final int vip_00028 = 2131231918;

        public static final int vip_00029 = 2131231919;

        public static final int vip_00030 = 2131231920;

        public static final int vip_00031 = 2131231921;

        public static final int vip_00032 = 2131231922;

        public static final int vip_00033 = 2131231923;

        public static final int vip_00034 = 2131231924;

        public static final int vip_00035 = 2131231925;

        public static final int vip_00036 = 2131231926;

        public static final int vip_00037 = 2131231927;

        public static final int vip_00038 = 2131231928;

        public static final int vip_00039 = 2131231929;

        public static final int vip_00040 = 2131231930;

        public static final int vip_00041 = 2131231931;

        public static final int vip_00042 = 2131231932;

        public static final int vip_00043 = 2131231933;

        public static final int vip_00044 = 2131231934;

        public static final int vip_00045 = 2131231935;

        public static final int vip_00046 = 2131231936;

        public static final int vip_00047 = 2131231937;

        public static final int vip_00048 = 2131231938;

        public static final int vip_00049 = 2131231939;

        public static final int wait_loading = 2131231951;
    }

    public static final class id {
        private id() {
        }

        public static final int btnClose = 2131361977;

        public static final int btnClose2 = 2131361978;

        public static final int circle = 2131362119;

        public static final int comet = 2131362146;

        public static final int header_button_left = 2131362417;

        public static final int header_button_right = 2131362418;

        public static final int header_button_right_img = 2131362419;

        public static final int header_text = 2131362420;

        public static final int horizontal = 2131362431;

        public static final int iv_gif = 2131362527;

        public static final int ivStatusViewLoadErrorImg = 2131362498;

        public static final int ruleContent = 2131363000;

        public static final int system = 2131363172;

        public static final int title_rl = 2131363244;

        public static final int tvCancel = 2131363303;

        public static final int tvConfirm = 2131363309;

        public static final int tvMsg = 2131363332;

        public static final int tvStatusViewLoadErrorHint = 2131363353;

        public static final int tvStatusViewRetryRefresh = 2131363354;

        public static final int tvTitle = 2131363359;

        public static final int tv_agree = 2131363370;

        public static final int tv_cancel = 2131363392;

        public static final int tv_content = 2131363409;

        public static final int tv_desc = 2131363417;

        public static final int tv_disagree = 2131363423;

        public static final int tv_option1 = 2131363503;

        public static final int tv_option2 = 2131363504;

        public static final int wave = 2131363703;
    }

    public static final class layout {
        private layout() {
        }

        public static final int common_default_empty_view = 2131558473;

        public static final int common_default_load_error_view = 2131558474;

        public static final int common_dialog_alert_text = 2131558475;

        public static final int common_dialog_list = 2131558476;

        public static final int common_dialog_pro = 2131558477;

        public static final int common_layout_titlebar = 2131558478;

        public static final int common_tip_dialog = 2131558479;

        public static final int ui_layout_progress = 2131558903;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int common_logo = 2131623936;
    }

    public static final class raw {
        private raw() {
        }

        public static final int common_commentary_guide = 2131755008;
    }

    public static final class string {
        private string() {
        }

        public static final int AppName = 2131820544;

        public static final int common_agree = 2131820609;

        public static final int common_approved = 2131820610;

        public static final int common_cancel = 2131820611;

        public static final int common_confirm = 2131820612;

        public static final int common_disagree = 2131820613;

        public static final int common_iKnow = 2131820629;

        public static final int common_net_data_error = 2131820630;

        public static final int common_net_disconnect = 2131820631;

        public static final int common_net_server_error = 2131820632;

        public static final int common_net_time_out = 2131820633;

        public static final int common_save = 2131820635;

        public static final int product_phone_login_text = 2131820838;

        public static final int product_splash_tagline = 2131820839;
    }

    public static final class style {
        private style() {
        }

        public static final int MSActivityStyle = 2131886347;

        public static final int MSActivityStyle_Anim = 2131886348;

        public static final int MSActivityStyle_BlackWindow = 2131886349;

        public static final int MSActivityStyle_Fullscreen = 2131886350;

        public static final int MSActivityStyle_Fullscreen_Translucent = 2131886351;

        public static final int MSActivityStyle_Splash = 2131886352;

        public static final int MSActivityStyle_Translucent = 2131886353;

        public static final int MSDialogStyle = 2131886354;

        public static final int MSDialogStyle_NoShadow = 2131886355;

        public static final int MSDialogStyle_NoShadow_Anim_BottomIn = 2131886356;

        public static final int MSDialogStyle_NoShadow_Anim_RightIn = 2131886357;

        public static final int MSDialogStyle_NoShadow_Anim_TopIn = 2131886358;

        public static final int MSDialogStyle_bottomSheet = 2131886359;

        public static final int MSMainDialogStyle = 2131886360;

        public static final int ProductPhoneLoginStyle = 2131886391;

        public static final int TabLayoutTextStyle = 2131886431;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] BGAProgressBar = {
                2130772075,
                2130772076,
                2130772077,
                2130772078,
                2130772079,
                2130772080,
                2130772081,
                2130772082,
                2130772083,
                2130772084,
                2130772085
        };

        public static final int BGAProgressBar_bga_pb_isCapRounded = 0;

        public static final int BGAProgressBar_bga_pb_isHiddenText = 1;

        public static final int BGAProgressBar_bga_pb_mode = 2;

        public static final int BGAProgressBar_bga_pb_radius = 3;

        public static final int BGAProgressBar_bga_pb_reachedColor = 4;

        public static final int BGAProgressBar_bga_pb_reachedHeight = 5;

        public static final int BGAProgressBar_bga_pb_textColor = 6;

        public static final int BGAProgressBar_bga_pb_textMargin = 7;

        public static final int BGAProgressBar_bga_pb_textSize = 8;

        public static final int BGAProgressBar_bga_pb_unReachedColor = 9;

        public static final int BGAProgressBar_bga_pb_unReachedHeight = 10;

        public static final int[] RoundFrameLayout = {
                2130773078,
                2130773079,
                2130773080,
                2130773081,
                2130773082
        };

        public static final int RoundFrameLayout_rfl_bottomLeft_radius = 0;

        public static final int RoundFrameLayout_rfl_bottomRight_radius = 1;

        public static final int RoundFrameLayout_rfl_radius = 2;

        public static final int RoundFrameLayout_rfl_topLeft_radius = 3;

        public static final int RoundFrameLayout_rfl_topRight_radius = 4;
    }

    public static final class xml {
        private xml() {
        }

        public static final int file_paths_public = 2132017152;

        public static final int network_security_config = 2132017153;
    }
}
