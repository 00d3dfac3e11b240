package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's statistics callback (see Config.enableStatisticsCallback).
 */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
