package com.calvirix.videotrim;

public final class R {

    private R() {
    }


    /**
     * 工程里的图片都集合在这里
     */
    public static final class drawable {
        private drawable() {
            // No instantiation
        }

        public static final int video_trim_icon_seek_bar1 = 2131231887;
        public static final int video_trim_icon_video_thumb_handle_left = 2131231888;
        public static final int video_trim_icon_video_thumb_handle_right = 2131231889;
    }

    // 图片
    public static final class mipmap {
        private mipmap() {
            // No instantiation
        }

        public static final int video_trim_ic_prev_play_btn = 2131623957;
    }

    public static final class layout {
        private layout() {
            // No instantiation
        }

        public static final int video_thumb_item_layout = 2131558934;
        public static final int video_trim_act_video_trim = 2131558935;
        public static final int video_trimmer_view = 2131558936;
    }

    public static final class id {
        private id() {
        }

        public static final int video_loader = 2131363673;
        public static final int video_total_duration = 2131363676;
        public static final int video_shoot_tip = 2131363675;
        public static final int video_frames_recyclerView = 2131363671;
        public static final int seekBarLayout = 2131363067;
        public static final int positionIcon = 2131362902;

        public static final int progress_bar = 2131362911;

        public static final int video_frames_layout = 2131363670;

        public static final int layout = 2131362584;

        public static final int finishBtn = 2131362373;
        public static final int rl_progress_bar = 2131362977;
        public static final int icon_video_play = 2131362442;
        public static final int layout_surface_view = 2131362602;
        public static final int trimView = 2131363293;
        public static final int close = 2131362140;

        public static final int compose = 2131362150;
        public static final int cancelBtn = 2131362068;
        public static final int cropImageView = 2131362169;
        public static final int thumb = 2131363229;
    }
}
