package com.calvirix.account;

public final class R {
    private R() {}

    public static final class anim {
        public static final int in_activity_new = 2130968617;

        public static final int out_activity_new = 2130968621;

        public static final int protocol_shake = 2130968622;

        private anim() {}
    }

    public static final class color {
        public static final int account_tag_txt_checked = 2131099675;

        public static final int account_tag_txt_uncheck = 2131099676;

        private color() {}
    }

    public static final class drawable {
        public static final int account_banner_left = 2131230806;

        public static final int account_banner_right = 2131230807;

        public static final int account_bg_countdown = 2131230808;

        public static final int account_bg_infinite_vip = 2131230809;

        public static final int account_bg_login_qq = 2131230810;

        public static final int account_bg_login_wechat = 2131230811;

        public static final int account_bg_red_packet_bottom = 2131230812;

        public static final int account_bg_red_packet_top = 2131230813;

        public static final int account_bg_round_e8f4ff = 2131230814;

        public static final int account_bg_tv_agree = 2131230815;

        public static final int account_bg_tv_cancel = 2131230816;

        public static final int account_bg_tv_save = 2131230817;

        public static final int account_bg_vip3_func_selected = 2131230818;

        public static final int account_bg_vip3_white_transparent = 2131230819;

        public static final int account_bg_vip_item_select = 2131230820;

        public static final int account_bg_vip_item_unselect = 2131230821;

        public static final int account_btn = 2131230822;

        public static final int account_close_black = 2131230823;

        public static final int account_coin_bg = 2131230824;

        public static final int account_crown = 2131230825;

        public static final int account_decorate1 = 2131230826;

        public static final int account_decorate2 = 2131230827;

        public static final int account_decorate3 = 2131230828;

        public static final int account_decorate4 = 2131230829;

        public static final int account_decorate5 = 2131230830;

        public static final int account_decorate6 = 2131230831;

        public static final int account_func_1 = 2131230832;

        public static final int account_func_2 = 2131230833;

        public static final int account_func_3 = 2131230834;

        public static final int account_func_4 = 2131230835;

        public static final int account_func_5 = 2131230836;

        public static final int account_func_6 = 2131230837;

        public static final int account_func_7 = 2131230838;

        public static final int account_func_8 = 2131230839;

        public static final int account_icon_login_qq = 2131230840;

        public static final int account_icon_login_wechat = 2131230841;

        public static final int account_icon_pay_success = 2131230842;

        public static final int account_icon_tip = 2131230843;

        public static final int account_icon_vip = 2131230844;

        public static final int account_icon_vip_not = 2131230845;

        public static final int account_infinite_fg = 2131230846;

        public static final int account_login_btn_bg = 2131230847;

        public static final int account_login_ic_suggestion_selected = 2131230848;

        public static final int account_login_ic_suggestion_unselect = 2131230849;

        public static final int account_login_selector_suggestion_state = 2131230850;

        public static final int account_not_vip = 2131230851;

        public static final int account_one_login_bg = 2131230852;

        public static final int account_one_login_icon_close = 2131230853;

        public static final int account_recommend_flag = 2131230854;

        public static final int account_red_packet_content = 2131230855;

        public static final int account_red_packet_discount = 2131230856;

        public static final int account_shape_bg_buy_vip = 2131230857;

        public static final int account_shape_bg_coin_not_enough_bottom = 2131230858;

        public static final int account_shape_bg_coin_not_enough_top = 2131230859;

        public static final int account_shape_bg_red_packet_confirm = 2131230860;

        public static final int account_shape_coin_not_enough_confirm = 2131230861;

        public static final int account_shape_gradient_f1e2ca_d9ae6b = 2131230862;

        public static final int account_shape_round_12_white = 2131230863;

        public static final int account_shape_round_4_ef3751 = 2131230864;

        public static final int account_shape_round_4_solid_white = 2131230865;

        public static final int account_shape_round_f6f8fa = 2131230866;

        public static final int account_tip_icon = 2131230867;

        public static final int account_user_not_vip_logo = 2131230868;

        public static final int account_user_vip_logo = 2131230869;

        public static final int account_vip3_banner1 = 2131230870;

        public static final int account_vip3_banner10 = 2131230871;

        public static final int account_vip3_banner2 = 2131230872;

        public static final int account_vip3_banner3 = 2131230873;

        public static final int account_vip3_banner4 = 2131230874;

        public static final int account_vip3_banner5 = 2131230875;

        public static final int account_vip3_banner6 = 2131230876;

        public static final int account_vip3_banner7 = 2131230877;

        public static final int account_vip3_banner8 = 2131230878;

        public static final int account_vip3_banner9 = 2131230879;

