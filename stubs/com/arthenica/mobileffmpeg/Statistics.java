package com.arthenica.mobileffmpeg;

/**
 * Stand-in for mobile-ffmpeg's statistics (see FFmpeg): one progress report of a running ffmpeg.
 */
public class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /**
     * How far the output has got, in milliseconds.
     */
    public int getTime() {
        return time;
    }
}
