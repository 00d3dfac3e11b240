package com.calvirix.caption_property;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class R {

  private R() {
  }

  public static final class drawable {

    @DrawableRes
    public static final int caption_property_bold = 2131230965;

    @DrawableRes
    public static final int caption_property_centerline = 2131230966;

    @DrawableRes
    public static final int caption_property_italic = 2131230967;

    @DrawableRes
    public static final int caption_property_pinyin = 2131230968;

    @DrawableRes
    public static final int caption_property_shape_top_round_white = 2131230969;

    @DrawableRes
    public static final int caption_property_underline = 2131230970;

    private drawable() {
    }
  }

  public static final class id {

    /**
     * 透明度
     */
    @IdRes
    public static final int alphaSeekBar = 2131361906;

    @IdRes
    public static final int bold = 2131361968;

    @IdRes
    public static final int boldRound = 2131361969;

    @IdRes
    public static final int centerline = 2131362104;

    @IdRes
    public static final int circleContainer = 2131362120;

    @IdRes
    public static final int circleLayout = 2131362121;

    @IdRes
    public static final int color = 2131362143;

    @IdRes
    public static final int input = 2131362477;

    @IdRes
    public static final int italic = 2131362483;

    @IdRes
    public static final int italicRound = 2131362484;

    @IdRes
    public static final int list = 2131362619;

    @IdRes
    public static final int pinyin = 2131362883;

    @IdRes
    public static final int tabLayout = 2131363175;

    @IdRes
    public static final int underline = 2131363643;

    @IdRes
    public static final int underlineRound = 2131363644;

    @IdRes
    public static final int viewPager = 2131363677;

    @IdRes
    public static final int wordSizeSeekbar = 2131363712;

    private id() {
    }
  }

  public static final class layout {

    @LayoutRes
    public static final int caption_property_dlg_caption_property = 2131558470;

    @LayoutRes
    public static final int caption_property_frag_caption_property_style = 2131558471;

    @LayoutRes
    public static final int caption_property_item_caption_color = 2131558472;

    private layout() {
    }
  }

  public static final class style {

    public static final int caption_property_full_dialog = 2131886873;

    private style() {
    }
  }
}
