package com.calvirix.tts

/**
 * Text-to-speech backend. By default it uses the zh-CN Xiaoxiao neural voice at rate 1.0 and
 * volume 100, strips symbols, and returns no subtitles.
 */
interface SpeechEngine {

    /**
     * Synthesizes the source text to mp3 audio, optionally with frontend subtitles
     *
     * @param volume Speech synthesis volume, default is 100
     * @param speechRate Speech synthesis rate, default is 1.0
     * @param voiceCountry The country code of the speech you're after, such as zh-CN, en-US...
     * @param voiceActor Speaker, such as zh-CN-XiaoxiaoNeural, en-US-JennyNeural...
     * @param content Source text
     * @param audioFilePath Audio output file path
     * @param withSubtitls Do you want subtitles
     * @param clearSymbol Whether to remove the symbol <, >, $, &, *, ;
     * @return the synthesis result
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
    ): SpeechEngineResult
}
