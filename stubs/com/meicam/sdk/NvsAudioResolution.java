package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's audio format of a timeline (see NvsStreamingContext).
 */
public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}
