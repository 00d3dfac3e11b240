package com.github.fenverio.open.api;

/**
 * An open-platform API client: requests take the app_id of their query from it.
 */
public interface IOpenAPI {
    String getAppId();
}
