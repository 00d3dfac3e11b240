package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's point value (see NvsStreamingContext).
 */
public class NvsPosition2D {
    public float x;
    public float y;

    public NvsPosition2D(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
