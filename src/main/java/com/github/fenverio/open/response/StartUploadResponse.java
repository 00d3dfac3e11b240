package com.github.fenverio.open.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of start_upload: the token of the new upload and the upload host (endpoint) that takes
 * its file.
 */
public class StartUploadResponse {
    @SerializedName("upload_token")
    private String uploadToken;

    private String endpoint;

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getUploadToken() {
        return this.uploadToken;
    }

    @Override
    public String toString() {
        return "StartUploadResponse{uploadToken='" + this.uploadToken + '\'' + ", endpoint='" + this.endpoint + '\'' + '}';
    }
}
