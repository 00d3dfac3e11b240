/*
 * Same shape as the file upload request, but carries the content as an in-memory byte array
 * instead of a File; token and endpoint come from a StartUploadResponse or from arguments.
 */
package com.github.fenverio.open.request;

import com.github.fenverio.open.anotation.NotNull;
import com.github.fenverio.open.response.StartUploadResponse;

import java.util.HashMap;
import java.util.Map;

public class UploadSingleRequest {
    @NotNull
    private String uploadToken;
    @NotNull
    private String endPoint;
    @NotNull
    private byte[] fileData;

    public UploadSingleRequest() {
    }

    /**
     * Only upload_token is put in the new map; the bytes and endpoint stay in their fields.
     */
    public Map<String, Object> toQueryParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("upload_token", this.uploadToken);
        return params;
    }

    /**
     * Stores the array reference as given, so writes to the caller's array after this show up in
     * the request; getFileData hands out the same array.
     */
    public UploadSingleRequest(String uploadToken, String endPoint, byte[] fileData) {
        this.uploadToken = uploadToken;
        this.endPoint = endPoint;
        this.fileData = fileData;
    }

    public UploadSingleRequest(StartUploadResponse startUploadResponse, byte[] fileData) {
        this.uploadToken = startUploadResponse.getUploadToken();
        this.endPoint = startUploadResponse.getEndpoint();
        this.fileData = fileData;
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public byte[] getFileData() {
        return this.fileData;
    }

    public String getUploadToken() {
        return this.uploadToken;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setFileData(byte[] fileData) {
        this.fileData = fileData;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
