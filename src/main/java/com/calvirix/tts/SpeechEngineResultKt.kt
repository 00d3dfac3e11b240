/*
 * Turns thrown errors into speech failures by scanning the whole cause chain and message keywords,
 * so callers get a retry decision plus a non-empty reason.
 */
@file:JvmName("SpeechEngineResultKt")

package com.calvirix.tts

import com.calvirix.common.bean.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

private val permanentFailureKeywords = listOf(
    "401", "403", "authentication", "authorization", "subscription key", "invalid ssml", "invalid voice", "bad request", "unauthorized", "forbidden",
    "鉴权", "无效参数", "参数错误"
)

/**
 * Matching is a case-insensitive substring search, so "HTTP 403 Forbidden" matches; a null or
 * blank message is never permanent.
 */
fun String?.isPermanentTtsFailure(): Boolean {
    val lower = this.orEmpty().lowercase()
    return lower.isNotBlank() && permanentFailureKeywords.any { lower.contains(it) }
}

fun Throwable.toSpeechEngineFailure(defaultRetryable: Boolean = true): SpeechEngineResult.Failure {
    // Cancellation is rethrown rather than wrapped so coroutine cancellation still propagates to
    // the caller.
    if (this is CancellationException) throw this
    val causes = generateSequence(this) { it.cause }.toList()
    val isHttp = causes.any { it is HttpException }
    val isIo = causes.any { it is IOException }
    // HTTP errors never retry; IO errors always do; otherwise retry unless the message marks a permanent failure
    val retryable = !isHttp && (isIo || (defaultRetryable && !message.isPermanentTtsFailure()))
    return SpeechEngineResult.Failure(retryable, message.orEmpty().ifBlank { javaClass.simpleName }, this)
}
