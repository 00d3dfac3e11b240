package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's audio clip (see NvsStreamingContext): the part of a file between
 * trimIn and trimOut (µs of the file), heard from inPoint (µs of the timeline).
 */
public class NvsAudioClip {
    private final String filePath;
    private final long trimIn;
    private final long trimOut;
    private final long inPoint;

    NvsAudioClip(String filePath, long trimIn, long trimOut, long inPoint) {
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
        this.inPoint = inPoint;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return inPoint + trimOut - trimIn;
    }
}
