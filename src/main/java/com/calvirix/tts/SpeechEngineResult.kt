/*
 * Represents one speech-synthesis outcome: either audio data, or a failure carrying whether
 * retrying may help.
 */
package com.calvirix.tts

import com.calvirix.common.provider.tts.AudioData

sealed class SpeechEngineResult {
    data class Success(val data: AudioData) : SpeechEngineResult()
    data class Failure(val retryable: Boolean, val reason: String, val cause: Throwable? = null) : SpeechEngineResult()
}
