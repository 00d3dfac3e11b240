/*
 * Exposes the shared MainApi instance to ViewModels: mainApi launches the call block in
 * viewModelScope through requestNetApi and returns its Job, while suspendMainApi runs it from an
 * existing coroutine through suspendRequestNetApi.
 */
package com.pribevia.haoying.main.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.requestNetApi
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode

private val mMainApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(MainApi::class.java, Any::class.java)
}

fun ViewModel.mainApi(
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend MainApi.() -> Unit
): Job {
    // Because the request runs in viewModelScope, it is cancelled when the ViewModel is cleared.
    return viewModelScope.requestNetApi(
        showToast,
        onError,
        onFinally,
    ) { mMainApi.call() }
}

suspend fun <T> ViewModel.suspendMainApi(
    showToast: Boolean = true,
    call: suspend MainApi.() -> T
) =
    suspendRequestNetApi(
        showToast) { mMainApi.call() }
