package com.calvirix.architecture;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

public final class R {

  private R() {
  }

  public static final class attr {

    @AttrRes
    public static final int status_clickableViewId = 2130773272;

    @AttrRes
    public static final int status_contentViewId = 2130773273;

    @AttrRes
    public static final int status_drawableViewId = 2130773274;

    @AttrRes
    public static final int status_emptyView = 2130773275;

    @AttrRes
    public static final int status_emptyViewId = 2130773276;

    @AttrRes
    public static final int status_errorView = 2130773277;

    @AttrRes
    public static final int status_errorViewId = 2130773278;

    @AttrRes
    public static final int status_hintViewId = 2130773279;

    @AttrRes
    public static final int status_initView = 2130773280;

    @AttrRes
    public static final int status_initViewId = 2130773281;

    @AttrRes
    public static final int status_loadingView = 2130773282;

    @AttrRes
    public static final int status_loadingViewId = 2130773283;

    private attr() {
    }
  }

  public static final class id {

    @IdRes
    public static final int base_cardBackgroundAnimKey = 2131361954;

    @IdRes
    public static final int base_cardElevationAnimKey = 2131361955;

    @IdRes
    public static final int base_marginAnimKey = 2131361956;

    @IdRes
    public static final int base_textColorAnimKey = 2131361957;

    private id() {
    }
  }

  public static final class string {

    @StringRes
    public static final int base_cancel = 2131820580;

    @StringRes
    public static final int base_empty_data = 2131820581;

    @StringRes
    public static final int base_is_loading = 2131820582;

    @StringRes
    public static final int base_loading = 2131820583;

    @StringRes
    public static final int base_ok = 2131820584;

    @StringRes
    public static final int base_tip = 2131820585;

    @StringRes
    public static final int base_waiting = 2131820586;

    @StringRes
    public static final int base_warning = 2131820587;

    private string() {
    }
  }

  public static final class style {

    public static final int Translucent_NoTitle_Default = 2131886660;

    private style() {
    }
  }

  public static final class styleable {

    public static final int[] MultipleStatusLayout = {
      2130773273, 2130773275, 2130773276, 2130773277, 2130773278, 2130773280, 2130773281, 2130773282, 2130773283
    };

    public static final int MultipleStatusLayout_status_contentViewId = 0;

    public static final int MultipleStatusLayout_status_emptyView = 1;

    public static final int MultipleStatusLayout_status_emptyViewId = 2;

    public static final int MultipleStatusLayout_status_errorView = 3;

    public static final int MultipleStatusLayout_status_errorViewId = 4;

    public static final int MultipleStatusLayout_status_initView = 5;

    public static final int MultipleStatusLayout_status_initViewId = 6;

    public static final int MultipleStatusLayout_status_loadingView = 7;

    public static final int MultipleStatusLayout_status_loadingViewId = 8;

    public static final int[] ViewGroup = {
      2130773272, 2130773274, 2130773279
    };

    /**
     * <table> <colgroup align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@code status_clickableViewId}</td><td></td></tr> </table>
     * @attr name status_clickableViewId
     */
    public static final int ViewGroup_status_clickableViewId = 0;

    /**
     * <table> <colgroup align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@code status_drawableViewId}</td><td></td></tr> </table>
     * @attr name status_drawableViewId
     */
    public static final int ViewGroup_status_drawableViewId = 1;

    /**
     * <table> <colgroup align="left" /> <colgroup align="left" /> <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@code status_hintViewId}</td><td></td></tr> </table>
     * @attr name status_hintViewId
     */
    public static final int ViewGroup_status_hintViewId = 2;

    private styleable() {
    }
  }
}
