/*
 * OkHttp interceptor that retries a request in place after an IOException. A ConnectException is
 * retried for any method, and a socket timeout anywhere in the cause chain only for GET and HEAD.
 * Retries stop at maxRetries or once the call is canceled, and then the last error is rethrown.
 */
package com.calvirix.common.tools

import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectRetryInterceptor(
    private val maxRetries: Int = 1,
    private val retryDelayMs: Long = 500L
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retryCount = 0

        while (true) {
            try {
                return chain.proceed(request)
            } catch (error: IOException) {
                val canRetry = error is ConnectException ||
                    (error.isSocketTimeout() && request.method in TIMEOUT_RETRYABLE_METHODS)
                if (!canRetry || retryCount >= maxRetries || chain.call().isCanceled()) {
                    throw error
                }

                retryCount++
                LogUtils.wTag(
                    TAG,
                    "${error.describeError()}，准备重试：${request.method} ${request.url.host} ($retryCount/$maxRetries)"
                )
                if (retryDelayMs > 0) {
                    // Timeouts wait longer each round: with the default 500 ms, the first retry
                    // sleeps 500 and the second 1000, while connect failures always wait 500.
                    SystemClock.sleep(retryDelayMs * if (error.isSocketTimeout()) retryCount else 1)
                }
            }
        }
    }

    /**
     * Walks this exception and all its causes, so a wrapped timeout still counts.
     */
    private fun IOException.isSocketTimeout(): Boolean =
        generateSequence<Throwable>(this) { it.cause }
            .any { it is SocketTimeoutException }

    private fun IOException.describeError(): String =
        if (isSocketTimeout()) "读取响应超时" else "连接失败"

    private companion object {
        const val TAG = "ConnectRetry"
        val TIMEOUT_RETRYABLE_METHODS = setOf("GET", "HEAD")
    }
}
