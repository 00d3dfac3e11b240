package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's timeline effect (see NvsFx): a built-in effect by name (or a
 * packaged one) over a range of the timeline, optionally limited to a region; not drawn.
 */
public class NvsTimelineVideoFx extends NvsFx {
    private final String builtinTimelineVideoFxName;
    private final long inPoint;
    private final long duration;
    private float[] region;
    private float filterIntensity = 1f;

    NvsTimelineVideoFx(String builtinTimelineVideoFxName, long inPoint, long duration) {
        this.builtinTimelineVideoFxName = builtinTimelineVideoFxName;
        this.inPoint = inPoint;
        this.duration = duration;
    }

    /**
     * Empty for a packaged effect.
     */
    public String getBuiltinTimelineVideoFxName() {
        return builtinTimelineVideoFxName;
    }

    /**
     * Corner points x, y in -1..1 (y up).
     */
    public void setRegion(float[] region) {
        this.region = region;
    }

    /**
     * Null for an effect over the whole picture.
     */
    public float[] getRegion() {
        return region;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    public void setFilterIntensity(float filterIntensity) {
        this.filterIntensity = filterIntensity;
    }
}
