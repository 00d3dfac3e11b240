package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's video format of a timeline (see NvsStreamingContext).
 */
public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
}
