package com.calvirix.ai_music;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ai_music_arrow_right = 2131230918;

    public static final int ai_music_back = 2131230919;

    public static final int ai_music_bg_top = 2131230920;

    public static final int ai_music_commit_bg = 2131230921;

    public static final int ai_music_commit_circle = 2131230922;

    public static final int ai_music_create_right_icon = 2131230923;

    public static final int ai_music_layer_content_bg = 2131230924;

    public static final int ai_music_layer_indicator = 2131230925;

    public static final int ai_music_shape_round_12_solid_f0f4f9 = 2131230926;

    public static final int ai_music_shape_round_12_stroke_2d61f6 = 2131230927;

    public static final int ai_music_shape_round_12_stroke_999999 = 2131230928;

    public static final int ai_music_shape_round_16_stroke_2d61f6 = 2131230929;

    public static final int ai_music_shape_round_16_stroke_999999 = 2131230930;

    public static final int ai_music_shape_round_24_solid_2bdde9ff = 2131230931;

    public static final int ai_music_shape_round_content_main_bg = 2131230932;

    public static final int ai_music_shape_round_top_24_solid_white = 2131230933;

    public static final int ai_music_shape_ruond_12_solid_f0f4f9 = 2131230934;

    public static final int ai_music_shape_solid_primary_round_8 = 2131230935;

    public static final int ai_music_shape_stroke_primary_round_8 = 2131230936;

    private drawable() {
    }
  }

  public static final class id {
    public static final int back = 2131361943;

    public static final int bottomLine = 2131361973;

    public static final int clear = 2131362132;

    public static final int commit = 2131362147;

    public static final int confirm = 2131362151;

    public static final int content = 2131362155;

    public static final int list = 2131362619;

    public static final int musicType = 2131362813;

    public static final int music_durations = 2131362814;

    public static final int price = 2131362907;

    public static final int random = 2131362920;

    public static final int selectMusicStyle = 2131363074;

    public static final int singerGender = 2131363102;

    public static final int standardStyleList = 2131363135;

    public static final int styleList = 2131363148;

    public static final int tabLayout = 2131363175;

    public static final int text = 2131363205;

    public static final int title = 2131363235;

    public static final int title_desc = 2131363243;

    public static final int tryRandom = 2131363294;

    public static final int type = 2131363640;

    public static final int viewPager = 2131363677;

    public static final int wordCount = 2131363710;

    private id() {
    }
  }

  public static final class layout {
    public static final int ai_music_act_main = 2131558456;

    public static final int ai_music_dlg_music_style = 2131558457;

    public static final int ai_music_frag_inspiration_song = 2131558458;

    public static final int ai_music_frag_lyric_song = 2131558459;

    public static final int ai_music_item_music_style_option = 2131558460;

    public static final int ai_music_item_single_option = 2131558461;

    public static final int ai_music_item_style = 2131558462;

    public static final int ai_music_item_style_option = 2131558463;

    private layout() {
    }
  }
}
