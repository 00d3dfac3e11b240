package com.calvirix.video_commentary;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int video_commentary_add_icon = 0x7f080441;

    public static final int video_commentary_arrow_right = 0x7f080442;

    public static final int video_commentary_auto_subtitle = 0x7f080443;

    public static final int video_commentary_back = 0x7f080444;

    public static final int video_commentary_bg_white = 0x7f080445;

    public static final int video_commentary_bg_white2 = 0x7f080446;

    public static final int video_commentary_create_bg = 0x7f080447;

    public static final int video_commentary_create_right_icon = 0x7f080448;

    public static final int video_commentary_deduplication = 0x7f080449;

    public static final int video_commentary_dub_role = 0x7f08044a;

    public static final int video_commentary_dub_setting = 0x7f08044b;

    public static final int video_commentary_dub_volume = 0x7f08044c;

    public static final int video_commentary_edit = 0x7f08044d;

    public static final int video_commentary_func_bg = 0x7f08044e;

    public static final int video_commentary_gradient_white = 0x7f08044f;

    public static final int video_commentary_guide = 0x7f080450;

    public static final int video_commentary_icon_clear_2 = 0x7f080451;

    public static final int video_commentary_icon_copy_2 = 0x7f080452;

    public static final int video_commentary_import_bg = 0x7f080453;

    public static final int video_commentary_import_icon = 0x7f080454;

    public static final int video_commentary_import_success_icon = 0x7f080455;

    public static final int video_commentary_link_icon = 0x7f080456;

    public static final int video_commentary_no_material = 0x7f080457;

    public static final int video_commentary_pause = 0x7f080458;

    public static final int video_commentary_play = 0x7f080459;

    public static final int video_commentary_play_progress_bg = 0x7f08045a;

    public static final int video_commentary_play_progress_thumb = 0x7f08045b;

    public static final int video_commentary_remove_invalid_clip = 0x7f08045c;

    public static final int video_commentary_right = 0x7f08045d;

    public static final int video_commentary_shape_bg_edit = 0x7f08045e;

    public static final int video_commentary_shape_bg_primary2 = 0x7f08045f;

    public static final int video_commentary_shape_round_999999_2 = 0x7f080460;

    public static final int video_commentary_shape_round_f1f5ff = 0x7f080461;

    public static final int video_commentary_shape_round_f8fafd = 0x7f080462;

    public static final int video_commentary_shape_round_solid_primary = 0x7f080463;

    public static final int video_commentary_shape_round_stroke_primary = 0x7f080464;

    public static final int video_commentary_shape_top_round_white = 0x7f080465;

    public static final int video_commentary_size = 0x7f080466;

    public static final int video_commentary_subtitle_setting = 0x7f080467;

    public static final int video_commentary_switch_thumb = 0x7f080468;

    public static final int video_commentary_switch_track = 0x7f080469;

    public static final int video_commentary_tab_indicator = 0x7f08046a;

    private drawable() {}
  }

  public static final class id {
    public static final int addNewRole = 0x7f0a0059;

    public static final int back = 0x7f0a0097;

    public static final int bottomLayout = 0x7f0a00b4;

    public static final int cancel = 0x7f0a0113;

    public static final int changeExclude = 0x7f0a013b;

    public static final int clBottom = 0x7f0a014d;

    public static final int compose = 0x7f0a0166;

    public static final int confirm = 0x7f0a0167;

    public static final int content = 0x7f0a016b;

    public static final int curTime = 0x7f0a017c;

    public static final int edit = 0x7f0a01c0;

    public static final int editSubtitleHint = 0x7f0a01c1;

    public static final int estimate = 0x7f0a01dc;

    public static final int et_link = 0x7f0a01f9;

    public static final int guide = 0x7f0a026e;

    public static final int hint = 0x7f0a0279;

    public static final int index = 0x7f0a02a8;

    public static final int inputDurationHint = 0x7f0a02ae;

    public static final int iv_create_bg = 0x7f0a02d9;

    public static final int iv_loading = 0x7f0a02eb;

    public static final int iv_pic = 0x7f0a02f2;

    public static final int iv_player_speed = 0x7f0a02f7;

    public static final int iv_right = 0x7f0a0302;

    public static final int layout = 0x7f0a0318;

    public static final int layout_create = 0x7f0a0324;

    public static final int layout_create_txt = 0x7f0a0325;

    public static final int list = 0x7f0a033b;

    public static final int liveWindow = 0x7f0a033f;

    public static final int ll_dub_role = 0x7f0a035a;

    public static final int ll_dub_setting = 0x7f0a035b;

    public static final int ll_import_video = 0x7f0a0367;

    public static final int ll_import_video_success = 0x7f0a0368;

    public static final int ll_recreate = 0x7f0a0380;

    public static final int ll_remove_mode = 0x7f0a0383;

    public static final int ll_setting_deduplication = 0x7f0a038a;

    public static final int ll_setting_size = 0x7f0a038b;

    public static final int ll_setting_subtitle = 0x7f0a038c;

    public static final int ll_setting_subtitle_position = 0x7f0a038d;

    public static final int ll_video_size = 0x7f0a03a5;

    public static final int loading = 0x7f0a03ad;

    public static final int ms_layout = 0x7f0a03e2;

    public static final int mainLayout = 0x7f0a03b4;

    public static final int name = 0x7f0a03ff;

    public static final int noData = 0x7f0a0408;

    public static final int player_view = 0x7f0a044c;

    public static final int playOrPause = 0x7f0a0445;

    public static final int playSeekbar = 0x7f0a0448;

    public static final int progress = 0x7f0a045d;

    public static final int redub = 0x7f0a047f;

    public static final int refresh = 0x7f0a0480;

    public static final int rl_video = 0x7f0a04ad;

    public static final int role = 0x7f0a04ae;

    public static final int roleArrow = 0x7f0a04af;

    public static final int roleLayout = 0x7f0a04b1;

    public static final int rv = 0x7f0a04b9;

    public static final int rv_deduplication = 0x7f0a04c7;

    public static final int seek_progress = 0x7f0a04fd;

    public static final int setRole = 0x7f0a0511;

    public static final int sw_selected = 0x7f0a0557;

    public static final int switch_add_subtitle = 0x7f0a0559;

    public static final int switch_auto_subtitle = 0x7f0a055b;

    public static final int switch_remove_subtitle = 0x7f0a0561;

    public static final int switch_subtitle_bg = 0x7f0a0563;

    public static final int tab = 0x7f0a0565;

    public static final int time = 0x7f0a05a0;

    public static final int title = 0x7f0a05a3;

    public static final int titlebar = 0x7f0a05ae;

    public static final int totalTime = 0x7f0a05cf;

    public static final int tvCreate = 0x7f0a05f1;

    public static final int tvPrice = 0x7f0a060a;

    public static final int tv_ai_service = 0x7f0a062d;

    public static final int tv_clear = 0x7f0a0647;

    public static final int tv_confirm = 0x7f0a0650;

    public static final int tv_copy = 0x7f0a0652;

    public static final int tv_func_name = 0x7f0a067a;

    public static final int tv_get_material = 0x7f0a0681;

    public static final int tv_link = 0x7f0a0694;

    public static final int tv_local_video = 0x7f0a0697;

    public static final int tv_ok = 0x7f0a06ac;

    public static final int tv_progress = 0x7f0a06c5;

    public static final int tv_reselect_video = 0x7f0a06cf;

    public static final int tv_role = 0x7f0a06d4;

    public static final int tv_save = 0x7f0a06e4;

    public static final int tv_status = 0x7f0a0707;

    public static final int tv_title = 0x7f0a071b;

    public static final int tv_video_name = 0x7f0a0728;

    public static final int tv_volume_value = 0x7f0a0734;

    private id() {}
  }

  public static final class layout {
    public static final int video_commentary_act_config = 0x7f0d01f9;

    public static final int video_commentary_act_edit_chat_role = 0x7f0d01fa;

    public static final int video_commentary_act_edit_subtitle = 0x7f0d01fb;

    public static final int video_commentary_act_video_preview = 0x7f0d01fc;

    public static final int video_commentary_deduplication_mode = 0x7f0d01fd;

    public static final int video_commentary_dialog_set_role = 0x7f0d01fe;

    public static final int video_commentary_dlg_change_text = 0x7f0d01ff;

    public static final int video_commentary_dlg_config = 0x7f0d0200;

    public static final int video_commentary_download_by_link = 0x7f0d0201;

    public static final int video_commentary_item_ai_voice_role = 0x7f0d0202;

    public static final int video_commentary_item_role = 0x7f0d0203;

    public static final int video_commentary_item_role_name = 0x7f0d0204;

    public static final int video_commentary_item_role_subtitle = 0x7f0d0205;

    public static final int video_commentary_item_subtitle = 0x7f0d0206;

    public static final int video_commentary_my_task = 0x7f0d0207;

    public static final int video_commentary_popup_role_list = 0x7f0d0208;

    public static final int video_commentary_voice_role = 0x7f0d0209;

    public static final int video_commentary_voice_volume = 0x7f0d020a;

    public static final int video_commentary_wait = 0x7f0d020b;

    private layout() {}
  }

  public static final class style {
    public static final int video_commentary_transparent = 0x7f12031e;

    private style() {}
  }
}
