package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's timeline (see NvsStreamingContext): it keeps the formats it was
 * created with; no engine renders it.
 */
public class NvsTimeline {
    private final NvsVideoResolution videoRes;
    private final NvsRational videoFps;
    private final NvsAudioResolution audioRes;

    NvsTimeline(NvsVideoResolution videoRes, NvsRational videoFps, NvsAudioResolution audioRes) {
        this.videoRes = videoRes;
        this.videoFps = videoFps;
        this.audioRes = audioRes;
    }
}
