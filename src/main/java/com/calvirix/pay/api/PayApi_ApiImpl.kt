/*
 * Gives callers two ways to run PayApi calls against one shared, lazily built service. payApi
 * launches the block as a Job through doLeakRequest, by default on the main dispatcher with toasts
 * on, while suspendPayApi runs it through suspendRequestNetApi from a suspending caller.
 */
package com.calvirix.pay.api

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 *  instance of PayApi
 */
private val payApiLazy: Lazy<PayApi> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    // SYNCHRONIZED mode makes concurrent first calls share one service instance.
    NetManager.get(PayApi::class.java, Any::class.java)
}

private val payApi: PayApi by payApiLazy

fun payApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend PayApi.() -> Unit
): Job =
    doLeakRequest(
        context,
        showToast,
        onError,
        onFinally
    ) { payApi.call() }

suspend fun <T> suspendPayApi(showToast: Boolean = true, call: suspend PayApi.() -> T) = suspendRequestNetApi(showToast) { payApi.call() }
