/*
 * Request for one video's details: adds the photo id to the base query map of app id and access
 * token.
 */
package com.github.fenverio.open.request;

import com.github.fenverio.open.anotation.NotNull;
import com.github.fenverio.open.api.IOpenAPI;

import java.util.Map;

public class VideoInfoRequest extends BaseOpenApiRequest {
    @NotNull
    private String photoId;

    public VideoInfoRequest() {
    }

    @Override
    public Map<String, Object> toQueryParam(IOpenAPI openAPI) {
        // Takes the base map first so app_id and access_token are present, then adds photo_id,
        // which goes in as null if unset.
        Map<String, Object> params = super.toQueryParam(openAPI);
        params.put("photo_id", this.photoId);
        return params;
    }

    public VideoInfoRequest(String accessToken, String photoId) {
        super(accessToken);
        this.photoId = photoId;
    }

    public String getPhotoId() {
        return this.photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
