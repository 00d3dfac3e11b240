/*
 * Builds the AccountApi service once, on first use, through NetManager with NullNetConfig. It
 * offers two helpers that run a caller's block with that service as receiver. accountApi launches
 * the block as a Job through doLeakRequest; suspendAccountApi runs it through suspendRequestNetApi
 * and returns the block's result.
 */
package com.calvirix.account.api

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

/**
 * The SYNCHRONIZED mode makes concurrent first accesses create only one instance.
 */
private val lazyAccountApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(
        AccountApi::class.java, NullNetConfig::class.java
    )
}

private val accountApi: AccountApi
    get() = lazyAccountApi.value

/**
 * Runs [call] against the account API as a request job.
 */
fun accountApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable.() -> Unit) = {},
    onFinally: () -> Unit = {},
    call: suspend AccountApi.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        call.invoke(accountApi)
    }
}


/**
 * Here the result is nullable even when the block returns a non-null value, since it is passed
 * back through suspendRequestNetApi.
 */
suspend fun <T> suspendAccountApi(
    showToast: Boolean = true, call: suspend AccountApi.() -> T?
): T? {
    return suspendRequestNetApi(showToast) {
        call.invoke(accountApi)
    }
}
