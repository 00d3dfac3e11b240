package com.arthenica.mobileffmpeg;

import java.util.List;

/**
 * Stand-in for mobile-ffmpeg's media information (see FFprobe).
 */
public class MediaInformation {
    private final String duration;
    private final List<StreamInformation> streams;

    MediaInformation(String duration, List<StreamInformation> streams) {
        this.duration = duration;
        this.streams = streams;
    }

    /**
     * In seconds, e.g. "12.500000"; null when unknown.
     */
    public String getDuration() {
        return duration;
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }
}
