/*
 * Keeps one lazily created AIApi instance and offers two ways to run a call on it. aIApi passes
 * the call to doLeakRequest and returns the resulting Job. suspendAIApi runs the call inside
 * suspendRequestNetApi and returns the call's result.
 */
package com.calvirix.original_assistant

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

/**
 * SYNCHRONIZED mode makes NetManager.get run at most once, even when several threads reach this
 * value first.
 */
private val aiApiLazy: Lazy<AIApi> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetManager.get(AIApi::class.java, Any::class.java) }

private fun getAiApi() = aiApiLazy.value

fun aIApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AIApi.() -> Unit
): Job = doLeakRequest(context, showToast, onError, onFinally) { getAiApi().call() }

suspend fun <T> suspendAIApi(
    showToast: Boolean = true,
    call: suspend AIApi.() -> T
): T = suspendRequestNetApi(showToast) { getAiApi().call() }
