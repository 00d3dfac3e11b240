/*
 * Wraps calls on one shared, lazily created VoiceActorApi: voiceActorApi starts a call through
 * doLeakRequest and returns its Job, while suspendVoiceActorApi suspends and returns the call's
 * own result.
 */
package com.calvirix.voice_actor_selector

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * SYNCHRONIZED makes both entry points share one instance built on first use, with only one thread
 * running the builder when several race.
 */
private val mVoiceActorApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(VoiceActorApi::class.java, Any::class.java)
}

fun voiceActorApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend VoiceActorApi.() -> Unit,
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        call(mVoiceActorApi)
    }
}

suspend fun <T> suspendVoiceActorApi(
    showToast: Boolean = true,
    call: suspend VoiceActorApi.() -> T
): T {
    return suspendRequestNetApi(showToast) {
        call(mVoiceActorApi)
    }
}
