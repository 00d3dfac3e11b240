/*
 * Adds nothing to the base request, so its query map holds only app_id and access_token.
 */
package com.github.fenverio.open.request;

public class StartUploadRequest extends BaseOpenApiRequest {

    public StartUploadRequest() {
    }

    public StartUploadRequest(String accessToken) {
        super(accessToken);
    }

}
