package com.calvirix.ani_stats.umeng;

public final class R {
    private R() {}
}
