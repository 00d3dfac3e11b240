package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's media file info (see NvsStreamingContext): the duration, the
 * size and rotation of the first video stream and the number of audio streams.
 */
public class NvsAVFileInfo {
    private final long duration;
    private final NvsSize videoStreamDimension;
    private final int videoStreamRotation;
    private final int audioStreamCount;

    NvsAVFileInfo(long duration, NvsSize videoStreamDimension, int videoStreamRotation, int audioStreamCount) {
        this.duration = duration;
        this.videoStreamDimension = videoStreamDimension;
        this.videoStreamRotation = videoStreamRotation;
        this.audioStreamCount = audioStreamCount;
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

    /**
     * In quarter turns clockwise (0-3), as the SDK gives it.
     */
    public int getVideoStreamRotation(int streamIndex) {
        return streamIndex == 0 ? videoStreamRotation : 0;
    }

    public int getAudioStreamCount() {
        return audioStreamCount;
    }
}