        public static final int account_vip3_func1 = 2131230880;

        public static final int account_vip3_func10 = 2131230881;

        public static final int account_vip3_func2 = 2131230882;

        public static final int account_vip3_func3 = 2131230883;

        public static final int account_vip3_func4 = 2131230884;

        public static final int account_vip3_func5 = 2131230885;

        public static final int account_vip3_func6 = 2131230886;

        public static final int account_vip3_func7 = 2131230887;

        public static final int account_vip3_func8 = 2131230888;

        public static final int account_vip3_func9 = 2131230889;

        public static final int account_vip3_time_limit = 2131230890;

        public static final int account_vip3_tobe_vip = 2131230891;

        public static final int account_vip_back = 2131230892;

        public static final int account_vip_banner = 2131230893;

        public static final int account_vip_broadcast = 2131230894;

        public static final int account_vip_buy_vip_bg = 2131230895;

        public static final int account_vip_code = 2131230896;

        public static final int account_vip_combo_bg = 2131230897;

        public static final int account_vip_default_bg = 2131230898;

        public static final int account_vip_exit_bg = 2131230899;

        public static final int account_vip_exit_btn = 2131230900;

        public static final int account_vip_exit_close = 2131230901;

        public static final int account_vip_func_icon_1 = 2131230902;

        public static final int account_vip_func_icon_2 = 2131230903;

        public static final int account_vip_func_icon_3 = 2131230904;

        public static final int account_vip_func_icon_4 = 2131230905;

        public static final int account_vip_func_icon_5 = 2131230906;

        public static final int account_vip_func_icon_6 = 2131230907;

        public static final int account_vip_func_icon_7 = 2131230908;

        public static final int account_vip_func_icon_8 = 2131230909;

        public static final int account_vip_func_icon_create = 2131230910;

        public static final int account_vip_func_icon_novel = 2131230911;

        public static final int account_vip_func_icon_pic = 2131230912;

        public static final int account_vip_gain = 2131230913;

        public static final int account_vip_info_bg = 2131230914;

        public static final int account_vip_info_icon = 2131230915;

        public static final int account_vip_info_user_name_icon = 2131230916;

        public static final int account_vip_rights = 2131230917;

        private drawable() {}
    }

    public static final class id {
        public static final int abandon = 2131361820;

        public static final int account_imageview = 2131361855;

        public static final int account_textview = 2131361856;

        public static final int account_textview2 = 2131361857;

        public static final int autoRenewTip = 2131361941;

        public static final int back = 2131361943;

        public static final int banner = 2131361945;

        public static final int bottomDiscount = 2131361971;

        public static final int bottomLayout = 2131361972;

        public static final int btn_ok = 2131362031;

        public static final int cardMain = 2131362077;

        public static final int cb_already_reading = 2131362100;

        public static final int close = 2131362140;

        public static final int comboList = 2131362144;

        public static final int comboName = 2131362145;

        public static final int confirm = 2131362151;

        public static final int contentLayout = 2131362156;

        public static final int costPerDay = 2131362162;

        public static final int countdownHour = 2131362163;

        public static final int countdownMinute = 2131362164;

        public static final int countdownSecond = 2131362165;

        public static final int crown = 2131362171;

        public static final int currentMessage = 2131362174;

        public static final int currentPrice = 2131362175;

        public static final int decorate1 = 2131362187;

        public static final int decorate2 = 2131362188;

        public static final int decorate3 = 2131362189;

        public static final int decorate4 = 2131362190;

        public static final int decorate5 = 2131362191;

        public static final int decorate6 = 2131362192;

        public static final int discount = 2131362212;

        public static final int discountValue = 2131362213;

        public static final int etCode = 2131362269;

        public static final int etInput = 2131362272;

        public static final int et_code = 2131362288;

        public static final int et_email = 2131362292;

        public static final int et_password = 2131362301;

        public static final int et_phone = 2131362302;

        public static final int flUserVipInfo = 2131362380;

        public static final int flVideo = 2131362381;

        public static final int funcList = 2131362396;

        public static final int gainCount = 2131362397;

        public static final int header_text = 2131362420;

        public static final int ivBack = 2131362487;

        public static final int iv_back = 2131362502;

        public static final int iv_bg_img = 2131362505;

        public static final int iv_close = 2131362512;

        public static final int iv_coin_detail = 2131362514;

        public static final int iv_coin_rule = 2131362515;

        public static final int iv_icon = 2131362529;

        public static final int iv_logo = 2131362541;

        public static final int iv_post = 2131362552;

        public static final int iv_rights = 2131362563;

        public static final int iv_temp_img = 2131362571;

        public static final int iv_user_comment = 2131362575;

        public static final int iv_vip_level = 2131362579;

