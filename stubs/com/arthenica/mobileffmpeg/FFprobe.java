package com.arthenica.mobileffmpeg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for mobile-ffmpeg's FFprobe (see FFmpeg): asks an "ffprobe" program on the PATH for
 * the file's format and streams as JSON.
 */
public class FFprobe {

    /**
     * Null when there is no ffprobe or it cannot read the file.
     */
    public static MediaInformation getMediaInformation(String path) {
        StringBuilder output = new StringBuilder();
        int code = FFmpeg.run("ffprobe", new String[]{"-v", "quiet", "-print_format", "json",
                "-show_format", "-show_streams", path}, output);
        if (code != Config.RETURN_CODE_SUCCESS) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(output.toString());
            List<StreamInformation> streams = new ArrayList<>();
            JSONArray array = json.optJSONArray("streams");
            for (int i = 0; array != null && i < array.length(); i++) {
                streams.add(new StreamInformation(array.getJSONObject(i)));
            }
            JSONObject format = json.optJSONObject("format");
            String duration = format == null || !format.has("duration") ? null : format.getString("duration");
            return new MediaInformation(duration, streams);
        } catch (Exception e) {
            return null;
        }
    }
}
