/*
 * Exposes the speech service through two entry points: a suspending call that returns the result,
 * and a launched variant that returns a Job.
 */
@file:JvmName("TtsApi_ApiImplKt")

package com.calvirix.tts

import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import com.calvirix.architecture.network.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Built once on first use; SYNCHRONIZED keeps concurrent first callers from creating separate
 * instances.
 */
private val ttsApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetManager.get<TtsApi>() }
private val ttsApi: TtsApi get() = ttsApiLazy.value

suspend fun <T> suspendTtsApi(
    showToast: Boolean = true,
    call: suspend TtsApi.() -> T
): T = suspendRequestNetApi(showToast) { call(ttsApi) }

fun ttsApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend TtsApi.() -> Unit
): Job = doLeakRequest(context, showToast, onError, onFinally) { call(ttsApi) }
