/*
 * Wraps AiCopywritingApi calls in two entry points over one shared service instance.
 * aiCopywritingApi starts a request through doLeakRequest and returns its Job, while
 * suspendAiCopywritingApi runs inside the caller's coroutine and returns the block's value.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Created once, on first access, from NetManager.get; the synchronized lazy lock stops concurrent
 * first callers from building two instances.
 */
private val mAiCopywritingApi: AiCopywritingApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetManager.get(AiCopywritingApi::class.java, Any::class.java) }

fun aiCopywritingApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AiCopywritingApi.() -> Unit
): Job = doLeakRequest(context, showToast, onError, onFinally) { mAiCopywritingApi.call() }

suspend fun <T> suspendAiCopywritingApi(
    showToast: Boolean = true,
    call: suspend AiCopywritingApi.() -> T
): T =
    suspendRequestNetApi(showToast) { mAiCopywritingApi.call() }
