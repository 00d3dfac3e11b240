package com.github.fenverio.open.response;

import com.github.fenverio.open.model.VideoInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of publish and of the video info query: the video as the platform holds it.
 */
public class VideoInfoResponse {
    @SerializedName("video_info")
    private VideoInfo videoInfo;

    public VideoInfoResponse() {
    }

    public VideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public String toString() {
        return "VideoInfoResponse{videoInfo=" + this.videoInfo + '}';
    }
}
