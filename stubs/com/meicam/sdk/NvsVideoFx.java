package com.meicam.sdk;

/**
 * Stand-in for the Meishe SDK's clip effect (see NvsFx): a built-in effect by name, or a clip's
 * property effect; a regional one keeps its mask.
 */
public class NvsVideoFx extends NvsFx {
    private final String builtinVideoFxName;
    private NvsMaskRegionInfo regionInfo;
    private boolean ignoreBackground;
    private boolean inverseRegion;

    NvsVideoFx(String builtinVideoFxName) {
        this.builtinVideoFxName = builtinVideoFxName;
        if ("Transform 2D".equals(builtinVideoFxName)) {
            // the SDK's defaults: no scaling
            setFloatVal("Scale X", 1);
            setFloatVal("Scale Y", 1);
        }
    }

    /**
     * "Transform 2D" scales by 1 until told otherwise; every other parameter starts at 0.
     */
    @Override
    double defaultFloatVal(String name) {
        return "Transform 2D".equals(builtinVideoFxName) && name.startsWith("Scale ") ? 1 : 0;
    }

    public void setRegionInfo(NvsMaskRegionInfo regionInfo) {
        this.regionInfo = regionInfo;
    }

    /**
     * A key frame of the mask at time (µs of the clip).
     */
    public void setRegionInfoAtTime(NvsMaskRegionInfo regionInfo, long time) {
        this.regionInfo = regionInfo;
    }

    public void setIgnoreBackground(boolean ignoreBackground) {
        this.ignoreBackground = ignoreBackground;
    }

    public void setInverseRegion(boolean inverseRegion) {
        this.inverseRegion = inverseRegion;
    }
}
