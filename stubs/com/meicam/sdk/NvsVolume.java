package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's volume gain of a clip (see NvsStreamingContext): 1 is the file's
 * own level, 0 silence.
 */
public class NvsVolume {
    public float leftVolume;
    public float rightVolume;

    NvsVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }
}
