package com.calvirix.editor;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int ui_progress_line_width = 0x7f0105bb;
        public static final int ui_progress_text_visibility = 0x7f0105bc;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int editor_video_crop_play_btn = 0x7f08018c;
    }

    public static final class id {
        private id() {
        }

        public static final int cancelTv = 0x7f0a0115;
        public static final int close = 0x7f0a015c;
        public static final int compose = 0x7f0a0166;
        public static final int cropView = 0x7f0a017a;
        public static final int invisible = 0x7f0a02b0;
        public static final int iv_cover = 0x7f0a02d8;
        public static final int iv_play = 0x7f0a02f4;
        public static final int messageTv = 0x7f0a03d6;
        public static final int progress_bar = 0x7f0a045f;
        public static final int scrollview = 0x7f0a04ee;
        public static final int thumb_list = 0x7f0a059e;
        public static final int thumbnail_scroll_view = 0x7f0a059f;
        public static final int tv_next = 0x7f0a06a4;
        public static final int tv_time = 0x7f0a0714;
        public static final int tv_title = 0x7f0a071b;
        public static final int visible = 0x7f0a076b;
        public static final int vv = 0x7f0a0773;
    }

    public static final class layout {
        private layout() {
        }

        public static final int editor_dialog_download_view = 0x7f0d007f;
        public static final int editor_video_crop_activity_main = 0x7f0d0080;
        public static final int editor_video_crop_scroll_view = 0x7f0d0081;
        public static final int editor_video_crop_view = 0x7f0d0082;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int video_crop_bg = 0x7f0e000f;
        public static final int video_crop_icon_cancel = 0x7f0e0010;
        public static final int video_crop_icon_ok = 0x7f0e0011;
        public static final int video_crop_pause = 0x7f0e0012;
        public static final int video_crop_play = 0x7f0e0013;
        public static final int video_crop_scan = 0x7f0e0014;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] EditorCircleProgressView = { 0x7f0105bb,
                0x7f0105bc };
        public static final int EditorCircleProgressView_ui_progress_line_width = 0;
        public static final int EditorCircleProgressView_ui_progress_text_visibility = 1;
    }
}
