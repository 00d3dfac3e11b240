/*
 * Follows the same pattern as the audio separation wrappers, but builds the shared JikeApi
 * instance with JikeNetConfigOwner as its config owner instead of Any. jikeApi hands its block to
 * doLeakRequest, and suspendJikeApi suspends and returns the block's result.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

// Created on first use through NetManager with the Jike-specific config owner
private val mJikeApi: JikeApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(JikeApi::class.java, JikeNetConfigOwner::class.java)
}

fun jikeApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend JikeApi.() -> Unit
) = doLeakRequest(context, showToast, onError, onFinally) {
    mJikeApi.call()
}

/**
 * T is whatever the block returns, for example the AIBaseBean from getVideoDownloadLink.
 */
suspend fun <T> suspendJikeApi(
    showToast: Boolean = true,
    call: suspend JikeApi.() -> T
) = suspendRequestNetApi(showToast) {
    mJikeApi.call()
}
