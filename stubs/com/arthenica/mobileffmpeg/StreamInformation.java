package com.arthenica.mobileffmpeg;

import org.json.JSONObject;

/**
 * Stand-in for mobile-ffmpeg's stream information (see FFprobe): one stream of ffprobe's JSON.
 */
public class StreamInformation {
    private final JSONObject json;

    StreamInformation(JSONObject json) {
        this.json = json;
    }

    /**
     * "video", "audio", ...
     */
    public String getType() {
        return getStringProperty("codec_type");
    }

    public String getStringProperty(String key) {
        return json.has(key) ? json.optString(key) : null;
    }
}
