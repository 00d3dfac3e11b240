package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's media file info (see NvsStreamingContext): the duration and the
 * size of the first video stream.
 */
public class NvsAVFileInfo {
    private final long duration;
    private final NvsSize videoStreamDimension;

    NvsAVFileInfo(long duration, NvsSize videoStreamDimension) {
        this.duration = duration;
        this.videoStreamDimension = videoStreamDimension;
    }

    /**
     * In microseconds.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Null for a stream other than the first, or when the file has no video.
     */
    public NvsSize getVideoStreamDimension(int streamIndex) {
        return streamIndex == 0 ? videoStreamDimension : null;
    }
}
