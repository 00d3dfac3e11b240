/*
 * Gives two ways to run AudioSeparateApi calls on one lazily built instance. audioSeparateApi
 * hands the block and its callbacks to doLeakRequest, with the main dispatcher by default.
 * suspendAudioSeparateApi runs inside the caller's coroutine and returns the block's value.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

// Created on first use through NetManager with the default (Any) config owner
private val mAudioSeparateApi: AudioSeparateApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // With the SYNCHRONIZED lock, concurrent first calls build only one instance.
    NetManager.get(AudioSeparateApi::class.java, Any::class.java)
}

fun audioSeparateApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AudioSeparateApi.() -> Unit
) = doLeakRequest(context, showToast, onError, onFinally) {
    mAudioSeparateApi.call()
}

suspend fun <T> suspendAudioSeparateApi(
    showToast: Boolean = true,
    call: suspend AudioSeparateApi.() -> T
) = suspendRequestNetApi(showToast) {
    mAudioSeparateApi.call()
}
