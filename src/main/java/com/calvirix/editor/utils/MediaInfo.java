package com.calvirix.editor.utils;

import com.arthenica.mobileffmpeg.FFprobe;
import com.arthenica.mobileffmpeg.MediaInformation;
import com.arthenica.mobileffmpeg.StreamInformation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 媒体文件信息（FFprobe）：第一路视频流的宽高与旋转角度、时长、是否有音频
 */
public class MediaInfo {
    private final String path;
    /**
     * Stored size of the first video stream, before rotation.
     */
    public int vWidth;
    public int vHeight;
    /**
     * Clockwise degrees the picture is turned when shown: 0, 90, 180 or 270.
     */
    public float vRotateAngle;
    /**
     * Seconds.
     */
    public float vDuration;
    private boolean haveAudio;

    public MediaInfo(String path) {
        this.path = path;
    }

    /**
     * False when the file can't be read or holds no video stream.
     */
    public boolean prepare() {
        MediaInformation info = path == null ? null : FFprobe.getMediaInformation(path);
        if (info == null) {
            return false;
        }
        boolean hasVideo = false;
        for (StreamInformation stream : info.getStreams()) {
            if ("audio".equals(stream.getType())) {
                haveAudio = true;
            } else if ("video".equals(stream.getType()) && !hasVideo) {
                hasVideo = true;
                vWidth = parseInt(stream.getStringProperty("width"));
                vHeight = parseInt(stream.getStringProperty("height"));
                vRotateAngle = rotation(stream);
            }
        }
        if (info.getDuration() != null) {
            vDuration = Float.parseFloat(info.getDuration());
        }
        return hasVideo;
    }

    public boolean isHaveAudio() {
        return haveAudio;
    }

    /**
     * One line on the file for the log, e.g. "a.mp4: 1280x720, rotate 0, 10.0s, audio true".
     */
    public static String checkFile(String path) {
        MediaInfo info = new MediaInfo(path);
        if (!info.prepare()) {
            return path + ": no video stream read";
        }
        return path + ": " + info.vWidth + "x" + info.vHeight + ", rotate " + (int) info.vRotateAngle + ", "
                + info.vDuration + "s, audio " + info.haveAudio;
    }

    private static int parseInt(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * From the stream's "rotate" tag, or else its display matrix, whose angle turns the other way.
     */
    private static float rotation(StreamInformation stream) {
        try {
            String tags = stream.getStringProperty("tags");
            if (tags != null && new JSONObject(tags).has("rotate")) {
                return (new JSONObject(tags).getInt("rotate") % 360 + 360) % 360;
            }
            String sideData = stream.getStringProperty("side_data_list");
            JSONArray list = sideData == null ? new JSONArray() : new JSONArray(sideData);
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).has("rotation")) {
                    return (360 - list.getJSONObject(i).getInt("rotation") % 360) % 360;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
