/*
 * Carries the upload token and endpoint needed to ask about a partly sent upload; either can be
 * copied from a StartUploadResponse or given directly.
 */
package com.github.fenverio.open.request;

import com.github.fenverio.open.anotation.NotNull;
import com.github.fenverio.open.response.StartUploadResponse;

import java.util.HashMap;
import java.util.Map;

public class GetFragmentResumeInfoRequest {
    @NotNull
    private String uploadToken;
    @NotNull
    private String endPoint;

    public GetFragmentResumeInfoRequest() {
    }

    /**
     * Only the token goes into the query map; the endpoint stays in its field and is read through
     * getEndPoint.
     */
    public Map<String, Object> toQueryParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("upload_token", this.uploadToken);
        return params;
    }

    /**
     * Copies both values out of the response at construction, so later changes to it are not seen;
     * a null response throws NullPointerException.
     */
    public GetFragmentResumeInfoRequest(StartUploadResponse startUploadResponse) {
        this.uploadToken = startUploadResponse.getUploadToken();
        this.endPoint = startUploadResponse.getEndpoint();
    }

    public GetFragmentResumeInfoRequest(String uploadToken, String endPoint) {
        this.uploadToken = uploadToken;
        this.endPoint = endPoint;
    }

    public String getEndPoint() {
        return this.endPoint;
    }

    public String getUploadToken() {
        return this.uploadToken;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }
}
