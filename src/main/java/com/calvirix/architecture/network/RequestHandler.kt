package com.calvirix.architecture.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Hooks of a NetConfig: around every HTTP call of its client, and for every failed request.
 */
interface RequestHandler {
    fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request

    fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response

    /**
     * @return true when the handler dealt with the error itself (e.g. an expired login)
     */
    fun onErrorCall(e: Throwable, showToast: Boolean): Boolean
}
