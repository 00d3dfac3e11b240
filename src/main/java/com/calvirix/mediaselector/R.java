package com.calvirix.mediaselector;

public final class R {

    public static final class attr {
        public static final int picture_crop_bg_color = 2130773012;
        public static final int picture_crop_bottom_menu_bg = 2130773013;
        public static final int picture_crop_size_icon_16_9 = 2130773014;
        public static final int picture_crop_size_icon_1_1 = 2130773015;
        public static final int picture_crop_size_icon_3_4 = 2130773016;
        public static final int picture_crop_size_icon_4_3 = 2130773017;
        public static final int picture_crop_size_icon_9_16 = 2130773018;
        public static final int picture_crop_size_icon_free = 2130773019;
        public static final int picture_crop_size_tx_color_selected = 2130773020;
        public static final int picture_crop_size_tx_color_unselected = 2130773021;
        public static final int picture_crop_status_bar_dart_txt = 2130773022;
        public static final int picture_crop_title_bg_color = 2130773023;
        public static final int picture_crop_title_txt_color = 2130773024;

        private attr() {
        }
    }

    public static final class color {
        public static final int pictrue_crop_area_btn_txt = 2131099935;
        public static final int pictrue_crop_txt_home_item_sel = 2131099936;

        private color() {
        }
    }

    public static final class drawable {
        public static final int pictrue_crop_reset_size = 2131231781;
        public static final int pictrue_crop_size_selector_16_9 = 2131231782;
        public static final int pictrue_crop_size_selector_1_1 = 2131231783;
        public static final int pictrue_crop_size_selector_3_4 = 2131231784;
        public static final int pictrue_crop_size_selector_4_3 = 2131231785;
        public static final int pictrue_crop_size_selector_9_16 = 2131231786;
        public static final int pictrue_crop_size_selector_free = 2131231787;
        public static final int picture_crop_cancel = 2131231788;

        private drawable() {
        }
    }

    public static final class id {
        public static final int iv_cancel = 2131362507;
        public static final int iv_crop = 2131362522;
        public static final int iv_success = 2131362570;
        public static final int progress = 2131362909;
        public static final int rb_crop_size_16_9 = 2131362930;
        public static final int rb_crop_size_1_1 = 2131362931;
        public static final int rb_crop_size_3_4 = 2131362932;
        public static final int rb_crop_size_4_3 = 2131362933;
        public static final int rb_crop_size_9_16 = 2131362934;
        public static final int rb_crop_size_free = 2131362935;
        public static final int rg_crop_size = 2131362953;
        public static final int tv_reset = 2131363536;

        private id() {
        }
    }

    public static final class layout {
        public static final int picture_crop_act_picture_cropping = 2131558877;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int pictrue_crop_area = 2131623938;
        public static final int pictrue_crop_icon_cancel = 2131623939;
        public static final int pictrue_crop_icon_ok = 2131623940;
        public static final int picture_crop_main_size_16_9_n = 2131623941;
        public static final int picture_crop_main_size_16_9_y = 2131623942;
        public static final int picture_crop_main_size_1_1_n = 2131623943;
        public static final int picture_crop_main_size_1_1_y = 2131623944;
        public static final int picture_crop_main_size_3_4_n = 2131623945;
        public static final int picture_crop_main_size_3_4_y = 2131623946;
        public static final int picture_crop_main_size_4_3_n = 2131623947;
        public static final int picture_crop_main_size_4_3_y = 2131623948;
        public static final int picture_crop_main_size_9_16_n = 2131623949;
        public static final int picture_crop_main_size_9_16_y = 2131623950;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int picture_crop_crop = 2131820836;
        public static final int picture_crop_reset = 2131820837;

        private string() {
        }
    }

    public static final class style {
        public static final int picture_crop_theme = 2131886877;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] picture_crop = {R.attr.picture_crop_bg_color, R.attr.picture_crop_bottom_menu_bg, R.attr.picture_crop_size_icon_16_9, R.attr.picture_crop_size_icon_1_1, R.attr.picture_crop_size_icon_3_4, R.attr.picture_crop_size_icon_4_3, R.attr.picture_crop_size_icon_9_16, R.attr.picture_crop_size_icon_free, R.attr.picture_crop_size_tx_color_selected, R.attr.picture_crop_size_tx_color_unselected, R.attr.picture_crop_status_bar_dart_txt, R.attr.picture_crop_title_bg_color, R.attr.picture_crop_title_txt_color};
        public static final int picture_crop_picture_crop_bg_color = 0;
        public static final int picture_crop_picture_crop_bottom_menu_bg = 1;
        public static final int picture_crop_picture_crop_size_icon_16_9 = 2;
        public static final int picture_crop_picture_crop_size_icon_1_1 = 3;
        public static final int picture_crop_picture_crop_size_icon_3_4 = 4;
        public static final int picture_crop_picture_crop_size_icon_4_3 = 5;
        public static final int picture_crop_picture_crop_size_icon_9_16 = 6;
        public static final int picture_crop_picture_crop_size_icon_free = 7;
        public static final int picture_crop_picture_crop_size_tx_color_selected = 8;
        public static final int picture_crop_picture_crop_size_tx_color_unselected = 9;
        public static final int picture_crop_picture_crop_status_bar_dart_txt = 10;
        public static final int picture_crop_picture_crop_title_bg_color = 11;
        public static final int picture_crop_picture_crop_title_txt_color = 12;

        private styleable() {
        }
    }

    private R() {
    }
}
