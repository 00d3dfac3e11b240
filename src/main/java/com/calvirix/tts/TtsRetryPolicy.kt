/*
 * Caps attempts at three and spaces them with a short fixed backoff.
 */
package com.calvirix.tts

object TtsRetryPolicy {
    const val MAX_ATTEMPTS: Int = 3
    const val TOTAL_TIMEOUT_MILLIS: Long = 10 * 60 * 1_000L

    /**
     * attemptIndex is zero-based, so indices 0 and 1 may retry a retryable failure and index 2
     * never does.
     */
    fun shouldRetry(attemptIndex: Int, failure: SpeechEngineResult.Failure): Boolean =
        attemptIndex < MAX_ATTEMPTS - 1 && failure.retryable

    fun delayBeforeAttempt(attemptIndex: Int): Long = when (attemptIndex) {
        0 -> 0L
        1 -> 250L
        else -> 500L
    }
}
