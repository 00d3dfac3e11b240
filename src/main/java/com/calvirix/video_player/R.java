package com.calvirix.video_player;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int common_video_player_start_icon = 0x7f080129;

    private drawable() {}
  }

  public static final class layout {
    public static final int common_video_player_controller_view = 0x7f0d0050;

    private layout() {}
  }
}
