package com.calvirix.video_recreation;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int video_recreation_add_icon = 0x7f08046b;

    public static final int video_recreation_arrow_right = 0x7f08046c;

    public static final int video_recreation_bg = 0x7f08046d;

    public static final int video_recreation_bg_options = 0x7f08046e;

    public static final int video_recreation_bg_round_primary = 0x7f08046f;

    public static final int video_recreation_caption_style_1 = 0x7f080470;

    public static final int video_recreation_caption_style_2 = 0x7f080471;

    public static final int video_recreation_caption_style_3 = 0x7f080472;

    public static final int video_recreation_caption_style_4 = 0x7f080473;

    public static final int video_recreation_caption_style_5 = 0x7f080474;

    public static final int video_recreation_caption_style_6 = 0x7f080475;

    public static final int video_recreation_caption_style_7 = 0x7f080476;

    public static final int video_recreation_caption_style_8 = 0x7f080477;

    public static final int video_recreation_checked_blue = 0x7f080478;

    public static final int video_recreation_draft_uncheck = 0x7f080479;

    public static final int video_recreation_ffffff_radius_14 = 0x7f08047a;

    public static final int video_recreation_func_bg = 0x7f08047b;

    public static final int video_recreation_gradient_white = 0x7f08047c;

    public static final int video_recreation_guide = 0x7f08047d;

    public static final int video_recreation_img = 0x7f08047e;

    public static final int video_recreation_import_bg = 0x7f08047f;

    public static final int video_recreation_import_icon = 0x7f080480;

    public static final int video_recreation_import_success_icon = 0x7f080481;

    public static final int video_recreation_link_icon = 0x7f080482;

    public static final int video_recreation_no_material = 0x7f080483;

    public static final int video_recreation_right_icon = 0x7f080484;

    public static final int video_recreation_selector_checkbox = 0x7f080485;

    public static final int video_recreation_selector_checkbox_color = 0x7f080486;

    public static final int video_recreation_selector_rect_blue = 0x7f080487;

    public static final int video_recreation_shape_bg_blue = 0x7f080488;

    public static final int video_recreation_shape_bg_example = 0x7f080489;

    public static final int video_recreation_shape_bg_f2f2f2 = 0x7f08048a;

    public static final int video_recreation_shape_round_stroke_999999 = 0x7f08048b;

    public static final int video_recreation_shape_round_stroke_primary = 0x7f08048c;

    public static final int video_recreation_switch_thumb = 0x7f08048d;

    public static final int video_recreation_switch_track = 0x7f08048e;

    private drawable() {}
  }

  public static final class id {
    public static final int aiDubActor = 0x7f0a0060;

    public static final int aiDubSwitcher = 0x7f0a0061;

    public static final int anchor_warning = 0x7f0a0075;

    public static final int back = 0x7f0a0097;

    public static final int captionStyle = 0x7f0a0119;

    public static final int captionStyleArrow = 0x7f0a011a;

    public static final int checkbox = 0x7f0a013f;

    public static final int confirm = 0x7f0a0167;

    public static final int description = 0x7f0a0196;

    public static final int example = 0x7f0a0206;

    public static final int genSubtitle = 0x7f0a025e;

    public static final int image = 0x7f0a0293;

    public static final int imageLayout = 0x7f0a0296;

    public static final int inputDurationHint = 0x7f0a02ae;

    public static final int iv_create_bg = 0x7f0a02d9;

    public static final int layout_create = 0x7f0a0324;

    public static final int layout_create_txt = 0x7f0a0325;

    public static final int list = 0x7f0a033b;

    public static final int liveWindow = 0x7f0a033f;

    public static final int ll_import_video = 0x7f0a0367;

    public static final int ll_import_video_success = 0x7f0a0368;

    public static final int multiChoiceList = 0x7f0a03fa;

    public static final int optionDetail = 0x7f0a0423;

    public static final int priceHint = 0x7f0a045c;

    public static final int radioButton = 0x7f0a0467;

    public static final int removeSubtitleType = 0x7f0a0481;

    public static final int rl_video = 0x7f0a04ad;

    public static final int singleChoiceList = 0x7f0a051f;

    public static final int smartDup = 0x7f0a0523;

    public static final int smartRemoveSubtitle = 0x7f0a0524;

    public static final int title = 0x7f0a05a3;

    public static final int titleArrow = 0x7f0a05a6;

    public static final int titleChecker = 0x7f0a05a7;

    public static final int titleLayout = 0x7f0a05a9;

    public static final int titlebar = 0x7f0a05ae;

    public static final int transVideoVoice = 0x7f0a05d4;

    public static final int tvCreate = 0x7f0a05f1;

    public static final int tvPrice = 0x7f0a060a;

    public static final int tv_ai_service = 0x7f0a062d;

    public static final int tv_get_material = 0x7f0a0681;

    public static final int tv_guide = 0x7f0a0682;

    public static final int tv_link = 0x7f0a0694;

    public static final int tv_local_video = 0x7f0a0697;

    public static final int tv_reselect_video = 0x7f0a06cf;

    public static final int tv_video_name = 0x7f0a0728;

    private id() {}
  }

  public static final class layout {
    public static final int video_recreation_act_after_compile = 0x7f0d020c;

    public static final int video_recreation_act_main = 0x7f0d020d;

    public static final int video_recreation_dlg_caption_style = 0x7f0d020e;

    public static final int video_recreation_dlg_example = 0x7f0d020f;

    public static final int video_recreation_include_smart_dup = 0x7f0d0210;

    public static final int video_recreation_include_smart_remove_word = 0x7f0d0211;

    public static final int video_recreation_include_trans_video_voice = 0x7f0d0212;

    public static final int video_recreation_item_caption_style = 0x7f0d0213;

    public static final int video_recreation_item_multi_text_selector = 0x7f0d0214;

    public static final int video_recreation_item_single_text_selector = 0x7f0d0215;

    private layout() {}
  }

  public static final class style {
    public static final int video_recreation_transparent = 0x7f12031f;

    private style() {}
  }
}
