/*
 * Groups the video file with the upload token and endpoint for continuing an upload, taking the
 * latter two from a StartUploadResponse or from arguments; unlike the sibling upload requests it
 * builds no query map.
 */
package com.github.fenverio.open.request;

import com.github.fenverio.open.anotation.NotNull;
import com.github.fenverio.open.response.StartUploadResponse;

import java.io.File;

public class ResumeFragmentRequest {
    private String endPoint;
    @NotNull
    private File videoFileData;
    private String uploadToken;

    public ResumeFragmentRequest() {
    }

    /**
     * Mind the argument order: token before endpoint, both plain strings, so swapping them still
     * compiles.
     */
    public ResumeFragmentRequest(String uploadToken, String endPoint, File fileData) {
        videoFileData = fileData;
        this.uploadToken = uploadToken;
        this.endPoint = endPoint;
    }

    /**
     * Reads both values once from the response; a null response throws NullPointerException.
     */
    public ResumeFragmentRequest(StartUploadResponse startUploadResponse, File fileData) {
        videoFileData = fileData;
        uploadToken = startUploadResponse.getUploadToken();
        endPoint = startUploadResponse.getEndpoint();
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getUploadToken() {
        return uploadToken;
    }

    public File getVideoFileData() {
        return videoFileData;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public void setVideoFileData(File videoFileData) {
        this.videoFileData = videoFileData;
    }
}
