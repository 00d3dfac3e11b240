/*
 * Request for a page of videos: extends the base query map with an optional cursor and count, each
 * sent only when set.
 */
package com.github.fenverio.open.request;

import com.github.fenverio.open.api.IOpenAPI;

import java.util.Map;

public class VideoListRequest extends BaseOpenApiRequest {
    private String cursor;
    private Integer count;

    public VideoListRequest() {
    }

    @Override
    public Map<String, Object> toQueryParam(IOpenAPI openAPI) {
        Map<String, Object> params = super.toQueryParam(openAPI);
        // Unlike the token, unset values leave no key: cursor "abc" with null count gives app_id,
        // access_token and cursor only.
        if (this.cursor != null) {
            params.put("cursor", this.cursor);
        }

        if (this.count != null) {
            params.put("count", this.count);
        }

        return params;
    }

    public VideoListRequest(String accessToken) {
        super(accessToken);
    }

    /**
     * This and the cursor overload differ only by type, so passing a literal null as the second
     * argument is ambiguous and fails to compile; cast it to pick one.
     */
    public VideoListRequest(String accessToken, Integer count) {
        super(accessToken);
        this.count = count;
    }

    public VideoListRequest(String accessToken, String cursor) {
        super(accessToken);
        this.cursor = cursor;
    }

    public VideoListRequest(String accessToken, String cursor, Integer count) {
        super(accessToken);
        this.cursor = cursor;
        this.count = count;
    }

    public Integer getCount() {
        return this.count;
    }

    public String getCursor() {
        return this.cursor;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
