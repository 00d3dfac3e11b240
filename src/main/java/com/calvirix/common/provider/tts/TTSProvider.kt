/*
 * Text-to-speech contract that other modules reach as a ModuleProvider.
 */
package com.calvirix.common.provider.tts

import com.calvirix.architecture.provider.ModuleProvider

interface TTSProvider : ModuleProvider {

    /**
     * Suspends, so call it from a coroutine; the result is nullable, and the defaults are volume
     * 100, rate 1 and zh-CN.
     */
    suspend fun textToSpeech(
        volume: Int = 100,
        speechRate: Float = 1f,
        voiceCountry: String = "zh-CN",
        voiceActor: String = "zh-CN-XiaoxiaoNeural",
        content: String,
        audioFilePath: String,
        clearSymbol: Boolean = true,
        withSubtitls: Boolean = false
    ): AudioData?
}
