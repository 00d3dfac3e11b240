package com.calvirix.original_assistant;

public final class R {

    private R() {
    }
    
    public static final class id {
        public static final int animationOptions = 0x7f0a0078;
        public static final int back = 0x7f0a0097;
        public static final int bottomLayout = 0x7f0a00b4;
        public static final int compose = 0x7f0a0166;
        public static final int confirm = 0x7f0a0167;
        public static final int expertOptions = 0x7f0a023e;
        public static final int grid = 0x7f0a026a;
        public static final int image = 0x7f0a0293;
        public static final int importVideo = 0x7f0a02a6;
        public static final int liveWindow = 0x7f0a033f;
        public static final int ll_recreate = 0x7f0a0380;
        public static final int playIcon = 0x7f0a0444;
        public static final int playOrPause = 0x7f0a0445;
        public static final int playProgressBar = 0x7f0a0446;
        public static final int playTime = 0x7f0a0449;
        public static final int playerView = 0x7f0a044b;
        public static final int player_view = 0x7f0a044c;
        public static final int question = 0x7f0a0464;
        public static final int replaceVideo = 0x7f0a0483;
        public static final int sourceChangeOptions = 0x7f0a052a;
        public static final int title = 0x7f0a05a3;
        public static final int titlebar = 0x7f0a05ae;
        public static final int topLayout = 0x7f0a05cc;
        public static final int tv_link = 0x7f0a0694;
        public static final int tv_local_video = 0x7f0a0697;
        public static final int tv_save = 0x7f0a06e4;
        public static final int tv_title = 0x7f0a071b;
        public static final int videoDuration = 0x7f0a074e;
        public static final int videoLayout = 0x7f0a074f;

        private id() {
        }
    }
    
    public static final class drawable {
        public static final int original_assistant_add = 0x7f0803ae;
        public static final int original_assistant_arrow_right = 0x7f0803af;
        public static final int original_assistant_back = 0x7f0803b0;
        public static final int original_assistant_big_play = 0x7f0803b1;
        public static final int original_assistant_expert_mode1 = 0x7f0803b2;
        public static final int original_assistant_expert_mode2 = 0x7f0803b3;
        public static final int original_assistant_expert_mode3 = 0x7f0803b4;
        public static final int original_assistant_expert_mode4 = 0x7f0803b5;
        public static final int original_assistant_expert_mode5 = 0x7f0803b6;
        public static final int original_assistant_expert_mode6 = 0x7f0803b7;
        public static final int original_assistant_expert_mode7 = 0x7f0803b8;
        public static final int original_assistant_import_video = 0x7f0803b9;
        public static final int original_assistant_link_icon = 0x7f0803ba;
        public static final int original_assistant_mode1 = 0x7f0803bb;
        public static final int original_assistant_mode2 = 0x7f0803bc;
        public static final int original_assistant_mode3 = 0x7f0803bd;
        public static final int original_assistant_mode4 = 0x7f0803be;
        public static final int original_assistant_mode5 = 0x7f0803bf;
        public static final int original_assistant_mode6 = 0x7f0803c0;
        public static final int original_assistant_mode7 = 0x7f0803c1;
        public static final int original_assistant_mode8 = 0x7f0803c2;
        public static final int original_assistant_pause = 0x7f0803c3;
        public static final int original_assistant_play = 0x7f0803c4;
        public static final int original_assistant_play_progress_bg = 0x7f0803c5;
        public static final int original_assistant_play_progress_thumb = 0x7f0803c6;
        public static final int original_assistant_question = 0x7f0803c7;
        public static final int original_assistant_replace = 0x7f0803c8;
        public static final int original_assistant_select_video_bg = 0x7f0803c9;
        public static final int original_assistant_shape_bg_replace_video = 0x7f0803ca;
        public static final int original_assistant_shape_bg_time_bar = 0x7f0803cb;
        public static final int original_assistant_shape_bg_tips = 0x7f0803cc;
        public static final int original_assistant_shape_container_bg = 0x7f0803cd;
        public static final int original_assistant_shape_round_f5f7fb = 0x7f0803ce;
        public static final int original_assistant_shape_round_gradient_e8f1ff = 0x7f0803cf;
        public static final int original_assistant_shape_round_primary = 0x7f0803d0;
        public static final int original_assistant_shape_round_stroke_primary = 0x7f0803d1;
        public static final int original_assistant_shape_round_white = 0x7f0803d2;
        public static final int original_assistant_shape_round_white2 = 0x7f0803d3;
        public static final int original_assistant_shape_top_round_white = 0x7f0803d4;
        public static final int original_assistant_top_bg = 0x7f0803d5;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int original_assistant_act_main = 0x7f0d01b6;
        public static final int original_assistant_act_video_preview = 0x7f0d01b7;
        public static final int original_assistant_dlg_expert_option = 0x7f0d01b8;
        public static final int original_assistant_dlg_guide = 0x7f0d01b9;
        public static final int original_assistant_item_option = 0x7f0d01ba;

        private layout() {
        }
    }
}
