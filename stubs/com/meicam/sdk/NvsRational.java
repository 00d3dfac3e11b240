package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's fraction value (see NvsStreamingContext), e.g. a frame rate.
 */
public class NvsRational {
    public int num;
    public int den;

    public NvsRational(int num, int den) {
        this.num = num;
        this.den = den;
    }
}
