/*
 * Pairs a file on disk with the upload token and endpoint it is sent under; values come from a
 * StartUploadResponse or from arguments, and only the token is turned into query parameters.
 */
package com.github.fenverio.open.request;

import com.github.fenverio.open.anotation.NotNull;
import com.github.fenverio.open.response.StartUploadResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadFileRequest {
    @NotNull
    private String uploadToken;
    @NotNull
    private String endPoint;
    @NotNull
    private File fileData;

    public UploadFileRequest() {
    }

    /**
     * Gives a new map holding upload_token alone; endPoint and the file are left for the caller to
     * read through their getters.
     */
    public Map<String, Object> toQueryParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("upload_token", this.uploadToken);
        return params;
    }

    /**
     * Token and endpoint are both strings, so swapping them still compiles.
     */
    public UploadFileRequest(String uploadToken, String endPoint, File fileData) {
        this.uploadToken = uploadToken;
        this.endPoint = endPoint;
        this.fileData = fileData;
    }

    /**
     * Reads token and endpoint from the response once; a null response throws
     * NullPointerException.
     */
    public UploadFileRequest(StartUploadResponse startUploadResponse, File fileData) {
        uploadToken = startUploadResponse.getUploadToken();
        this.endPoint = startUploadResponse.getEndpoint();
        this.fileData = fileData;
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public File getFileData() {
        return this.fileData;
    }

    public String getUploadToken() {
        return this.uploadToken;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setFileData(File fileData) {
        this.fileData = fileData;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
