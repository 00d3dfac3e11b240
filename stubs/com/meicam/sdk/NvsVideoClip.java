package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's video clip (see NvsStreamingContext): a file placed on a video
 * track, the part of it between trimIn and trimOut (µs of the file) showing from inPoint to
 * outPoint (µs of the timeline).
 */
public class NvsVideoClip {
    private final String filePath;
    private final long trimIn;
    private final long trimOut;
    private final long inPoint;
    final boolean image;
    final boolean hasAudio;

    NvsVideoClip(String filePath, long trimIn, long trimOut, long inPoint, boolean image, boolean hasAudio) {
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
        this.inPoint = inPoint;
        this.image = image;
        this.hasAudio = hasAudio;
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
