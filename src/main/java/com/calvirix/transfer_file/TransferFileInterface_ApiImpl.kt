/*
 * Wraps one shared TransferFileInterface instance in two helpers. The suspend helper returns the
 * call's result, or null. The other launches the call as a Job with error and finally callbacks.
 */
package com.calvirix.transfer_file

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Built once on first use, under a lock, and reused by both helpers.
 */
private val transferFileInterface: TransferFileInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(TransferFileInterface::class.java, Any::class.java)
}

suspend fun <T> suspendTransferFileInterface (
    showToast: Boolean = true,
    call:suspend TransferFileInterface.() -> T
): T? = suspendRequestNetApi (showToast) { call(transferFileInterface) }

/**
 * Runs on the main dispatcher by default; errors reach onError.
 */
fun transferFileInterface (
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError:(Throwable)-> Unit = {},
    onFinally:()-> Unit = {},
    call:suspend TransferFileInterface.()->Unit
): Job = doLeakRequest (context, showToast, onError, onFinally) { call(transferFileInterface) }