        public static final int layout_content = 2131362595;

        public static final int ll_attention = 2131362641;

        public static final int ll_discount = 2131362647;

        public static final int ll_discount_price = 2131362648;

        public static final int ll_login = 2131362669;

        public static final int ll_price = 2131362685;

        public static final int messageContainer = 2131362773;

        public static final int nextMessage = 2131362823;

        public static final int openVipBroadcast = 2131362838;

        public static final int openVipMessageList = 2131362839;

        public static final int originPrice = 2131362852;

        public static final int player_view = 2131362892;

        public static final int price = 2131362907;

        public static final int protocol = 2131362914;

        public static final int rl_item = 2131362971;

        public static final int rl_login_qq = 2131362972;

        public static final int rl_login_wechat = 2131362973;

        public static final int rv_coin = 2131363013;

        public static final int rv_vip = 2131363032;

        public static final int scoreRule = 2131363043;

        public static final int selectedBackground = 2131363078;

        public static final int tabLayout = 2131363175;

        public static final int title1 = 2131363236;

        public static final int title2 = 2131363237;

        public static final int title_rl = 2131363244;

        public static final int top = 2131363273;

        public static final int topLayout = 2131363276;

        public static final int tv = 2131363295;

        public static final int tvAgree = 2131363302;

        public static final int tvCoins = 2131363308;

        public static final int tvContent = 2131363310;

        public static final int tvDeny = 2131363318;

        public static final int tvPayName = 2131363336;

        public static final int tvPost = 2131363337;

        public static final int tvTitle = 2131363359;

        public static final int tv_attention = 2131363381;

        public static final int tv_buy_back = 2131363391;

        public static final int tv_cancel = 2131363392;

        public static final int tv_coin_info = 2131363402;

        public static final int tv_coin_info_title = 2131363403;

        public static final int tv_coin_title = 2131363404;

        public static final int tv_desc = 2131363417;

        public static final int tv_desc_title = 2131363419;

        public static final int tv_discount = 2131363424;

        public static final int tv_discount_price = 2131363425;

        public static final int tv_email = 2131363437;

        public static final int tv_end = 2131363440;

        public static final int tv_everyday_prcice = 2131363443;

        public static final int tv_get_code = 2131363456;

        public static final int tv_login = 2131363480;

        public static final int tv_name = 2131363491;

        public static final int tv_now_price = 2131363498;

        public static final int tv_ok = 2131363500;

        public static final int tv_origin_price = 2131363505;

        public static final int tv_pay = 2131363508;

        public static final int tv_phone = 2131363510;

        public static final int tv_post = 2131363518;

        public static final int tv_price = 2131363523;

        public static final int tv_sub_txt = 2131363593;

        public static final int tv_tag = 2131363599;

        public static final int tv_title = 2131363611;

        public static final int tv_user = 2131363619;

        public static final int tv_user_name = 2131363621;

        public static final int tv_vip_level_title = 2131363630;

        public static final int tv_vip_name = 2131363631;

        public static final int tv_vip_time = 2131363632;

        public static final int vStatusBarSpace = 2131363658;

        public static final int vv_video = 2131363700;

        private id() {}
    }

    public static final class layout {
        public static final int account_act_vip_new = 2131558428;

        public static final int account_activity_coin = 2131558429;

        public static final int account_activity_email_login = 2131558430;

        public static final int account_activity_login = 2131558431;

        public static final int account_activity_preferential_input = 2131558432;

        public static final int account_activity_preferential_pay = 2131558433;

        public static final int account_activity_user_phone = 2131558434;

        public static final int account_activity_vip = 2131558435;

        public static final int account_coin_not_enough = 2131558436;

        public static final int account_dialog_agreement = 2131558437;

        public static final int account_dialog_bind_phone = 2131558438;

        public static final int account_dialog_pay_result = 2131558439;

        public static final int account_dialog_vip_exit = 2131558440;

        public static final int account_dialog_vipkey = 2131558441;

        public static final int account_dlg_vip_retain = 2131558442;

        public static final int account_item_infinite_vip = 2131558443;

        public static final int account_item_open_vip_message = 2131558444;

        public static final int account_item_vip = 2131558445;

        public static final int account_item_vip3_combo = 2131558446;

        public static final int account_item_vip3_func = 2131558447;

        public static final int account_item_vip_combo = 2131558448;

        public static final int account_vip3 = 2131558449;

        private layout() {}
    }

    public static final class raw {
        public static final int vip_top_video = 2131755017;

        private raw() {}
    }

    public static final class string {
        public static final int account_autorenew_tip = 2131820572;

        private string() {}
    }

    public static final class style {
        public static final int account_et = 2131886867;

        private style() {}
    }
}
