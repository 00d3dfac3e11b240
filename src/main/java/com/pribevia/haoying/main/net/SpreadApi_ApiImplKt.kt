/*
 * Exposes one shared SpreadApi instance through two entry points: spreadApi passes the call block
 * to doLeakRequest and returns the resulting Job, while suspendSpreadApi runs it inside
 * suspendRequestNetApi and returns its nullable result.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The instance is built on first access under a lock, so concurrent first callers get the same
 * instance.
 */
private val mSpreadApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(SpreadApi::class.java, Any::class.java) as SpreadApi
}

private fun getSpreadApi(): SpreadApi = mSpreadApi

fun spreadApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: ((Throwable) -> Unit) = {},
    onFinally: (() -> Unit) = {},
    call: suspend SpreadApi.() -> Unit
): Job = doLeakRequest(context, showToast, onError, onFinally) {
    getSpreadApi().call()
}

suspend fun <T : Any> suspendSpreadApi(
    showToast: Boolean = true,
    call: suspend SpreadApi.() -> T?
): T? = suspendRequestNetApi(showToast) {
    getSpreadApi().call()
}
