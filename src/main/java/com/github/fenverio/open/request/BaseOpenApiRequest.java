/*
 * Base for authenticated requests: it holds the access token and turns it, with the app id from a
 * given API object, into a query map that subclasses extend.
 */
package com.github.fenverio.open.request;

import androidx.annotation.NonNull;

import com.github.fenverio.open.anotation.NotNull;
import com.github.fenverio.open.api.IOpenAPI;
import com.github.fenverio.open.api.KwaiVideoApi;

import java.util.HashMap;
import java.util.Map;

public class BaseOpenApiRequest {

    // Placeholder API instance, only used to render toString()
    private static final IOpenAPI defaultOpenApi = KwaiVideoApi.create("fake api");

    @NotNull
    private String accessToken;

    public BaseOpenApiRequest() {
    }

    /**
     * Returns a new map each call, so overrides can add keys to it freely; a null token goes in as
     * a null value.
     */
    public Map<String, Object> toQueryParam(IOpenAPI openAPI) {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", openAPI.getAppId());
        params.put("access_token", this.accessToken);
        return params;
    }

    public BaseOpenApiRequest(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @NonNull
    @Override
    public String toString() {
        // Goes through toQueryParam, so subclass keys also appear, along with the access token.
        return this.getClass().getName() + ": " + toQueryParam(defaultOpenApi);
    }
}
