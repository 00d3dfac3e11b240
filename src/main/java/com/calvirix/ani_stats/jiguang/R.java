package com.calvirix.ani_stats.jiguang;

public final class R {
    private R() {}
}
