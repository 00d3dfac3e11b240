package com.calvirix.ui;

public final class R {

    public static final class layout {
        public static final int ui_dlg_change_text = 2131558900;
        public static final int ui_dlg_download_by_link = 2131558901;
        public static final int ui_dlg_wait = 2131558902;

        private layout() {
        }
    }

    public static final class id {
        public static final int cancel = 2131362067;
        public static final int confirm = 2131362151;
        public static final int content = 2131362155;
        public static final int et_link = 2131362297;
        public static final int hint = 2131362425;
        public static final int iv_loading = 2131362539;
        public static final int ll_recreate = 2131362688;
        public static final int progress = 2131362909;
        public static final int title = 2131363235;
        public static final int tv_clear = 2131363399;
        public static final int tv_copy = 2131363410;
        public static final int tv_ok = 2131363500;

        private id() {
        }
    }

    public static final class drawable {
        public static final int ui_icon_clear_2 = 2131231800;
        public static final int ui_icon_copy_2 = 2131231801;
        public static final int ui_shape_solid_f2f2f2_round_8 = 2131231803;
        public static final int ui_shape_solid_primary_round_8 = 2131231804;
        public static final int ui_shape_solid_white_round_16 = 2131231805;
        public static final int ui_shape_stroke_primary_round_8 = 2131231806;

        private drawable() {
        }
    }

    private R() {
    }
}
