/*
 * Follows the same pattern for AiImageToImageApi, with one lazily created service shared by both
 * helpers. aiImageToImageApi forwards the context, toast flag and error and finally callbacks to
 * doLeakRequest and returns its Job, and suspendAiImageToImageApi returns the block's value
 * directly.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

private val mAiImageToImageApi: AiImageToImageApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetManager.get(AiImageToImageApi::class.java, Any::class.java) }

fun aiImageToImageApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AiImageToImageApi.() -> Unit
): Job = doLeakRequest(context, showToast, onError, onFinally) { mAiImageToImageApi.call() }

/**
 * Unlike aiImageToImageApi, this takes no context or callbacks; only showToast is passed on to
 * suspendRequestNetApi.
 */
suspend fun <T> suspendAiImageToImageApi(
    showToast: Boolean = true,
    call: suspend AiImageToImageApi.() -> T
): T =
    suspendRequestNetApi(showToast) { mAiImageToImageApi.call() }
