/*
 * Turns text into an audio file through the Speech SDK and returns the file path, plus optional
 * per-word timings, as a SpeechEngineResult. textToSpeech optionally strips symbols, builds an
 * SSML document with buildSsml and runs one blocking SpeakSsml call on the IO dispatcher. When
 * subtitles are wanted, a WordBoundary listener fills a local TextData list and the AudioData
 * duration during synthesis. Both are attached to the result only after the audio file is
 * confirmed on disk. The config, synthesizer and audio stream are created inside each call and
 * closed in its finally block, so calls share no mutable state.
 */
package com.calvirix.tts

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.calvirix.common.provider.tts.AudioData
import com.calvirix.common.provider.tts.TextData
import com.microsoft.cognitiveservices.speech.AudioDataStream
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisBoundaryType
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat
import com.microsoft.cognitiveservices.speech.SpeechSynthesisWordBoundaryEventArgs
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.util.EventHandler
import java.io.File
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MicrosoftEngine : SpeechEngine {

    companion object {
        const val APIKEY = "YOUR_SPEECH_API_KEY"
        const val REGION = "chinanorth3"
        /**
         * Characters dropped when clearSymbol is set.
         */
        private val PUNCT_SYMBOLS: Pattern = Pattern.compile("[<>\$&*;]")
    }

    /**
     * The text is XML-escaped; voiceCountry and voiceActor are inserted as given, so they must
     * already be markup-safe.
     */
    private fun buildSsml(
        volume: Int,
        speechRate: Float,
        voiceCountry: String,
        voiceActor: String,
        text: String
    ): String = buildString {
        // voiceCountry becomes xml:lang on the root element, and the mstts namespace is declared
        // here because the silence elements below use it.
        append("<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" xmlns:mstts=\"http://www.w3.org/2001/mstts\" xml:lang=\"")
            .append(voiceCountry)
            .append("\">")
        append("<voice name=\"")
            .append(voiceActor)
            .append("\">")

        // With the interface defaults this yields rate="1.0" volume="100", since the float is
        // written in its toString decimal form.
        val prosodyAttrs = buildString {
            append("rate=\"$speechRate\" ")
            append("volume=\"$volume\" ")
        }

        // The two silence elements come before the escaped text inside prosody, fixing trailing
        // silence at 500ms and leading silence at 0ms; text "a & b" is emitted as "a &amp; b".
        append("<prosody ").append(prosodyAttrs).append(">")
            .append(
                "<mstts:silence type=\"Tailing-exact\" value=\"500ms\"/>",
                "<mstts:silence type=\"Leading-exact\" value=\"0ms\"/>",
                TextUtils.htmlEncode(text)
            )

        append("</prosody></voice></speak>")
    }

    /**
     * Each listed character is removed without replacement, so "a<b>&c;" becomes "abc".
     */
    private fun removePunctuation(source: String): String =
        PUNCT_SYMBOLS.matcher(source).replaceAll("")

    override suspend fun textToSpeech(
        volume: Int,
        speechRate: Float,
        voiceCountry: String,
        voiceActor: String,
        content: String,
        audioFilePath: String,
        clearSymbol: Boolean,
        withSubtitls: Boolean
    ): SpeechEngineResult = withContext(Dispatchers.IO) {
        // Declared as nullable vars outside the try so that finally can close whatever was created
        // before a failure.
        var speechConfig: SpeechConfig? = null
        var synthesizer: SpeechSynthesizer? = null
        var audioDataStream: AudioDataStream? = null
        try {
            val audioData = AudioData()
            val originText = if (clearSymbol) removePunctuation(content) else content
            LogUtils.d("OriginText: $originText")
            speechConfig = SpeechConfig.fromSubscription(APIKEY, REGION)
            speechConfig?.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Audio48Khz192KBitRateMonoMp3)
            // Sentence boundary events are requested only when subtitles are on, and the Sentence
            // branch of the listener relies on them to set the duration.
            speechConfig?.setProperty(
                PropertyId.SpeechServiceResponse_RequestSentenceBoundary,
                withSubtitls.toString()
            )

            // A null audio config keeps the audio in the result instead of sending it to an output
            // device; the audio is written to disk later from that result.
            synthesizer = SpeechSynthesizer(speechConfig, null)

            val frontend = arrayListOf<TextData>()
            if (withSubtitls) {
                // Registered before SpeakSsml so that boundaries arrive during synthesis; without
                // subtitles no timings or duration are collected here.
                synthesizer.WordBoundary?.addEventListener(
                    EventHandler<SpeechSynthesisWordBoundaryEventArgs> { _, wordBoundary ->
                        when (wordBoundary.boundaryType) {
                            SpeechSynthesisBoundaryType.Word,
                            SpeechSynthesisBoundaryType.Punctuation -> {
                                // Zero-length boundaries are skipped, so every subtitle entry
                                // spans some time.
                                if (wordBoundary.duration != 0L) {
                                    // Offsets are in 100-nanosecond ticks, so dividing by 10000
                                    // and then by 1000 gives seconds; audioOffset 25,000,000 with
                                    // duration 5,000,000 gives start 2.5 and end 3.0.
                                    val startTime: Float =
                                        wordBoundary.audioOffset / 10000f / 1000f
                                    val endTime: Float =
                                        startTime + wordBoundary.duration / 10000f / 1000f
                                    frontend.add(TextData(wordBoundary.text, startTime, endTime))
                                }
                            }

                            SpeechSynthesisBoundaryType.Sentence -> {
                                // Only divided by 10000, so this is in milliseconds; each sentence
                                // overwrites it, leaving the last one's end. For example, offset
                                // 20,000,000 plus duration 15,000,000 gives 3500.
                                audioData.duration =
                                    ((wordBoundary.audioOffset + wordBoundary.duration) / 10000f).roundToLong()
                            }

                            else -> { /* ignore */
                            }
                        }
                    }
                )
            }

            LogUtils.wTag("MicrosoftEngine", "StartCREATEMP3-------")
            val ssml = buildSsml(volume, speechRate, voiceCountry, voiceActor, originText)
            val speechSynthesisResult = synthesizer.SpeakSsml(ssml)
            when (speechSynthesisResult?.reason) {
                ResultReason.Canceled -> {
                    val details = SpeechSynthesisCancellationDetails.fromResult(speechSynthesisResult)
                    // A missing or blank SDK message is replaced by a fixed text, so the failure
                    // always carries a reason.
                    val errorMessage = details?.errorDetails.orEmpty().ifBlank { "微软 TTS 合成已取消" }
                    LogUtils.wTag("MicrosoftEngine", "CANCELED: Reason=:$errorMessage")
                    // Marked retryable unless isPermanentTtsFailure classifies the message as
                    // permanent.
                    SpeechEngineResult.Failure(
                        retryable = !errorMessage.isPermanentTtsFailure(),
                        reason = errorMessage
                    )
                }

                ResultReason.SynthesizingAudioCompleted -> {
                    // Creates any missing parent directories so that saving to a new path can
                    // succeed.
                    File(audioFilePath).parentFile?.mkdirs()
                    audioDataStream = AudioDataStream.fromResult(speechSynthesisResult)
                    audioDataStream.saveToWavFile(audioFilePath)
                    val audioFile = File(audioFilePath)
                    // Checked after saving: a missing or empty file becomes a retryable failure,
                    // and the collected timings are dropped.
                    if (!audioFile.exists() || audioFile.length() <= 0L) {
                        LogUtils.wTag("MicrosoftEngine", "Save audio failed: $audioFilePath")
                        return@withContext SpeechEngineResult.Failure(
                            retryable = true,
                            reason = "微软 TTS 音频保存失败"
                        )
                    }
                    audioData.frontend?.addAll(frontend)
                    audioData.audio = audioFilePath
                    LogUtils.wTag("MicrosoftEngine", "EndCREATEMP3-------")
                    SpeechEngineResult.Success(audioData)
                }

                else -> {
                    // Any other reason, including null when SpeakSsml returns no result, becomes a
                    // retryable failure.
                    LogUtils.wTag("MicrosoftEngine", "Synthesis failed: reason=${speechSynthesisResult?.reason}")
                    SpeechEngineResult.Failure(
                        retryable = true,
                        reason = "微软 TTS 合成失败: ${speechSynthesisResult?.reason}"
                    )
                }
            }
        } catch (cancellation: CancellationException) {
            // Rethrown rather than turned into a Failure so coroutine cancellation reaches the
            // caller, while finally still closes the SDK objects.
            throw cancellation
        } catch (throwable: Throwable) {
            LogUtils.eTag("MicrosoftEngine", "TTS 合成异常", throwable)
            // Any other error, including one thrown while creating the config or synthesizer, is
            // mapped by toSpeechEngineFailure.
            throwable.toSpeechEngineFailure()
        } finally {
            // Each close is wrapped on its own, so a failing close neither skips the others nor
            // replaces the returned result; objects are closed in reverse order of creation.
            runCatching { audioDataStream?.close() }
            runCatching { synthesizer?.close() }
            runCatching { speechConfig?.close() }
        }
    }

}
