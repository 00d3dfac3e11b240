package com.calvirix.ani_stats.stats_inter;

public final class R {
    private R() {}
}
