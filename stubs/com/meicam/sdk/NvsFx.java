package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Meishe SDK's effect parameters (see NvsStreamingContext): an effect keeps the
 * values and key frames it is given, by parameter name; no engine draws or applies it.
 */
public class NvsFx {
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, TreeMap<Long, Double>> keyframes = new HashMap<>();
    private boolean regional;
    private float regionalFeatherWidth;

    public void setFloatVal(String name, double value) {
        values.put(name, value);
    }

    /**
     * The value set, else the parameter's default.
     */
    public double getFloatVal(String name) {
        Object value = values.get(name);
        return value instanceof Double ? (Double) value : defaultFloatVal(name);
    }

    double defaultFloatVal(String name) {
        return 0;
    }

    public void setArbDataVal(String name, Object value) {
        values.put(name, value);
    }

    public void setBooleanVal(String name, boolean value) {
        values.put(name, value);
    }

    public void setColorVal(String name, NvsColor value) {
        values.put(name, value);
    }

    public void setMenuVal(String name, String value) {
        values.put(name, value);
    }

    /**
     * Null when the menu was never set.
     */
    public String getMenuVal(String name) {
        Object value = values.get(name);
        return value instanceof String ? (String) value : null;
    }

    /**
     * time in µs from the start of what the effect is on.
     */
    public void setFloatValAtTime(String name, double value, long time) {
        keyframes.computeIfAbsent(name, key -> new TreeMap<>()).put(time, value);
    }

    public void removeAllKeyframe(String name) {
        keyframes.remove(name);
    }

    public void setRegional(boolean regional) {
        this.regional = regional;
    }

    public void setRegionalFeatherWidth(float width) {
        regionalFeatherWidth = width;
    }

    public float getRegionalFeatherWidth() {
        return regionalFeatherWidth;
    }
}
